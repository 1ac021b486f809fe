/*
 * Fills the title bar and both buttons of PersonUserDelActivity from its layout and nulls them
 * again in unbind. The web view is not bound here. The one-argument constructor searches the
 * window's decor view. Any missing or mistyped view makes the lookup fail.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonUserDelActivity_ViewBinding implements Unbinder {
  private PersonUserDelActivity target;

  public PersonUserDelActivity_ViewBinding(PersonUserDelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonUserDelActivity_ViewBinding(PersonUserDelActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.btn_black = Utils.findRequiredViewAsType(source, R.id.btn_black, "field 'btn_black'", Button.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", Button.class);
  }

  @Override
  public void unbind() {
    PersonUserDelActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btn_black = null;
    target.btn_del = null;
  }
}
