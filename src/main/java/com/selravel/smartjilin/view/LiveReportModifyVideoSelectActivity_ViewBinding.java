/*
 * Binds the video-select screen's player, logo and two buttons to its activity's fields by
 * resource id, and clears them on unbind. The one-argument constructor searches the activity
 * window's decor view; the other searches any given root. Lookups fail when an id is absent or the
 * view has another type. unbind runs once: it drops the activity reference and nulls each field,
 * and a second call throws IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.gsyvideoplayer.EmptyControlVideo;
import com.selravel.smartjilin.R;

public class LiveReportModifyVideoSelectActivity_ViewBinding implements Unbinder {
  private LiveReportModifyVideoSelectActivity target;

  public LiveReportModifyVideoSelectActivity_ViewBinding(
      LiveReportModifyVideoSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveReportModifyVideoSelectActivity_ViewBinding(
      LiveReportModifyVideoSelectActivity target, View source) {
    this.target = target;

    target.emptyVideo = Utils.findRequiredViewAsType(source, R.id.emptyVideo, "field 'emptyVideo'", EmptyControlVideo.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    LiveReportModifyVideoSelectActivity target = this.target;
    // Reading and clearing the reference first makes a repeated unbind fail fast instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyVideo = null;
    target.iv_logo = null;
    target.btn_reset = null;
    target.btn_ok = null;
  }
}
