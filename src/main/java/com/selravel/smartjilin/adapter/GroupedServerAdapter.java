/*
 * Adds nothing to GroupedServerV1Adapter: its one constructor passes the context and ServerBean
 * straight to it, and the base class does all grouping and binding.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;

import com.selravel.smartjilin.model.ServerBean;

/**
 * 服务分组列表（MenuServerFragment）：与 GroupedServerV1Adapter 相同——每组的表头为服务类别，
 * 组内为该类别的服务，点击按服务的打开方式（网页 / 路由 / 小程序）处理。
 */
public class GroupedServerAdapter extends GroupedServerV1Adapter {

    public GroupedServerAdapter(Context context, ServerBean mData) {
        super(context, mData);
    }
}
