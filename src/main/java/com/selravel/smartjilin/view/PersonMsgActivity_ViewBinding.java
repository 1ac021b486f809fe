/*
 * Binds PersonMsgActivity's title bar, refresh layout and list into its fields, with no click
 * listeners, and clears them in unbind. The one-argument constructor searches the window's decor
 * view. A missing or wrongly typed view makes binding fail with the quoted field description.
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

public class PersonMsgActivity_ViewBinding implements Unbinder {
  private PersonMsgActivity target;

  @UiThread
  public PersonMsgActivity_ViewBinding(PersonMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMsgActivity_ViewBinding(PersonMsgActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMsgActivity target = this.target;
    // unbind may run only once: the line below nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.rv_list = null;
  }
}
