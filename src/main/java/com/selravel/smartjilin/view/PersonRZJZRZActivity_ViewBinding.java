/*
 * Finds the activity's title bar, number field, submit button and photo grid by ID in a root view
 * and assigns them to its fields. unbind sets those fields and the stored target to null, so
 * calling unbind a second time throws.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonRZJZRZActivity_ViewBinding implements Unbinder
{
    private PersonRZJZRZActivity target;

    public PersonRZJZRZActivity_ViewBinding(PersonRZJZRZActivity target)
    {
        // With no root view given, the window's decor view is used, so the search covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public PersonRZJZRZActivity_ViewBinding(PersonRZJZRZActivity target, View source)
    {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.et_n_jzzh = Utils.findRequiredViewAsType(source, R.id.et_n_jzzh, "field 'et_n_jzzh'", EditText.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    }

    @Override
    public void unbind()
    {
        PersonRZJZRZActivity target = this.target;
        // target is null only after an earlier unbind, which makes a repeated call fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.et_n_jzzh = null;
        target.btn_ok = null;
        target.mPhotosSnpl = null;
    }
}
