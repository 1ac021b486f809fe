/*
 * Finds the activity's five views inside a given root view, stores them into its fields, and
 * clears those fields again on unbind. Each lookup is required and typed, so a missing id or a
 * view of the wrong class fails at bind time instead of leaving a null field.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonAuditWLHActivity_ViewBinding implements Unbinder {
  private PersonAuditWLHActivity target;

  @UiThread
  public PersonAuditWLHActivity_ViewBinding(PersonAuditWLHActivity target) {
    // Binds against the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAuditWLHActivity_ViewBinding(PersonAuditWLHActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_sousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'et_sousuo'", EditText.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonAuditWLHActivity target = this.target;
    // Unbinding works only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.iv_back = null;
    target.et_sousuo = null;
    target.tv_sousuo = null;
    target.rv_list = null;
  }
}
