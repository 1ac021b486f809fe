/*
 * Binds ThirdLoginActivity's two buttons and title bar from a root view, forwards button clicks to
 * onViewClicked through debouncing listeners, and undoes all of it in a single allowed unbind.
 */
package com.selravel.smartjilin.umeng.third;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
    private ThirdLoginActivity target;

    /**
     * The two buttons, kept so unbind can remove their listeners.
     */
    private View view2131362021;
    private View view2131362009;

    public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
        // Uses the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public ThirdLoginActivity_ViewBinding(final ThirdLoginActivity target, View source) {
        this.target = target;

        View view;
        // Finds the required view, failing with the field and method named in the message if it is
        // absent.
        view = Utils.findRequiredView(source, R.id.btn_wx, "field 'mBtnWx' and method 'onViewClicked'");
        target.mBtnWx = Utils.castView(view, R.id.btn_wx, "field 'mBtnWx'", Button.class);
        view2131362021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qq, "field 'mBtnQq' and method 'onViewClicked'");
        target.mBtnQq = Utils.castView(view, R.id.btn_qq, "field 'mBtnQq'", Button.class);
        view2131362009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title bar gets no listener, so it is cleared in unbind but has no stored view.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        ThirdLoginActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnWx = null;
        target.mBtnQq = null;
        target.mTitleBar = null;

        view2131362021.setOnClickListener(null);
        view2131362021 = null;
        view2131362009.setOnClickListener(null);
        view2131362009 = null;
    }
}
