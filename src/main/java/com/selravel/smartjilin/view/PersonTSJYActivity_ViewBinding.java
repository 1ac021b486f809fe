/*
 * Fills the three view fields of PersonTSJYActivity from its layout and nulls them again. The
 * one-argument constructor searches the window's decor view. Each lookup fails if the id is
 * missing or the view has another type.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonTSJYActivity_ViewBinding implements Unbinder {
  private PersonTSJYActivity target;

  public PersonTSJYActivity_ViewBinding(PersonTSJYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonTSJYActivity_ViewBinding(PersonTSJYActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    PersonTSJYActivity target = this.target;
    // unbind may run once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_n_nr = null;
    target.btn_ok = null;
  }
}
