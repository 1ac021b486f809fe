/*
 * Connects the activity's title bar, refresh layout and list fields to views found by id, and
 * clears them again. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each id and checks its type, failing if a required view is missing.
 * unbind nulls those fields and may run only once.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonAuditWLHRejectedActivity_ViewBinding implements Unbinder {
  private PersonAuditWLHRejectedActivity target;

  public PersonAuditWLHRejectedActivity_ViewBinding(PersonAuditWLHRejectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuditWLHRejectedActivity_ViewBinding(PersonAuditWLHRejectedActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonAuditWLHRejectedActivity target = this.target;
    // A second call finds target already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.rv_list = null;
  }
}
