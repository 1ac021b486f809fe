/*
 * Binds PushNewsActivity's titleBar to the R.id.titleBar view under the given root, which defaults
 * to the window's decor view. findRequiredViewAsType fails when that view is absent or of another
 * type. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.selravel.smartjilin.umeng.push;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PushNewsActivity_ViewBinding implements Unbinder {
    private PushNewsActivity target;

    public PushNewsActivity_ViewBinding(PushNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PushNewsActivity_ViewBinding(PushNewsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        PushNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
