/*
 * Binds the rejection-entry activity's title bar, multi-line text input, confirm button and
 * sortable photo grid to its fields by view id, and clears them again on unbind.
 * Utils.findRequiredViewAsType fails at bind time when a view is missing or has another type, so a
 * layout mismatch surfaces here rather than on first use.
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

public class PersonAuditWLHRejectedAddActivity_ViewBinding implements Unbinder {
    private PersonAuditWLHRejectedAddActivity target;

    public PersonAuditWLHRejectedAddActivity_ViewBinding(PersonAuditWLHRejectedAddActivity target) {
        // Without an explicit root, views are looked up under the window's decor view, so the
        // activity's content must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonAuditWLHRejectedAddActivity_ViewBinding(PersonAuditWLHRejectedAddActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    }

    @Override
    public void unbind() {
        PersonAuditWLHRejectedAddActivity target = this.target;
        // A second unbind call throws instead of passing silently, and target is cleared before
        // the fields so the view references are released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.et_n_nr = null;
        target.btn_ok = null;
        target.mPhotosSnpl = null;
    }
}
