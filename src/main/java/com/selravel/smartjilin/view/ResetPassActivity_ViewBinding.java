/*
 * Connects ResetPassActivity's fields to views in its layout and routes clicks on bt_time and
 * btn_ok to onViewClicked; unbind undoes all of it. The two clickable views are kept in their own
 * fields so unbind can remove their listeners after the activity's fields are cleared.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  private View btTimeClickView;

  private View btnOkClickView;

  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_pass1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'et_pass1'", EditText.class);
    target.et_pass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'et_pass2'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_time, "field 'bt_time' and method 'onViewClicked'");
    target.bt_time = Utils.castView(view, R.id.bt_time, "field 'bt_time'", Button.class);
    btTimeClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_tel = null;
    target.et_pass1 = null;
    target.et_pass2 = null;
    target.et_yzm = null;
    target.bt_time = null;
    target.btn_ok = null;

    // Listeners are removed from the saved views so they no longer hold a reference to the
    // activity through target.
    btTimeClickView.setOnClickListener(null);
    btTimeClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
