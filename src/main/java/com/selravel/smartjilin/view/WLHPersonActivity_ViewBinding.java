/*
 * Binds the activity's thirteen view fields to the views with matching ids, and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view; the two-argument
 * one does the lookups. Each lookup uses ButterKnife's required lookup, which throws if the id is
 * missing or the view has a different type.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class WLHPersonActivity_ViewBinding implements Unbinder {
  private WLHPersonActivity target;

  /**
   * Passes the whole window as the search root, so this constructor expects the content view to be
   * set already.
   */
  public WLHPersonActivity_ViewBinding(WLHPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups can run in any order; each one assigns exactly one field of target.
   */
  public WLHPersonActivity_ViewBinding(WLHPersonActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rel_ms = Utils.findRequiredViewAsType(source, R.id.rel_ms, "field 'rel_ms'", RelativeLayout.class);
    target.tv_n_ms = Utils.findRequiredViewAsType(source, R.id.tv_n_ms, "field 'tv_n_ms'", TextView.class);
    target.tv_wenzhang_num = Utils.findRequiredViewAsType(source, R.id.tv_wenzhang_num, "field 'tv_wenzhang_num'", TextView.class);
    target.tv_dianzan_num = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tv_dianzan_num'", TextView.class);
    target.tv_dingyue_num = Utils.findRequiredViewAsType(source, R.id.tv_dingyue_num, "field 'tv_dingyue_num'", TextView.class);
    target.bt_dy = Utils.findRequiredViewAsType(source, R.id.bt_dy, "field 'bt_dy'", Button.class);
    target.ll_hide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'll_hide'", LinearLayout.class);
    target.ll_wlh_total = Utils.findRequiredViewAsType(source, R.id.ll_wlh_total, "field 'll_wlh_total'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WLHPersonActivity target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding views after unbinding.
    target.indicator = null;
    target.vp_view = null;
    target.titleBar = null;
    target.iv_img = null;
    target.tv_title = null;
    target.rel_ms = null;
    target.tv_n_ms = null;
    target.tv_wenzhang_num = null;
    target.tv_dianzan_num = null;
    target.tv_dingyue_num = null;
    target.bt_dy = null;
    target.ll_hide = null;
    target.ll_wlh_total = null;
  }
}
