/*
 * Connects HaiBaoActivity's annotated fields and click method to views under a root, which
 * defaults to the window's decor view. The constructor looks up each required view and casts it to
 * its field type. For the five platform rows it also keeps the view and installs a listener that
 * calls target.onViewClicked. unbind reverses all of this: it clears every field, removes the five
 * listeners and drops the references, and it may run only once.
 */
package com.selravel.smartjilin.umeng.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.moduletools.widget.SymbolTextView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class HaiBaoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private HaiBaoActivity target;

    /**
     * Kept so unbind can remove the listener even after the target's field has been cleared.
     */
    private View wechatClickView;
    private View wxCircleClickView;
    private View qqClickView;
    private View qzoneClickView;
    private View sinaClickView;

    public HaiBaoActivity_ViewBinding(HaiBaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HaiBaoActivity_ViewBinding(final HaiBaoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the description string names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.iv_news_img = Utils.findRequiredViewAsType(source, R.id.iv_news_img, "field 'iv_news_img'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SymbolTextView.class);
        target.iv_ercode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'iv_ercode'", ImageView.class);
        View view ;
        // The view is fetched first as a plain View and then cast for the field, so one instance
        // serves the field, the stored click view and the listener.
        view= Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onViewClicked'");
        target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
        wechatClickView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap shares only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view= Utils.findRequiredView(source, R.id.ll_wxcircle, "field 'll_wxcircle' and method 'onViewClicked'");
        target.ll_wxcircle = Utils.castView(view, R.id.ll_wxcircle, "field 'll_wxcircle'", LinearLayout.class);
        wxCircleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view= Utils.findRequiredView(source, R.id.ll_qq, "field 'll_qq' and method 'onViewClicked'");
        target.ll_qq = Utils.castView(view, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
        qqClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view= Utils.findRequiredView(source, R.id.ll_qzone, "field 'll_qzone' and method 'onViewClicked'");
        target.ll_qzone = Utils.castView(view, R.id.ll_qzone, "field 'll_qzone'", LinearLayout.class);
        qzoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view= Utils.findRequiredView(source, R.id.ll_sina, "field 'll_sina' and method 'onViewClicked'");
        target.ll_sina = Utils.castView(view, R.id.ll_sina, "field 'll_sina'", LinearLayout.class);
        sinaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rel_cut has no click handler, so only its field is bound.
        target.rel_cut = Utils.findRequiredViewAsType(source, R.id.rel_cut, "field 'rel_cut'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HaiBaoActivity target = this.target;
        // A second unbind fails here instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.iv_news_img = null;
        target.tv_title = null;
        target.iv_ercode = null;
        target.ll_wechat = null;
        target.ll_wxcircle = null;
        target.ll_qq = null;
        target.ll_qzone = null;
        target.ll_sina = null;
        target.rel_cut = null;

        // The listeners are removed so the rows no longer call into the released activity.
        wechatClickView.setOnClickListener(null);
        wechatClickView = null;
        wxCircleClickView.setOnClickListener(null);
        wxCircleClickView = null;
        qqClickView.setOnClickListener(null);
        qqClickView = null;
        qzoneClickView.setOnClickListener(null);
        qzoneClickView = null;
        sinaClickView.setOnClickListener(null);
        sinaClickView = null;
    }
}
