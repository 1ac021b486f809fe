/*
 * Assigns the activity's five annotated view fields by id, from the decor view or a given root,
 * and clears them again on unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class ReporterAddUserActivity_ViewBinding implements Unbinder {
    private ReporterAddUserActivity target;

    public ReporterAddUserActivity_ViewBinding(ReporterAddUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReporterAddUserActivity_ViewBinding(ReporterAddUserActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and the view to match the field's type; the quoted
        // field name is used in the failure message.
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.et_n_name = Utils.findRequiredViewAsType(source, R.id.et_n_name, "field 'et_n_name'", EditText.class);
        target.et_n_tel = Utils.findRequiredViewAsType(source, R.id.et_n_tel, "field 'et_n_tel'", EditText.class);
        target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
    }

    @Override
    public void unbind() {
        ReporterAddUserActivity target = this.target;
        // Unbinding twice throws, because the target reference is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotosSnpl = null;
        target.titleBar = null;
        target.et_n_name = null;
        target.et_n_tel = null;
        target.et_n_nr = null;
    }
}
