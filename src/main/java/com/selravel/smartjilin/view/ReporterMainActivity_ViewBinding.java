/*
 * Connects ReporterMainActivity's annotated view fields to the views in its layout and releases
 * them again. The constructor looks up each view by id and casts it to the field's type, and
 * unbind clears the target and every field, after which a second unbind call throws.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReporterMainActivity_ViewBinding implements Unbinder {
  private ReporterMainActivity target;

  @UiThread
  public ReporterMainActivity_ViewBinding(ReporterMainActivity target) {
    // With no source view given, lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReporterMainActivity_ViewBinding(ReporterMainActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name is used in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.tv_jieda_num = Utils.findRequiredViewAsType(source, R.id.tv_jieda_num, "field 'tv_jieda_num'", TextView.class);
    target.tv_dianzan_num = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tv_dianzan_num'", TextView.class);
    target.tv_tiwen_num = Utils.findRequiredViewAsType(source, R.id.tv_tiwen_num, "field 'tv_tiwen_num'", TextView.class);
    target.bt_xgms = Utils.findRequiredViewAsType(source, R.id.bt_xgms, "field 'bt_xgms'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind hits the
    // check above.
    this.target = null;

    target.titleBar = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_ms = null;
    target.tv_jieda_num = null;
    target.tv_dianzan_num = null;
    target.tv_tiwen_num = null;
    target.bt_xgms = null;
    target.refreshLayout = null;
    target.rv_list = null;
  }
}
