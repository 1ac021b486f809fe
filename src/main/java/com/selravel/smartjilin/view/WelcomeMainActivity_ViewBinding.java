/*
 * Looks up WelcomeMainActivity's three views by id and assigns them to its fields, and clears them
 * again on unbind; the one-argument constructor searches the window's decor view.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravel.smartjilin.R;

public class WelcomeMainActivity_ViewBinding implements Unbinder {
  private WelcomeMainActivity target;

  public WelcomeMainActivity_ViewBinding(WelcomeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeMainActivity_ViewBinding(WelcomeMainActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing from the source view.
    target.ivqd = Utils.findRequiredViewAsType(source, R.id.ivqd, "field 'ivqd'", ImageView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeMainActivity target = this.target;
    // A second unbind call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivqd = null;
    target.tv_share = null;
    target.tv_go = null;
  }
}
