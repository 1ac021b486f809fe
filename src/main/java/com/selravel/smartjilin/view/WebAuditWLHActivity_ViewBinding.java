/*
 * Binds WebAuditWLHActivity's views by id and clears them again. The constructors look up
 * statusView, titleBar and the three action TextViews in the given source view, which by default
 * is the window's decor view, and assign them to the activity's fields. The lookup fails if a view
 * is missing or has the wrong type. unbind sets those fields back to null and can succeed only
 * once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class WebAuditWLHActivity_ViewBinding implements Unbinder {
    private WebAuditWLHActivity target;

    public WebAuditWLHActivity_ViewBinding(WebAuditWLHActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebAuditWLHActivity_ViewBinding(WebAuditWLHActivity target, View source) {
        this.target = target;

        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tv_songshen = Utils.findRequiredViewAsType(source, R.id.tv_songshen, "field 'tv_songshen'", TextView.class);
        target.tv_tuihui = Utils.findRequiredViewAsType(source, R.id.tv_tuihui, "field 'tv_tuihui'", TextView.class);
        target.tv_tongguo = Utils.findRequiredViewAsType(source, R.id.tv_tongguo, "field 'tv_tongguo'", TextView.class);
    }

    @Override
    public void unbind() {
        WebAuditWLHActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.titleBar = null;
        target.tv_songshen = null;
        target.tv_tuihui = null;
        target.tv_tongguo = null;
    }
}
