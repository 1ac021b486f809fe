/*
 * Connects the fields of a MenuWLHBDtemFragment to views in its inflated layout, and later
 * detaches them. The constructor looks up each view id in the source view and stores the view in
 * the matching field of the target. unbind clears the same fields so the fragment no longer holds
 * the views. Binding must happen before the fragment touches these fields, and unbind may run only
 * once per binding.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MenuWLHBDtemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private MenuWLHBDtemFragment target;

  @UiThread
  public MenuWLHBDtemFragment_ViewBinding(MenuWLHBDtemFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the given class. A layout that lacks any one of these ids therefore cannot be
    // bound.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_rqb = Utils.findRequiredViewAsType(source, R.id.ll_rqb, "field 'll_rqb'", LinearLayout.class);
    target.tv_qi = Utils.findRequiredViewAsType(source, R.id.tv_qi, "field 'tv_qi'", TextView.class);
    target.rel_yinpai = Utils.findRequiredViewAsType(source, R.id.rel_yinpai, "field 'rel_yinpai'", RelativeLayout.class);
    target.iv_tx_yinpai = Utils.findRequiredViewAsType(source, R.id.iv_tx_yinpai, "field 'iv_tx_yinpai'", ImageView.class);
    target.tv_title_yinpai = Utils.findRequiredViewAsType(source, R.id.tv_title_yinpai, "field 'tv_title_yinpai'", TextView.class);
    target.tv_renqi_yinpai = Utils.findRequiredViewAsType(source, R.id.tv_renqi_yinpai, "field 'tv_renqi_yinpai'", TextView.class);
    target.rel_jinpai = Utils.findRequiredViewAsType(source, R.id.rel_jinpai, "field 'rel_jinpai'", RelativeLayout.class);
    target.iv_tx_jinpai = Utils.findRequiredViewAsType(source, R.id.iv_tx_jinpai, "field 'iv_tx_jinpai'", ImageView.class);
    target.tv_title_jinpai = Utils.findRequiredViewAsType(source, R.id.tv_title_jinpai, "field 'tv_title_jinpai'", TextView.class);
    target.tv_renqi_jinpai = Utils.findRequiredViewAsType(source, R.id.tv_renqi_jinpai, "field 'tv_renqi_jinpai'", TextView.class);
    target.rel_tongpai = Utils.findRequiredViewAsType(source, R.id.rel_tongpai, "field 'rel_tongpai'", RelativeLayout.class);
    target.iv_tx_tongpai = Utils.findRequiredViewAsType(source, R.id.iv_tx_tongpai, "field 'iv_tx_tongpai'", ImageView.class);
    target.tv_title_tongpai = Utils.findRequiredViewAsType(source, R.id.tv_title_tongpai, "field 'tv_title_tongpai'", TextView.class);
    target.tv_renqi_tongpai = Utils.findRequiredViewAsType(source, R.id.tv_renqi_tongpai, "field 'tv_renqi_tongpai'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuWLHBDtemFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding stops pointing at the fragment
    // even though the local copy is still used below.
    this.target = null;

    // Every field set in the constructor is nulled here, so the views can be collected while the
    // fragment object lives on.
    target.refreshLayout = null;
    target.ll_banner = null;
    target.banner = null;
    target.ll_rqb = null;
    target.tv_qi = null;
    target.rel_yinpai = null;
    target.iv_tx_yinpai = null;
    target.tv_title_yinpai = null;
    target.tv_renqi_yinpai = null;
    target.rel_jinpai = null;
    target.iv_tx_jinpai = null;
    target.tv_title_jinpai = null;
    target.tv_renqi_jinpai = null;
    target.rel_tongpai = null;
    target.iv_tx_tongpai = null;
    target.tv_title_tongpai = null;
    target.tv_renqi_tongpai = null;
    target.tv_all = null;
    target.rv_list = null;
  }
}
