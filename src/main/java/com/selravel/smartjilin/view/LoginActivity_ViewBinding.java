/*
 * Connects LoginActivity's annotated fields to views in its layout and routes clicks on four of
 * them to onViewClicked. The one-argument constructor searches the activity's decor view. Each
 * required lookup fails if the id is missing or the view has a different type. The four clickable
 * views are also kept in fields so unbind can detach their listeners. unbind then nulls every
 * bound field on the activity and may run only once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These four fields hold tv_wjmm, btn_ok, btn_reg and ll_wx_login, in that order, so unbind
     * can remove their listeners.
     */
    private View view7f0a05b9;
    private View view7f0a00d6;
    private View view7f0a00db;
    private View view7f0a02e6;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the id and casts in one step; the quoted text names the
        // field in the error raised when the lookup fails.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        // For clickable views, the view is found first and cast separately, so the same reference
        // can be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_wjmm, "field 'tv_wjmm' and method 'onViewClicked'");
        target.tv_wjmm = Utils.castView(view, R.id.tv_wjmm, "field 'tv_wjmm'", TextView.class);
        view7f0a05b9 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
        target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
        view7f0a00d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAlreadyRead = Utils.findRequiredViewAsType(source, R.id.tvAlreadyRead, "field 'tvAlreadyRead'", TextView.class);
        target.cb_txt = Utils.findRequiredViewAsType(source, R.id.cb_txt, "field 'cb_txt'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btn_reg' and method 'onViewClicked'");
        target.btn_reg = Utils.castView(view, R.id.btn_reg, "field 'btn_reg'", Button.class);
        view7f0a00db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'll_wx_login' and method 'onViewClicked'");
        target.ll_wx_login = Utils.castView(view, R.id.ll_wx_login, "field 'll_wx_login'", LinearLayout.class);
        view7f0a02e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.qq_qy = Utils.findRequiredViewAsType(source, R.id.qq_qy, "field 'qq_qy'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.et_tel = null;
        target.et_pass = null;
        target.tv_wjmm = null;
        target.btn_ok = null;
        target.tvAlreadyRead = null;
        target.cb_txt = null;
        target.btn_reg = null;
        target.ll_wx_login = null;
        target.qq_qy = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that point
        // back to the activity.
        view7f0a05b9.setOnClickListener(null);
        view7f0a05b9 = null;
        view7f0a00d6.setOnClickListener(null);
        view7f0a00d6 = null;
        view7f0a00db.setOnClickListener(null);
        view7f0a00db = null;
        view7f0a02e6.setOnClickListener(null);
        view7f0a02e6 = null;
    }
}
