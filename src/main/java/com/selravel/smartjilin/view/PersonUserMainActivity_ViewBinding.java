/*
 * Binds the views of PersonUserMainActivity and sends clicks on five setting rows to its
 * onViewClicked. Each clickable row is looked up once, cast to RelativeLayout and stored in the
 * target. The same view is also kept in one of viewaa to viewee, so unbind can still detach its
 * listener. The avatar image, nickname and phone texts and three switch buttons are bound without
 * listeners. unbind nulls all twelve target fields and removes the five listeners, and may run
 * only once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.moduletools.widget.EasySwitchButton;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonUserMainActivity_ViewBinding implements Unbinder {
    private PersonUserMainActivity target;

    /**
     * viewaa to viewee hold the clickable rows separately from the target's fields, so their
     * listeners can be removed after those fields are nulled.
     */
    private View viewaa;

    private View viewbb;

    private View viewcc;

    private View viewdd;

    private View viewee;

    public PersonUserMainActivity_ViewBinding(PersonUserMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it.
     */
    public PersonUserMainActivity_ViewBinding(final PersonUserMainActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        View view;
        // The uncast View is kept for the listener and the cast form goes into the field; the
        // description names both the field and onViewClicked for the error raised when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.rel_tx_set, "field 'rel_tx_set' and method 'onViewClicked'");
        target.rel_tx_set = Utils.castView(view, R.id.rel_tx_set, "field 'rel_tx_set'", RelativeLayout.class);
        viewaa = view;
        // All five listeners forward the clicked view to one onViewClicked, which has to tell the
        // rows apart from that argument; DebouncingOnClickListener drops rapid repeat clicks
        // before doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_nick_set, "field 'rel_nick_set' and method 'onViewClicked'");
        target.rel_nick_set = Utils.castView(view, R.id.rel_nick_set, "field 'rel_nick_set'", RelativeLayout.class);
        viewbb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_nc_nr = Utils.findRequiredViewAsType(source, R.id.tv_nc_nr, "field 'tv_nc_nr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_tel_set, "field 'rel_tel_set' and method 'onViewClicked'");
        target.rel_tel_set = Utils.castView(view, R.id.rel_tel_set, "field 'rel_tel_set'", RelativeLayout.class);
        viewcc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_tel_nr = Utils.findRequiredViewAsType(source, R.id.tv_tel_nr, "field 'tv_tel_nr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_pass_set, "field 'rel_pass_set' and method 'onViewClicked'");
        target.rel_pass_set = Utils.castView(view, R.id.rel_pass_set, "field 'rel_pass_set'", RelativeLayout.class);
        viewdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener is attached to the three switch buttons in this class.
        target.esb_button_wx = Utils.findRequiredViewAsType(source, R.id.esb_button_wx, "field 'esb_button_wx'", EasySwitchButton.class);
        target.esb_button_qq = Utils.findRequiredViewAsType(source, R.id.esb_button_qq, "field 'esb_button_qq'", EasySwitchButton.class);
        target.esb_button_zfb = Utils.findRequiredViewAsType(source, R.id.esb_button_zfb, "field 'esb_button_zfb'", EasySwitchButton.class);
        view = Utils.findRequiredView(source, R.id.rel_zx_set, "field 'rel_zx_set' and method 'onViewClicked'");
        target.rel_zx_set = Utils.castView(view, R.id.rel_zx_set, "field 'rel_zx_set'", RelativeLayout.class);
        viewee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonUserMainActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rel_tx_set = null;
        target.iv_tx = null;
        target.rel_nick_set = null;
        target.tv_nc_nr = null;
        target.rel_tel_set = null;
        target.tv_tel_nr = null;
        target.rel_pass_set = null;
        target.esb_button_wx = null;
        target.esb_button_qq = null;
        target.esb_button_zfb = null;
        target.rel_zx_set = null;
        // Each row's listener is removed before its reference is dropped, so the rows no longer
        // point back to the target.
        viewaa.setOnClickListener(null);
        viewaa = null;
        viewbb.setOnClickListener(null);
        viewbb = null;
        viewcc.setOnClickListener(null);
        viewcc = null;
        viewdd.setOnClickListener(null);
        viewdd = null;
        viewee.setOnClickListener(null);
        viewee = null;
    }
}
