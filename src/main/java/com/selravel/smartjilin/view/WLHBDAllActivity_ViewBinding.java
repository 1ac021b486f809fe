/*
 * Looks up the three views that WLHBDAllActivity declares with @BindView and assigns them to its
 * fields. unbind clears those fields again.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WLHBDAllActivity_ViewBinding implements Unbinder {
    private WLHBDAllActivity target;

    public WLHBDAllActivity_ViewBinding(WLHBDAllActivity target) {
        // Without an explicit root, the views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WLHBDAllActivity_ViewBinding(WLHBDAllActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain all three ids.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    }

    @Override
    public void unbind() {
        WLHBDAllActivity target = this.target;
        // Each binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.rv_list = null;
    }
}
