/*
 * Binds the title bar and the three labels of the info page by id into the activity's fields, and
 * clears them on unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonRZGZRZInfoActivity_ViewBinding implements Unbinder {
  private PersonRZGZRZInfoActivity target;

  public PersonRZGZRZInfoActivity_ViewBinding(PersonRZGZRZInfoActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonRZGZRZInfoActivity_ViewBinding(PersonRZGZRZInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv_n_ssdw = Utils.findRequiredViewAsType(source, R.id.tv_n_ssdw, "field 'tv_n_ssdw'", TextView.class);
    target.tv_n_ssbm = Utils.findRequiredViewAsType(source, R.id.tv_n_ssbm, "field 'tv_n_ssbm'", TextView.class);
    target.tv_n_zsxm = Utils.findRequiredViewAsType(source, R.id.tv_n_zsxm, "field 'tv_n_zsxm'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonRZGZRZInfoActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_n_ssdw = null;
    target.tv_n_ssbm = null;
    target.tv_n_zsxm = null;
  }
}
