/*
 * Binds the fragment's view fields to the layout and later releases them. The constructor looks up
 * each id in the source view and assigns it to the matching field, casting to the declared type
 * where one is given. ButterKnife's required lookups fail if an id is absent. unbind sets all
 * twelve fields back to null, and it may run only once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MenuServiceCenterFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs. A null value here means the bindings are already
     * cleared.
     */
    private MenuServiceCenterFragment target;

    public MenuServiceCenterFragment_ViewBinding(MenuServiceCenterFragment target, View source) {
        this.target = target;

        // The description string names the field, so a lookup failure reports which binding broke.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");

        target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);

        target.ll_server = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'll_server'", LinearLayout.class);
        target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_server, "field 'rv_server'", MaxRecyclerView.class);

        target.iv_nursing = Utils.findRequiredViewAsType(source, R.id.iv_nursing, "field 'iv_nursing'", ImageView.class);
        target.iv_wish_add = Utils.findRequiredViewAsType(source, R.id.iv_wish_add, "field 'iv_wish_add'", ImageView.class);
        target.iv_wish_list = Utils.findRequiredViewAsType(source, R.id.iv_wish_list, "field 'iv_wish_list'", ImageView.class);

        target.rel_click = Utils.findRequiredViewAsType(source, R.id.rel_click, "field 'rel_click'", RelativeLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);

        target.rel_wxy = Utils.findRequiredViewAsType(source, R.id.rel_wxy, "field 'rel_wxy'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MenuServiceCenterFragment target = this.target;
        // A second call to unbind throws instead of doing nothing, because target was cleared by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first lets later calls detect that the bindings are already
        // released.
        this.target = null;

        target.refreshLayout = null;
        target.status_bar_view = null;

        target.ll_banner = null;
        target.banner = null;

        target.ll_server = null;
        target.rv_server = null;

        target.iv_nursing = null;
        target.iv_wish_add = null;
        target.iv_wish_list = null;

        target.rel_click = null;
        target.rv_list = null;

        target.rel_wxy = null;
    }
}
