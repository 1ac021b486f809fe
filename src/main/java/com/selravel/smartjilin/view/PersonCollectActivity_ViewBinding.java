/*
 * Looks up the collect screen's title bar, refresh layout and list by id and assigns them to the
 * activity's fields, failing at once if any view is missing or has another type. unbind clears the
 * fields again.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonCollectActivity_ViewBinding implements Unbinder {
    private PersonCollectActivity target;

    public PersonCollectActivity_ViewBinding(PersonCollectActivity target) {
        // With no root given, lookup starts at the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonCollectActivity_ViewBinding(PersonCollectActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonCollectActivity target = this.target;
        // Unbinding twice throws, and target is nulled before the fields so the activity's views
        // are released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.rv_list = null;
    }
}
