/*
 * Connects PersonWLHDYActivity's title bar, refresh layout and list fields to views found by id,
 * and nulls them on unbind. The one-argument constructor searches the window's decor view, while
 * the other searches the root view it is given.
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

public class PersonWLHDYActivity_ViewBinding implements Unbinder {
    private PersonWLHDYActivity target;

    @UiThread
    public PersonWLHDYActivity_ViewBinding(PersonWLHDYActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonWLHDYActivity_ViewBinding(PersonWLHDYActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent or the view is of another type, and the quoted
        // field name goes into the error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PersonWLHDYActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to the bound views.
        target.titleBar = null;
        target.refreshLayout = null;
        target.rv_list = null;

    }
}
