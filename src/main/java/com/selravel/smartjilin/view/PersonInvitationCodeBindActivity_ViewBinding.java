/*
 * Fills and clears the three view fields of the invitation-code screen. The constructor looks each
 * field up by id in a source view, and unbind nulls them so the activity no longer holds the
 * views.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.obtelio.latticeedittext.LatticeEditText;

public class PersonInvitationCodeBindActivity_ViewBinding implements Unbinder {
  private PersonInvitationCodeBindActivity target;

  public PersonInvitationCodeBindActivity_ViewBinding(PersonInvitationCodeBindActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInvitationCodeBindActivity_ViewBinding(PersonInvitationCodeBindActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", LatticeEditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    PersonInvitationCodeBindActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_input = null;
    target.btn_ok = null;
  }
}
