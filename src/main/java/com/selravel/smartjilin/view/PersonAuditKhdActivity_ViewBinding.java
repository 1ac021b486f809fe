/*
 * Binds the five views PersonAuditKhdActivity declares with @BindView by assigning them to its
 * fields, and sets them back to null on unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonAuditKhdActivity_ViewBinding implements Unbinder {
  private PersonAuditKhdActivity target;

  public PersonAuditKhdActivity_ViewBinding(PersonAuditKhdActivity target) {
    // Uses the window's decor view as the search root, so the layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuditKhdActivity_ViewBinding(PersonAuditKhdActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_sousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'et_sousuo'", EditText.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonAuditKhdActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.iv_back = null;
    target.et_sousuo = null;
    target.tv_sousuo = null;
    target.rv_list = null;
  }
}
