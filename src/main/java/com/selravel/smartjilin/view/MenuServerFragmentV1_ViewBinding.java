/*
 * Binds and releases the eight view fields of MenuServerFragmentV1. The constructor looks up each
 * view in the inflated layout by ID, checks its type, and stores it in the fragment. unbind clears
 * the target first and then nulls every field, which is why the fragment's network callbacks test
 * these fields before use.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;

public class MenuServerFragmentV1_ViewBinding implements Unbinder {
  private MenuServerFragmentV1 target;

  public MenuServerFragmentV1_ViewBinding(MenuServerFragmentV1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain all eight IDs.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", com.youth.banner.Banner.class);
    target.recycler_zw = Utils.findRequiredViewAsType(source, R.id.recycler_zw, "field 'recycler_zw'", MaxRecyclerView.class);
    target.recycler_yl = Utils.findRequiredViewAsType(source, R.id.recycler_yl, "field 'recycler_yl'", MaxRecyclerView.class);
    target.recycler_sh = Utils.findRequiredViewAsType(source, R.id.recycler_sh, "field 'recycler_sh'", MaxRecyclerView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_img_cx = Utils.findRequiredViewAsType(source, R.id.iv_img_cx, "field 'iv_img_cx'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuServerFragmentV1 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.recycler_zw = null;
    target.recycler_yl = null;
    target.recycler_sh = null;
    target.tv_all = null;
    target.iv_img = null;
    target.iv_img_cx = null;
  }
}
