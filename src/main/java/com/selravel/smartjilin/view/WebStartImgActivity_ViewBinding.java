/*
 * Finds the status view and title bar in a root view, or in the window's decor view when none is
 * given, and assigns them to the activity's fields. unbind sets both fields to null and throws on
 * a second call.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class WebStartImgActivity_ViewBinding implements Unbinder {
  private WebStartImgActivity target;

  public WebStartImgActivity_ViewBinding(WebStartImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required, so a missing id or a view of the wrong type fails here.
   */
  public WebStartImgActivity_ViewBinding(WebStartImgActivity target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    WebStartImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleBar = null;
  }
}
