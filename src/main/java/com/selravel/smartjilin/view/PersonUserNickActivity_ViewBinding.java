/*
 * Binds PersonUserNickActivity's title bar, nickname EditText and OK button by looking each one up
 * by id in a view tree and storing it in the activity's fields. unbind sets those fields back to
 * null. The one-argument constructor searches the activity's whole window through its decor view.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonUserNickActivity_ViewBinding implements Unbinder {
  private PersonUserNickActivity target;

  public PersonUserNickActivity_ViewBinding(PersonUserNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonUserNickActivity_ViewBinding(PersonUserNickActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    PersonUserNickActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.et_nick = null;
    target.btn_ok = null;
  }
}
