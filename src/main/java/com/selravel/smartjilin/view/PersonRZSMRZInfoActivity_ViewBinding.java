/*
 * Assigns the info screen's title bar and two text views from a source view, the decor view by
 * default, and sets no listeners. unbind nulls the three fields and throws if called a second
 * time.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonRZSMRZInfoActivity_ViewBinding implements Unbinder {
  private PersonRZSMRZInfoActivity target;

  public PersonRZSMRZInfoActivity_ViewBinding(PersonRZSMRZInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonRZSMRZInfoActivity_ViewBinding(PersonRZSMRZInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message if the id is missing or the view has a
    // different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv_n_zsxm = Utils.findRequiredViewAsType(source, R.id.tv_n_zsxm, "field 'tv_n_zsxm'", TextView.class);
    target.tv_n_sfzh = Utils.findRequiredViewAsType(source, R.id.tv_n_sfzh, "field 'tv_n_sfzh'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonRZSMRZInfoActivity target = this.target;
    // Clearing target first means a repeated unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_n_zsxm = null;
    target.tv_n_sfzh = null;
  }
}
