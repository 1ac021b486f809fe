/*
 * Binds the title bar, the multi-line text editor and the sortable photo grid of
 * LiveReportAddImgActivity, and clears them on unbind. The one-argument constructor searches the
 * activity window's decor view. unbind may run only once; a second call finds target null and
 * throws IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class LiveReportAddImgActivity_ViewBinding implements Unbinder {
  private LiveReportAddImgActivity target;

  public LiveReportAddImgActivity_ViewBinding(LiveReportAddImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveReportAddImgActivity_ViewBinding(LiveReportAddImgActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
    // The photo grid is looked up by the id snpl_moment_add_photos, although the field is named
    // mPhotosSnpl.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    LiveReportAddImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind fails fast.
    this.target = null;

    target.titleBar = null;
    target.et_n_nr = null;
    target.mPhotosSnpl = null;
  }
}
