/*
 * Connects MenuVideoFragment's indicator and vp_view fields to views found under a given root, and
 * clears them again on unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selravel.smartjilin.R;

public class MenuVideoFragment_ViewBinding implements Unbinder {
  private MenuVideoFragment target;

  @UiThread
  public MenuVideoFragment_ViewBinding(MenuVideoFragment target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong type makes the lookup throw here instead of
    // leaving a null field.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuVideoFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    // The null vp_view is what MenuVideoFragment's onSuccess checks to ignore a late response.
    target.vp_view = null;
  }
}
