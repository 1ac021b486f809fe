/*
 * Binds three views from the WelcomeMainActivity11111 layout into that activity's ivqd, tv_share
 * and tv_go fields, and clears those fields again on unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravel.smartjilin.R;

public class WelcomeMainActivity11111_ViewBinding implements Unbinder {
 private WelcomeMainActivity11111 target;

 public WelcomeMainActivity11111_ViewBinding(WelcomeMainActivity11111 target) {
  // Searches from the window's decor view, so the activity's content view must already be set when
  // this runs.
  this(target, target.getWindow().getDecorView());
 }

 public WelcomeMainActivity11111_ViewBinding(WelcomeMainActivity11111 target,
   View source) {
  this.target = target;

  // Each lookup throws if the id is absent or the view has another type.
  target.ivqd = Utils.findRequiredViewAsType(source, R.id.ivqd,
    "field 'ivqd'", ImageView.class);
  target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share,
    "field 'tv_share'", TextView.class);
  target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go,
    "field 'tv_go'", TextView.class);
 }

 @Override
 public void unbind() {
  WelcomeMainActivity11111 target = this.target;
  // The first unbind nulls target, so a second call fails here.
  if (target == null)
   throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.ivqd = null;
  target.tv_share = null;
  target.tv_go = null;
 }
}
