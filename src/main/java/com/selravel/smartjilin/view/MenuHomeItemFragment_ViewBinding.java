/*
 * Connects twenty-four views of an inflated layout to fields of MenuHomeItemFragment and nulls
 * them in unbind. The first twelve ids and types match the V3 binding. The rest add a live row,
 * short-video and wlh sections, two proportional ad images and two single-line scrolling views. No
 * listener is installed, so the fragment wires any interaction itself after binding. Each lookup
 * is required and typed, so a layout missing any of these ids, or declaring another view class for
 * one, fails when the binding is constructed.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.pengpai.SingleLineScrollingView;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.widget.RelativeSwitcherViewCurrentLive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MenuHomeItemFragment_ViewBinding implements Unbinder {
  private MenuHomeItemFragment target;

  public MenuHomeItemFragment_ViewBinding(MenuHomeItemFragment target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first failure. The fragment is then left with only
    // the earlier fields set, because the constructor does not finish.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_server = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'll_server'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", MaxRecyclerView.class);
    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_server, "field 'rv_server'", MaxRecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    target.iv_zjz = Utils.findRequiredViewAsType(source, R.id.iv_zjz, "field 'iv_zjz'", ImageView.class);
    target.rel_city = Utils.findRequiredViewAsType(source, R.id.rel_city, "field 'rel_city'", RelativeLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_bd = Utils.findRequiredViewAsType(source, R.id.tv_bd, "field 'tv_bd'", TextView.class);
    target.rel_live = Utils.findRequiredViewAsType(source, R.id.rel_live, "field 'rel_live'", RelativeLayout.class);
    // The class requested must match the view class used in the layout, or the cast fails with a
    // message naming switcherView_article.
    target.switcherView_article = Utils.findRequiredViewAsType(source, R.id.switcherView_article, "field 'switcherView_article'", RelativeSwitcherViewCurrentLive.class);
    target.ll_short_video = Utils.findRequiredViewAsType(source, R.id.ll_short_video, "field 'll_short_video'", LinearLayout.class);
    target.rv_short_video = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rv_short_video'", MaxRecyclerView.class);
    target.tv_all_video = Utils.findRequiredViewAsType(source, R.id.tv_all_video, "field 'tv_all_video'", TextView.class);
    target.ll_wlh = Utils.findRequiredViewAsType(source, R.id.ll_wlh, "field 'll_wlh'", LinearLayout.class);
    target.rv_wlh = Utils.findRequiredViewAsType(source, R.id.rv_wlh, "field 'rv_wlh'", MaxRecyclerView.class);
    target.tv_all_wlh = Utils.findRequiredViewAsType(source, R.id.tv_all_wlh, "field 'tv_all_wlh'", TextView.class);
    target.iv_ad1 = Utils.findRequiredViewAsType(source, R.id.iv_ad1, "field 'iv_ad1'", XProportionImageView.class);
    target.iv_ad2 = Utils.findRequiredViewAsType(source, R.id.iv_ad2, "field 'iv_ad2'", XProportionImageView.class);
    // Here the resource id and the field name differ. Error messages quote the field name,
    // lineScrollingView1, not the id.
    target.lineScrollingView1 = Utils.findRequiredViewAsType(source, R.id.single_line_scrolling_view1, "field 'lineScrollingView1'", SingleLineScrollingView.class);
    target.lineScrollingView2 = Utils.findRequiredViewAsType(source, R.id.single_line_scrolling_view2, "field 'lineScrollingView2'", SingleLineScrollingView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first makes unbind a one-time call. Later calls
    // throw IllegalStateException.
    MenuHomeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment keeps no reference to the
    // views once its view hierarchy is destroyed.
    target.refreshLayout = null;
    target.ll_banner = null;
    target.banner = null;
    target.ll_server = null;
    target.ll_top = null;
    target.rv_top = null;
    target.rv_server = null;
    target.rv_list = null;
    target.iv_zjz = null;
    target.rel_city = null;
    target.tv_city = null;
    target.tv_bd = null;
    target.rel_live = null;
    target.switcherView_article = null;
    target.ll_short_video = null;
    target.rv_short_video = null;
    target.tv_all_video = null;
    target.ll_wlh = null;
    target.rv_wlh = null;
    target.tv_all_wlh = null;
    target.iv_ad1 = null;
    target.iv_ad2 = null;
    target.lineScrollingView1 = null;
    target.lineScrollingView2 = null;
  }
}
