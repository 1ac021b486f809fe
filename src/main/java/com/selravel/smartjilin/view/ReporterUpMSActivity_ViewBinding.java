/*
 * Binds ReporterUpMSActivity's title bar, description field and OK button by id, from the decor
 * view or a given root, and nulls them in unbind. Each lookup throws if the view is absent or of
 * another type. A second unbind throws because target is already null.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class ReporterUpMSActivity_ViewBinding implements Unbinder {
  private ReporterUpMSActivity target;

  public ReporterUpMSActivity_ViewBinding(ReporterUpMSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReporterUpMSActivity_ViewBinding(ReporterUpMSActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_ms = Utils.findRequiredViewAsType(source, R.id.et_ms, "field 'et_ms'", EditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    ReporterUpMSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_ms = null;
    target.btn_ok = null;
  }
}
