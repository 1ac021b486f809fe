/*
 * Binds the views of a ReporterInfoUserActivity screen to the activity's fields, and clears them
 * again through unbind. The constructors look up each view by its resource id under a root view
 * and store the typed result in the matching field. unbind then nulls those same fields, and it
 * refuses a second call.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class ReporterInfoUserActivity_ViewBinding implements Unbinder {
  private ReporterInfoUserActivity target;

  @UiThread
  public ReporterInfoUserActivity_ViewBinding(ReporterInfoUserActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReporterInfoUserActivity_ViewBinding(ReporterInfoUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, so a layout that drops or retypes any of these six views fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.npl_item_moment_photos_q = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos_q, "field 'npl_item_moment_photos_q'", BGANinePhotoLayout.class);
    target.tv_hf = Utils.findRequiredViewAsType(source, R.id.tv_hf, "field 'tv_hf'", TextView.class);
    target.npl_item_moment_photos_a = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos_a, "field 'npl_item_moment_photos_a'", BGANinePhotoLayout.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterInfoUserActivity target = this.target;
    // The target reference also serves as the bound flag. It is cleared before the fields, so a
    // second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_ms = null;
    target.npl_item_moment_photos_q = null;
    target.tv_hf = null;
    target.npl_item_moment_photos_a = null;
    target.iv_zan = null;
  }
}
