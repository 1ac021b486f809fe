/*
 * Binds the eight view fields of ServiceCenterNursingActivity to the views found by id under a
 * root view, and sets all eight to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup must succeed, and a missing id or a view of the
 * wrong type makes binding throw with the quoted field name in the message.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ServiceCenterNursingActivity_ViewBinding implements Unbinder {
  private ServiceCenterNursingActivity target;

  public ServiceCenterNursingActivity_ViewBinding(ServiceCenterNursingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCenterNursingActivity_ViewBinding(ServiceCenterNursingActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // status_bar_view is declared as a plain View, so it is looked up without a type check.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_server = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'll_server'", LinearLayout.class);
    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_server, "field 'rv_server'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceCenterNursingActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call is detected.
    this.target = null;

    target.titleBar = null;
    target.rv_list = null;
    // After this the activity's null check on refreshLayout skips the refresh-finish calls for
    // late replies.
    target.refreshLayout = null;
    target.status_bar_view = null;
    target.ll_banner = null;
    target.banner = null;
    target.ll_server = null;
    target.rv_server = null;
  }
}
