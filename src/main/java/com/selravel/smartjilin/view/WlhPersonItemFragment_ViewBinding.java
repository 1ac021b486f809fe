/*
 * Binds the fragment's three view fields by id from the given root view and clears them again on
 * unbind. Utils.findRequiredViewAsType throws if an id is missing or the view has another type, so
 * the layout must contain all three. Unbinding is allowed once; a second call throws
 * IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fragment的布局辅助类
 */
public class WlhPersonItemFragment_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private WlhPersonItemFragment target;

    @UiThread
    public WlhPersonItemFragment_ViewBinding(WlhPersonItemFragment target, View source) {
        this.target = target;
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'",
                NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'",
                MaxRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WlhPersonItemFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields so a later unbind fails at the null check.
        this.target = null;

        target.nestedScrollView = null;
        target.refreshLayout = null;
        target.rv_list = null;
    }

}
