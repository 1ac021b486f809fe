/*
 * Assigns the activity's four annotated view fields by looking up each id under a root view, and
 * sets them back to null on unbind.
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

public class PersonRZCZNLRZActivity_ViewBinding implements Unbinder {
    private PersonRZCZNLRZActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * for the lookups to find their ids.
     */
    public PersonRZCZNLRZActivity_ViewBinding(PersonRZCZNLRZActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonRZCZNLRZActivity_ViewBinding(PersonRZCZNLRZActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    }

    @Override
    public void unbind() {
        PersonRZCZNLRZActivity target = this.target;
        // Because target is set to null on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.et_n_nr = null;
        target.btn_ok = null;
        target.mPhotosSnpl = null;
    }
}
