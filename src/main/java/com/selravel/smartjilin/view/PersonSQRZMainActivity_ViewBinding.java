/*
 * Connects the activity's annotated view fields to views in a layout tree and later clears them.
 * The one-argument constructor searches the window's decor view, so it only works after the
 * content view has been set. Each lookup fails if an id is missing or has a different widget type.
 * unbind nulls every field and may be called only once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonSQRZMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private PersonSQRZMainActivity target;

  public PersonSQRZMainActivity_ViewBinding(PersonSQRZMainActivity target) {
    // Uses the whole window as the search root, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonSQRZMainActivity_ViewBinding(PersonSQRZMainActivity target, View source) {
    this.target = target;

    // The description string is used in the error raised when the view is absent or has the wrong
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rel_smrz_set = Utils.findRequiredViewAsType(source, R.id.rel_smrz_set, "field 'rel_smrz_set'", RelativeLayout.class);
    target.tv_smrz_zt = Utils.findRequiredViewAsType(source, R.id.tv_smrz_zt, "field 'tv_smrz_zt'", TextView.class);
    target.rel_gzrz_set = Utils.findRequiredViewAsType(source, R.id.rel_gzrz_set, "field 'rel_gzrz_set'", RelativeLayout.class);
    target.tv_gzrz_zt = Utils.findRequiredViewAsType(source, R.id.tv_gzrz_zt, "field 'tv_gzrz_zt'", TextView.class);
    target.rel_cznlzm_set = Utils.findRequiredViewAsType(source, R.id.rel_cznlzm_set, "field 'rel_cznlzm_set'", RelativeLayout.class);
    target.tv_cznlzm_zt = Utils.findRequiredViewAsType(source, R.id.tv_cznlzm_zt, "field 'tv_cznlzm_zt'", TextView.class);
    target.rel_jzrz_set = Utils.findRequiredViewAsType(source, R.id.rel_jzrz_set, "field 'rel_jzrz_set'", RelativeLayout.class);
    target.tv_jzrz_zt = Utils.findRequiredViewAsType(source, R.id.tv_jzrz_zt, "field 'tv_jzrz_zt'", TextView.class);
    target.rel_wlh_set = Utils.findRequiredViewAsType(source, R.id.rel_wlh_set, "field 'rel_wlh_set'", RelativeLayout.class);
    target.tv_wlh_zt = Utils.findRequiredViewAsType(source, R.id.tv_wlh_zt, "field 'tv_wlh_zt'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonSQRZMainActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rel_smrz_set = null;
    target.tv_smrz_zt = null;
    target.rel_gzrz_set = null;
    target.tv_gzrz_zt = null;
    target.rel_cznlzm_set = null;
    target.tv_cznlzm_zt = null;
    target.rel_jzrz_set = null;
    target.tv_jzrz_zt = null;
    target.rel_wlh_set = null;
    target.tv_wlh_zt = null;
  }
}
