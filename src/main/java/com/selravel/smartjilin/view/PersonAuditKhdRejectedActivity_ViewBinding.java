/*
 * Binds the title bar, refresh layout and list of PersonAuditKhdRejectedActivity by id and
 * releases them again. Each lookup is required, so a missing id or a view of the wrong type fails
 * at bind time. unbind clears the three fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonAuditKhdRejectedActivity_ViewBinding implements Unbinder {
    private PersonAuditKhdRejectedActivity target;

    public PersonAuditKhdRejectedActivity_ViewBinding(PersonAuditKhdRejectedActivity target) {
        // The one-argument form searches under the window's decor view, which contains the
        // activity's whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public PersonAuditKhdRejectedActivity_ViewBinding(PersonAuditKhdRejectedActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonAuditKhdRejectedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.rv_list = null;
    }
}
