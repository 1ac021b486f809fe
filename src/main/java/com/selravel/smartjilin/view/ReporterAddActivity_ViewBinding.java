/*
 * Binds ReporterAddActivity's annotated view fields by finding each view id in a root view and
 * casting it to the field's type, and clears the fields again on unbind. The one-argument
 * constructor uses the window's decor view as the root. Each binding works only once: after unbind
 * its target is null, and a second unbind throws.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class ReporterAddActivity_ViewBinding implements Unbinder {
  private ReporterAddActivity target;

  public ReporterAddActivity_ViewBinding(ReporterAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a wrong view type fails here with the field name
   * in the message, before the activity can use the field.
   */
  public ReporterAddActivity_ViewBinding(ReporterAddActivity target, View source) {
    this.target = target;

    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_n_user = Utils.findRequiredViewAsType(source, R.id.tv_n_user, "field 'tv_n_user'", TextView.class);
    target.tv_n_tel = Utils.findRequiredViewAsType(source, R.id.tv_n_tel, "field 'tv_n_tel'", TextView.class);
    target.npl_item_moment_photos_q = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos_q, "field 'npl_item_moment_photos_q'", BGANinePhotoLayout.class);
    target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
  }

  @Override
  public void unbind() {
    ReporterAddActivity target = this.target;
    // The target is set to null before the fields are cleared, so a second call reaches this check
    // and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotosSnpl = null;
    target.titleBar = null;
    target.tv_ms = null;
    target.tv_time = null;
    target.tv_n_user = null;
    target.tv_n_tel = null;
    target.npl_item_moment_photos_q = null;
    target.et_n_nr = null;
  }
}
