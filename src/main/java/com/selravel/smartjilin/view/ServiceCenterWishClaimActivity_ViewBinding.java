/*
 * Binds ServiceCenterWishClaimActivity's title bar, name, phone and content fields and its submit
 * button to the layout, and forwards submit clicks to onViewClicked. unbind clears those fields
 * and the button's listener, and it throws if called a second time.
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

public class ServiceCenterWishClaimActivity_ViewBinding implements Unbinder {
  private ServiceCenterWishClaimActivity target;

  private View btnOkView;

  /**
   * Roots the lookup at the activity window's decor view, so the layout must already be inflated.
   */
  public ServiceCenterWishClaimActivity_ViewBinding(ServiceCenterWishClaimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCenterWishClaimActivity_ViewBinding(final ServiceCenterWishClaimActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_n_name = Utils.findRequiredViewAsType(source, R.id.et_n_name, "field 'et_n_name'", EditText.class);
    target.et_n_tel = Utils.findRequiredViewAsType(source, R.id.et_n_tel, "field 'et_n_tel'", EditText.class);
    target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
    // Kept as a View in btnOkView, so unbind can still detach the listener after the btn_ok field
    // has been nulled.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCenterWishClaimActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_n_name = null;
    target.et_n_tel = null;
    target.et_n_nr = null;
    target.btn_ok = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
