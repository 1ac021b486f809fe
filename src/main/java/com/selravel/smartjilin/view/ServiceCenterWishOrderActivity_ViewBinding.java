/*
 * Finds the title bar, the sliding tab strip and the ViewPager of ServiceCenterWishOrderActivity
 * by id and stores them into its fields. unbind nulls those fields once, and a second call throws.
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

public class ServiceCenterWishOrderActivity_ViewBinding implements Unbinder {
    private ServiceCenterWishOrderActivity target;

    /**
     * Roots the search at the window's decor view, covering the whole content layout.
     */
    @UiThread
    public ServiceCenterWishOrderActivity_ViewBinding(ServiceCenterWishOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each view must exist under source with the stated class, or construction fails with an error
     * naming the field.
     */
    @UiThread
    public ServiceCenterWishOrderActivity_ViewBinding(ServiceCenterWishOrderActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
        target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    }

    /**
     * Clearing target first makes repeated unbind calls throw rather than silently succeed.
     */
    @Override
    @CallSuper
    public void unbind() {
        ServiceCenterWishOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.indicator = null;
        target.vp_view = null;
    }
}
