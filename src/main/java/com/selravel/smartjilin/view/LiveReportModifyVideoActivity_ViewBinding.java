/*
 * Binds the views of the video-editing report screen to its activity's fields by resource id, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument one searches any given root. unbind runs once: it drops the activity reference
 * and nulls each bound field, and a second call throws IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class LiveReportModifyVideoActivity_ViewBinding implements Unbinder {
  private LiveReportModifyVideoActivity target;

  public LiveReportModifyVideoActivity_ViewBinding(LiveReportModifyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveReportModifyVideoActivity_ViewBinding(LiveReportModifyVideoActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view has another type, and the
    // quoted field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
    target.tv_yl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tv_yl'", TextView.class);
    target.tv_fm = Utils.findRequiredViewAsType(source, R.id.tv_fm, "field 'tv_fm'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveReportModifyVideoActivity target = this.target;
    // Reading and clearing the reference first makes a repeated unbind fail fast instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_n_nr = null;
    target.tv_yl = null;
    target.tv_fm = null;
    target.iv_img = null;
  }
}
