/*
 * Binds the title bar and five TextViews of PersonRZWLHRZInfoActivity's layout to the activity's
 * package-visible fields. No click handlers are attached, so unbind only has to null the fields.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonRZWLHRZInfoActivity_ViewBinding implements Unbinder {
  private PersonRZWLHRZInfoActivity target;

  public PersonRZWLHRZInfoActivity_ViewBinding(PersonRZWLHRZInfoActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonRZWLHRZInfoActivity_ViewBinding(PersonRZWLHRZInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv_n_wlhmc = Utils.findRequiredViewAsType(source, R.id.tv_n_wlhmc, "field 'tv_n_wlhmc'", TextView.class);
    target.tv_n_ztmc = Utils.findRequiredViewAsType(source, R.id.tv_n_ztmc, "field 'tv_n_ztmc'", TextView.class);
    target.tv_n_yyzz = Utils.findRequiredViewAsType(source, R.id.tv_n_yyzz, "field 'tv_n_yyzz'", TextView.class);
    target.tv_n_frxm = Utils.findRequiredViewAsType(source, R.id.tv_n_frxm, "field 'tv_n_frxm'", TextView.class);
    target.tv_n_frsfz = Utils.findRequiredViewAsType(source, R.id.tv_n_frsfz, "field 'tv_n_frsfz'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonRZWLHRZInfoActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_n_wlhmc = null;
    target.tv_n_ztmc = null;
    target.tv_n_yyzz = null;
    target.tv_n_frxm = null;
    target.tv_n_frsfz = null;
  }
}
