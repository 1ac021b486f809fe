/*
 * Connects YaoQingActivity's annotated fields and click handler to views under a root view. The
 * constructor finds each id in source, casts it to the field's type and stores it on the target;
 * the three share rows also get a debouncing listener that calls onViewClicked. Those rows are
 * kept in fields of their own so unbind can detach the listeners after clearing the target.
 */
package com.selravel.smartjilin.umeng.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class YaoQingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private YaoQingActivity target;

    private View view2131362531;
    private View view2131362535;
    private View view2131362515;

    public YaoQingActivity_ViewBinding(YaoQingActivity target) {
        // Searches the whole window from its decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public YaoQingActivity_ViewBinding(final YaoQingActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is of another type, naming the field in the
        // message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onViewClicked'");
        target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
        view2131362531 = view;
        // Repeat taps arriving before the listener re-enables itself are dropped, so a double tap
        // starts one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wxcircle, "field 'll_wxcircle' and method 'onViewClicked'");
        target.ll_wxcircle = Utils.castView(view, R.id.ll_wxcircle, "field 'll_wxcircle'", LinearLayout.class);
        view2131362535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'll_qq' and method 'onViewClicked'");
        target.ll_qq = Utils.castView(view, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
        view2131362515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rel_cut = Utils.findRequiredViewAsType(source, R.id.rel_cut, "field 'rel_cut'", RelativeLayout.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    }

    @Override
    public void unbind() {
        YaoQingActivity target = this.target;
        // A second call throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.ll_wechat = null;
        target.ll_wxcircle = null;
        target.ll_qq = null;
        target.rel_cut = null;
        target.tv_code = null;

        // Listeners are removed through these stored views because target's own references were
        // just cleared.
        view2131362531.setOnClickListener(null);
        view2131362531 = null;
        view2131362535.setOnClickListener(null);
        view2131362535 = null;
        view2131362515.setOnClickListener(null);
        view2131362515 = null;
    }
}
