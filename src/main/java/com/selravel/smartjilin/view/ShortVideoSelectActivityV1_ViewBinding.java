/*
 * Fills ShortVideoSelectActivityV1's four view fields from the layout by id and type, with no
 * click listeners. unbind nulls those fields again and may only run once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.gsyvideoplayer.EmptyControlVideo;
import com.selravel.smartjilin.R;

/**
 * Copies the preview player, the logo and the reset / confirm buttons into
 * ShortVideoSelectActivityV1's fields.
 */
public class ShortVideoSelectActivityV1_ViewBinding implements Unbinder {
  private ShortVideoSelectActivityV1 target;

  @UiThread
  public ShortVideoSelectActivityV1_ViewBinding(ShortVideoSelectActivityV1 target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoSelectActivityV1_ViewBinding(final ShortVideoSelectActivityV1 target, View source) {
    this.target = target;

    // A missing id or wrong class makes the lookup throw an IllegalStateException naming the
    // field, and the fields after it stay unset.
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.emptyVideo = Utils.findRequiredViewAsType(source, R.id.emptyVideo, "field 'emptyVideo'", EmptyControlVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoSelectActivityV1 target = this.target;
    // Clearing target first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_reset = null;
    target.btn_ok = null;
    target.iv_logo = null;
    target.emptyVideo = null;
  }
}
