/*
 * Finds the title bar, multi-line input, OK button and sortable photo grid of
 * PersonAuditKhdRejectedAddActivity by id and stores them in its fields, then clears them on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set; the two-argument one searches any given root. A missing id or a view of the
 * wrong type makes findRequiredViewAsType throw.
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

public class PersonAuditKhdRejectedAddActivity_ViewBinding implements Unbinder {
  private PersonAuditKhdRejectedAddActivity target;

  public PersonAuditKhdRejectedAddActivity_ViewBinding(PersonAuditKhdRejectedAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuditKhdRejectedAddActivity_ViewBinding(PersonAuditKhdRejectedAddActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    PersonAuditKhdRejectedAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call finds null and throws.
    this.target = null;

    target.titleBar = null;
    target.et_n_nr = null;
    target.btn_ok = null;
    target.mPhotosSnpl = null;
  }
}
