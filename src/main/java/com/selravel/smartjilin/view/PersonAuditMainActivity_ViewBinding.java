/*
 * Finds the title bar, the two audit entry rows, the clock-in switch and the on-duty text of
 * PersonAuditMainActivity by id and stores them in the activity's fields, then clears them on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set; the two-argument one searches any given root. A missing id or a view of the
 * wrong type makes findRequiredViewAsType throw.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.EasySwitchButton;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonAuditMainActivity_ViewBinding implements Unbinder {
  private PersonAuditMainActivity target;

  public PersonAuditMainActivity_ViewBinding(PersonAuditMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuditMainActivity_ViewBinding(PersonAuditMainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rel_sh_khd = Utils.findRequiredViewAsType(source, R.id.rel_sh_khd, "field 'rel_sh_khd'", RelativeLayout.class);
    target.rel_sh_wlh = Utils.findRequiredViewAsType(source, R.id.rel_sh_wlh, "field 'rel_sh_wlh'", RelativeLayout.class);
    target.esb_button = Utils.findRequiredViewAsType(source, R.id.esb_button, "field 'esb_button'", EasySwitchButton.class);
    target.tv_n_zb = Utils.findRequiredViewAsType(source, R.id.tv_n_zb, "field 'tv_n_zb'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonAuditMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call finds null and throws.
    this.target = null;

    target.titleBar = null;
    target.rel_sh_khd = null;
    target.rel_sh_wlh = null;
    target.esb_button = null;
    target.tv_n_zb = null;
  }
}
