/*
 * Connects ZhuanTiNewsListActivity's four view fields to the layout's views by id, and sets them
 * back to null on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ZhuanTiNewsListActivity_ViewBinding implements Unbinder {
    private ZhuanTiNewsListActivity target;

    public ZhuanTiNewsListActivity_ViewBinding(ZhuanTiNewsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhuanTiNewsListActivity_ViewBinding(ZhuanTiNewsListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    }

    @Override
    public void unbind() {
        ZhuanTiNewsListActivity target = this.target;
        // Unbinding is allowed only once: target is cleared here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.banner = null;
        target.rv_list = null;
    }
}
