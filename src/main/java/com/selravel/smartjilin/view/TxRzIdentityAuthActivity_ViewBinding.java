/*
 * ButterKnife binder for the identity screen: it looks up the five views by id under a root view
 * and assigns them to the activity's fields, and unbind clears them all again.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravel.smartjilin.R;

public class TxRzIdentityAuthActivity_ViewBinding implements Unbinder {
  private TxRzIdentityAuthActivity target;

  public TxRzIdentityAuthActivity_ViewBinding(TxRzIdentityAuthActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TxRzIdentityAuthActivity_ViewBinding(TxRzIdentityAuthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or its view has another type; the quoted
    // string names the field in that error.
    target.txRzEtRealName = Utils.findRequiredViewAsType(source, R.id.tx_rz_et_name, "field 'txRzEtRealName'", EditText.class);
    target.txRzEtIdNumber = Utils.findRequiredViewAsType(source, R.id.tx_rz_et_id_card, "field 'txRzEtIdNumber'", EditText.class);
    target.txRzBtnConfirm = Utils.findRequiredViewAsType(source, R.id.tx_rz_btn_submit, "field 'txRzBtnConfirm'", Button.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    TxRzIdentityAuthActivity target = this.target;
    // A second unbind throws instead of passing silently, since the target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txRzEtRealName = null;
    target.txRzEtIdNumber = null;
    target.txRzBtnConfirm = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
  }
}
