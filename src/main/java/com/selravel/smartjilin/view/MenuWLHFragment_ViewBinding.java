/*
 * Ties the tab strip and pager fields of a MenuWLHFragment to their views in its layout, and
 * unbind sets both fields back to null. Each lookup throws if the id is absent or the view has
 * another type. A second unbind throws because target is already cleared.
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

public class MenuWLHFragment_ViewBinding implements Unbinder {
  private MenuWLHFragment target;

  @UiThread
  public MenuWLHFragment_ViewBinding(MenuWLHFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuWLHFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vp_view = null;
  }
}
