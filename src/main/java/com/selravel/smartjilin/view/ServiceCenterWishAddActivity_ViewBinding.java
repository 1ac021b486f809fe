/*
 * Connects ServiceCenterWishAddActivity's annotated fields to the views in its layout and routes
 * submit-button clicks to its onViewClicked. The constructor finds every view under a root view
 * and casts it to the field's type. unbind reverses this by clearing each field and the click
 * listener, and it may be called only once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class ServiceCenterWishAddActivity_ViewBinding implements Unbinder {
  private ServiceCenterWishAddActivity target;

  private View btnOkView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public ServiceCenterWishAddActivity_ViewBinding(ServiceCenterWishAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCenterWishAddActivity_ViewBinding(final ServiceCenterWishAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_n_title = Utils.findRequiredViewAsType(source, R.id.et_n_title, "field 'et_n_title'", EditText.class);
    target.et_n_xyr = Utils.findRequiredViewAsType(source, R.id.et_n_xyr, "field 'et_n_xyr'", EditText.class);
    target.et_n_jj = Utils.findRequiredViewAsType(source, R.id.et_n_jj, "field 'et_n_jj'", LinesEditView.class);
    target.et_n_fqr = Utils.findRequiredViewAsType(source, R.id.et_n_fqr, "field 'et_n_fqr'", EditText.class);
    target.et_n_tel = Utils.findRequiredViewAsType(source, R.id.et_n_tel, "field 'et_n_tel'", EditText.class);
    // The button is found as a plain View first, so the same reference can take the listener and
    // be kept in btnOkView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, which keeps a double tap from posting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCenterWishAddActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_n_title = null;
    target.et_n_xyr = null;
    target.et_n_jj = null;
    target.et_n_fqr = null;
    target.et_n_tel = null;
    target.btn_ok = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
