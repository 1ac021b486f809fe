/*
 * Wires PersonUserTelActivity to its layout. The title bar and both EditTexts are looked up by id
 * and stored in the activity's fields. The code and OK buttons are stored too and given click
 * listeners that forward to onViewClicked. References to the two clickable views are kept so
 * unbind can remove their listeners as well as null the fields. The one-argument constructor uses
 * the window's decor view as the search root.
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

public class PersonUserTelActivity_ViewBinding implements Unbinder {
  private PersonUserTelActivity target;

  private View btTimeView;

  private View btnOkView;

  public PersonUserTelActivity_ViewBinding(PersonUserTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonUserTelActivity_ViewBinding(final PersonUserTelActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_time, "field 'bt_time' and method 'onViewClicked'");
    target.bt_time = Utils.castView(view, R.id.bt_time, "field 'bt_time'", Button.class);
    btTimeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PersonUserTelActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.et_tel = null;
    target.et_yzm = null;
    target.bt_time = null;
    target.btn_ok = null;

    // Clearing the listeners removes the buttons' references to the anonymous listeners, each of
    // which holds the activity through target.
    btTimeView.setOnClickListener(null);
    btTimeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
