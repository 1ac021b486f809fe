/*
 * Looks up the four views by id and assigns them to the activity's fields, failing through
 * ButterKnife's Utils if any is missing or of the wrong type. unbind clears the fields and the
 * target reference.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonAuditKhdApprovalAddActivity_ViewBinding implements Unbinder {
  private PersonAuditKhdApprovalAddActivity target;

  public PersonAuditKhdApprovalAddActivity_ViewBinding(PersonAuditKhdApprovalAddActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuditKhdApprovalAddActivity_ViewBinding(PersonAuditKhdApprovalAddActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    PersonAuditKhdApprovalAddActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_n_nr = null;
    target.btn_ok = null;
    target.mPhotosSnpl = null;
  }
}
