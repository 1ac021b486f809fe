/*
 * Looks up the title bar, four permission rows and the recommendation switch under a root view and
 * stores them in the activity's fields. unbind() clears the same six fields, so the activity no
 * longer holds the views. Each lookup throws if its id is absent or belongs to a view of another
 * type.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.EasySwitchButton;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonSyetmeAgreementActivity_ViewBinding implements Unbinder {
  private PersonSyetmeAgreementActivity target;

  public PersonSyetmeAgreementActivity_ViewBinding(PersonSyetmeAgreementActivity target) {
    // When no root is given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PersonSyetmeAgreementActivity_ViewBinding(PersonSyetmeAgreementActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rel_wz = Utils.findRequiredViewAsType(source, R.id.rel_wz, "field 'rel_wz'", RelativeLayout.class);
    target.rel_camera = Utils.findRequiredViewAsType(source, R.id.rel_camera, "field 'rel_camera'", RelativeLayout.class);
    target.rel_photo = Utils.findRequiredViewAsType(source, R.id.rel_photo, "field 'rel_photo'", RelativeLayout.class);
    target.rel_call = Utils.findRequiredViewAsType(source, R.id.rel_call, "field 'rel_call'", RelativeLayout.class);
    target.esb_button_tj = Utils.findRequiredViewAsType(source, R.id.esb_button_tj, "field 'esb_button_tj'", EasySwitchButton.class);
  }

  @Override
  public void unbind() {
    PersonSyetmeAgreementActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rel_wz = null;
    target.rel_camera = null;
    target.rel_photo = null;
    target.rel_call = null;
    target.esb_button_tj = null;
  }
}
