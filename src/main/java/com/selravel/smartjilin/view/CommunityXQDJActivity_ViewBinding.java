/*
 * Looks up five views of a CommunityXQDJActivity by resource id and stores each one in the
 * activity's field of the same name. unbind sets those fields back to null. A binding is made once
 * per activity instance, and unbind can be called only once after that.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class CommunityXQDJActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here is what marks the binding as cleared.
   */
  private CommunityXQDJActivity target;

  public CommunityXQDJActivity_ViewBinding(CommunityXQDJActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityXQDJActivity_ViewBinding(CommunityXQDJActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    CommunityXQDJActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_name = null;
    target.et_tel = null;
    target.et_n_nr = null;
    target.btn_ok = null;
  }
}
