/*
 * Connects CommunityServerActivity's titleBar, indicator and vp_view fields to the views with
 * matching ids, searching the window's decor view unless another root is passed. A missing view,
 * or one of the wrong type, makes the lookup throw with the field's name in the message. unbind
 * drops the activity and its three view references, and throws if it is called a second time.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class CommunityServerActivity_ViewBinding implements Unbinder {
    private CommunityServerActivity target;

    @UiThread
    public CommunityServerActivity_ViewBinding(CommunityServerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityServerActivity_ViewBinding(CommunityServerActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
        target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityServerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.indicator = null;
        target.vp_view = null;
    }
}
