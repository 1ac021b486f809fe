/*
 * Binds the complaint form's title bar, the three input fields and the submit button to views
 * found under a root view, and clears them in unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

/** Simple binding for an activity. */
public class CommunityTSJYActivity_ViewBinding implements Unbinder {
    private CommunityTSJYActivity target;

    @UiThread
    public CommunityTSJYActivity_ViewBinding(CommunityTSJYActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityTSJYActivity_ViewBinding(CommunityTSJYActivity target, View source) {
        this.target = target;

        // Each lookup casts the found view to the field's type. The quoted field name appears in
        // the error text if the id is missing.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
        target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    }

    @Override
    public void unbind() {
        CommunityTSJYActivity target = this.target;
        // unbind may run only once. A second call throws, because target is nulled next.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.et_name = null;
        target.et_tel = null;
        target.et_n_nr = null;
        target.btn_ok = null;
    }

}
