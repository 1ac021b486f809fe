/*
 * Fills and clears the title bar, refresh layout and list fields of the history screen. The
 * constructor looks each field up by id in a source view, and unbind nulls them so the activity no
 * longer holds the views.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonLookLogActivity_ViewBinding implements Unbinder {
  private PersonLookLogActivity target;

  public PersonLookLogActivity_ViewBinding(PersonLookLogActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonLookLogActivity_ViewBinding(PersonLookLogActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonLookLogActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws. Once unbound,
    // refreshLayout is null, which is why bindList checks it in the refresh branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.rv_list = null;
  }
}
