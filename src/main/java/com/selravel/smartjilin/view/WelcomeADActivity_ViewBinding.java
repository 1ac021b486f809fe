/*
 * Binds WelcomeADActivity's four view fields by resource id, looking each one up under a root view
 * whose type must match the field. The single-argument constructor uses the activity's window
 * decor view as that root, and unbind clears the fields again.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.gsyvideoplayer.EmptyControlVideo;
import com.selravel.smartjilin.R;

public class WelcomeADActivity_ViewBinding implements Unbinder {
  private WelcomeADActivity target;

  public WelcomeADActivity_ViewBinding(WelcomeADActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeADActivity_ViewBinding(WelcomeADActivity target, View source) {
    this.target = target;

    target.ivqd = Utils.findRequiredViewAsType(source, R.id.ivqd, "field 'ivqd'", ImageView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
    target.bt_click = Utils.findRequiredViewAsType(source, R.id.bt_click, "field 'bt_click'", Button.class);
    target.emptyVideo = Utils.findRequiredViewAsType(source, R.id.emptyVideo, "field 'emptyVideo'", EmptyControlVideo.class);
  }

  @Override
  public void unbind() {
    WelcomeADActivity target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivqd = null;
    target.tv_go = null;
    target.bt_click = null;
    target.emptyVideo = null;
  }
}
