/*
 * Assigns ServerALLActivity's title bar, refresh layout and RecyclerView from the layout, throwing
 * if any is missing or has the wrong type, and sets them back to null in unbind. No click
 * listeners are bound here.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServerALLActivity_ViewBinding implements Unbinder {
  private ServerALLActivity target;

  public ServerALLActivity_ViewBinding(ServerALLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServerALLActivity_ViewBinding(ServerALLActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    ServerALLActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
