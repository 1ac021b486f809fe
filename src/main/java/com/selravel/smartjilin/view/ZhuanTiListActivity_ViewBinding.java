/*
 * Binds the activity's title bar, refresh layout and list by id and clears those fields again on
 * unbind. The one-argument constructor looks them up in the window's decor view, and the
 * two-argument one in any given root. Utils.findRequiredViewAsType throws if an id is missing or
 * the view has another type. unbind may run once; a second call throws IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Activity的布局辅助类
 */
public class ZhuanTiListActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private ZhuanTiListActivity target;

    @UiThread
    public ZhuanTiListActivity_ViewBinding(ZhuanTiListActivity target) {
        // The decor view is the window's root, so the content layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuanTiListActivity_ViewBinding(ZhuanTiListActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'",
                TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'",
                MaxRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuanTiListActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields so any later unbind fails at the null check.
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.rv_list = null;
    }

}
