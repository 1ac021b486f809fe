/*
 * Looks up each @BindView target of PersonInvitationCodeActivity in a view tree, assigns it to the
 * activity's field, and clears those fields again on unbind. The one-argument constructor searches
 * from the window's decor view, so it needs the content view to be set first. The two-argument
 * constructor searches any root view passed in. Each lookup uses findRequiredViewAsType, which
 * throws if the id is absent or the view has a different type.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.obtelio.latticeedittext.LatticeEditText;

public class PersonInvitationCodeActivity_ViewBinding implements Unbinder {
  private PersonInvitationCodeActivity target;

  public PersonInvitationCodeActivity_ViewBinding(PersonInvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonInvitationCodeActivity_ViewBinding(PersonInvitationCodeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.my_code = Utils.findRequiredViewAsType(source, R.id.my_code, "field 'my_code'", LatticeEditText.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
    target.tv_yqr_count = Utils.findRequiredViewAsType(source, R.id.tv_yqr_count, "field 'tv_yqr_count'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonInvitationCodeActivity target = this.target;
    // unbind may run only once. target is nulled before the fields are cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_copy = null;
    target.my_code = null;
    target.btn_share = null;
    target.tv_yqr_count = null;
    target.rv_list = null;
  }
}
