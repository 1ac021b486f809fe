/*
 * Binds the fragment's five view fields to views found by id in the given source view, and clears
 * them again on unbind. Each lookup is required and typed, so a missing id or a view of a
 * different class fails at bind time. unbind works once: it sets target to null, so a second call
 * throws IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MenuVideoShortItemFragment_ViewBinding implements Unbinder {
  private MenuVideoShortItemFragment target;

  public MenuVideoShortItemFragment_ViewBinding(MenuVideoShortItemFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    target.iv_video_add = Utils.findRequiredViewAsType(source, R.id.iv_video_add, "field 'iv_video_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuVideoShortItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes any later unbind call fail at once.
    this.target = null;

    target.refreshLayout = null;
    target.ll_banner = null;
    target.banner = null;
    target.rv_list = null;
    target.iv_video_add = null;
  }
}
