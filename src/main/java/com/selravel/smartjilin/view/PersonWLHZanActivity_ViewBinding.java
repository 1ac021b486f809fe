/*
 * Fills PersonWLHZanActivity's title bar, refresh layout and list fields from a root view, and
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * root. Each lookup fails with the quoted field name if the id is missing or the view has the
 * wrong type. unbind nulls the three fields and can succeed only once for each binding.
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

public class PersonWLHZanActivity_ViewBinding implements Unbinder {
    private PersonWLHZanActivity target;

    @UiThread
    public PersonWLHZanActivity_ViewBinding(PersonWLHZanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonWLHZanActivity_ViewBinding(PersonWLHZanActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonWLHZanActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.rv_list = null;
    }
}
