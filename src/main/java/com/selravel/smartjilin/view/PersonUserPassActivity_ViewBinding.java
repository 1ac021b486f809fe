/*
 * Binds the password screen's title bar, three password EditTexts and OK button from a view tree
 * into PersonUserPassActivity's fields, and unbind sets them back to null. The one-argument
 * constructor searches the activity's whole window through its decor view.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonUserPassActivity_ViewBinding implements Unbinder {
  private PersonUserPassActivity target;

  public PersonUserPassActivity_ViewBinding(PersonUserPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonUserPassActivity_ViewBinding(PersonUserPassActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent or the view is not of the given
    // class, and the quoted field name appears in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.et_pass1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'et_pass1'", EditText.class);
    target.et_pass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'et_pass2'", EditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    PersonUserPassActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.et_pass = null;
    target.et_pass1 = null;
    target.et_pass2 = null;
    target.btn_ok = null;
  }
}
