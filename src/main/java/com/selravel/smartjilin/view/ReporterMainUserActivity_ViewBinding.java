/*
 * Binds ReporterMainUserActivity's ten view fields to their layout ids and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * the root it is given. Each field is set through Utils.findRequiredViewAsType, which throws if
 * the id is missing or the view is of another type. unbind nulls the same fields and the stored
 * target.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReporterMainUserActivity_ViewBinding implements Unbinder {
  private ReporterMainUserActivity target;

  public ReporterMainUserActivity_ViewBinding(ReporterMainUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReporterMainUserActivity_ViewBinding(ReporterMainUserActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.tv_jieda_num = Utils.findRequiredViewAsType(source, R.id.tv_jieda_num, "field 'tv_jieda_num'", TextView.class);
    target.tv_dianzan_num = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tv_dianzan_num'", TextView.class);
    target.tv_tiwen_num = Utils.findRequiredViewAsType(source, R.id.tv_tiwen_num, "field 'tv_tiwen_num'", TextView.class);
    target.bt_wytw = Utils.findRequiredViewAsType(source, R.id.bt_wytw, "field 'bt_wytw'", Button.class);
    // refreshLayout is one of the fields unbind sets to null, which is why bindList checks it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReporterMainUserActivity target = this.target;
    // After a first unbind the target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_ms = null;
    target.tv_jieda_num = null;
    target.tv_dianzan_num = null;
    target.tv_tiwen_num = null;
    target.bt_wytw = null;
    target.refreshLayout = null;
    target.rv_list = null;
  }
}
