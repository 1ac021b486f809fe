/*
 * Fills PersonYHFKActivity's title bar, multi-line edit view and submit button from a root view,
 * and uses the activity window's decor view when no root is given. A missing id or a wrong view
 * type fails with the quoted field name. unbind clears the three fields and drops the target, so
 * it can be called only once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonYHFKActivity_ViewBinding implements Unbinder {
    private PersonYHFKActivity target;

    @UiThread
    public PersonYHFKActivity_ViewBinding(PersonYHFKActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonYHFKActivity_ViewBinding(PersonYHFKActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonYHFKActivity target = this.target;
        // A repeat call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.et_n_nr = null;
        target.btn_ok = null;
    }
}
