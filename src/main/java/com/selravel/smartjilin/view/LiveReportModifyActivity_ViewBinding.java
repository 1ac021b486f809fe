/*
 * Links LiveReportModifyActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root. Each lookup requires a view with that id and of the stated type. unbind
 * drops the activity reference and nulls all five fields.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class LiveReportModifyActivity_ViewBinding implements Unbinder {
  private LiveReportModifyActivity target;

  public LiveReportModifyActivity_ViewBinding(LiveReportModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveReportModifyActivity_ViewBinding(LiveReportModifyActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
    target.btn_txt = Utils.findRequiredViewAsType(source, R.id.btn_txt, "field 'btn_txt'", Button.class);
    target.btn_img = Utils.findRequiredViewAsType(source, R.id.btn_img, "field 'btn_img'", Button.class);
    target.btn_video = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'btn_video'", Button.class);
  }

  @Override
  public void unbind() {
    LiveReportModifyActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null here and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_n_nr = null;
    target.btn_txt = null;
    target.btn_img = null;
    target.btn_video = null;
  }
}
