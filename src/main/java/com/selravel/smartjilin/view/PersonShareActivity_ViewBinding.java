/*
 * Binds the three views that PersonShareActivity marks with @BindView, and clears them again when
 * unbind is called.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonShareActivity_ViewBinding implements Unbinder {
  private PersonShareActivity target;

  /**
   * Looks up the views under the activity window's decor view.
   */
  public PersonShareActivity_ViewBinding(PersonShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonShareActivity_ViewBinding(PersonShareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view has a different type,
    // so binding fails at once instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonShareActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null drops the activity's references to the views.
    target.titleBar = null;
    target.refreshLayout = null;
    target.rv_list = null;
  }
}
