/*
 * Binds the title bar, refresh layout and list of a ReporterListActivity to its fields by resource
 * id, and nulls them again in unbind, which may run once per binding.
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

public class ReporterListActivity_ViewBinding implements Unbinder {
  private ReporterListActivity target;

  @UiThread
  public ReporterListActivity_ViewBinding(ReporterListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReporterListActivity_ViewBinding(ReporterListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, which stops the binding at
    // the first bad view.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterListActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.rv_list = null;
  }
}
