/*
 * Connects MenuVideoItemFragment's refresh layout, banner container, banner and list fields to
 * views found under a given root, and clears them on unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MenuVideoItemFragment_ViewBinding implements Unbinder {
  private MenuVideoItemFragment target;

  @UiThread
  public MenuVideoItemFragment_ViewBinding(MenuVideoItemFragment target, View source) {
    this.target = target;

    // All four lookups are required. A missing id or a mismatched type throws here, so once
    // binding succeeds the fragment can use these fields without null checks.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuVideoItemFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. bindList checks refreshLayout for null on
    // first load and refresh.
    target.refreshLayout = null;
    target.ll_banner = null;
    target.banner = null;
    target.rv_list = null;
  }
}
