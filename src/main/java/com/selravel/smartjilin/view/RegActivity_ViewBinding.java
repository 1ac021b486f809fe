/*
 * Butter Knife view binding for RegActivity. The constructor finds each view by id under the
 * source view, casts it and assigns it to the activity's field. It also routes clicks on bt_time
 * and btn_ok to onViewClicked through debouncing listeners. unbind reverses all of this and may be
 * called only once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  private View btTimeView;

  private View btnOkView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.et_pass_qr = Utils.findRequiredViewAsType(source, R.id.et_pass_qr, "field 'et_pass_qr'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_time, "field 'bt_time' and method 'onViewClicked'");
    target.bt_time = Utils.castView(view, R.id.bt_time, "field 'bt_time'", Button.class);
    // The raw view is kept so that unbind can detach its click listener later.
    btTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlreadyRead = Utils.findRequiredViewAsType(source, R.id.tvAlreadyRead, "field 'tvAlreadyRead'", TextView.class);
    target.cb_txt = Utils.findRequiredViewAsType(source, R.id.cb_txt, "field 'cb_txt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    // A second call finds target null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_tel = null;
    target.et_pass = null;
    target.et_pass_qr = null;
    target.et_yzm = null;
    target.bt_time = null;
    target.tvAlreadyRead = null;
    target.cb_txt = null;
    target.btn_ok = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields have
    // been released.
    btTimeView.setOnClickListener(null);
    btTimeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
