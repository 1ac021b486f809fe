/*
 * Connects PersonWLHCollectActivity's title bar, refresh layout and list fields to views looked up
 * by id, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view; the two-argument one searches the given root view.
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

public class PersonWLHCollectActivity_ViewBinding implements Unbinder {
    private PersonWLHCollectActivity target;

    @UiThread
    public PersonWLHCollectActivity_ViewBinding(PersonWLHCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonWLHCollectActivity_ViewBinding(PersonWLHCollectActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type, and the quoted
        // field name appears in the error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PersonWLHCollectActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.titleBar = null;
        target.refreshLayout = null;
        target.rv_list = null;

    }
}
