/*
 * Connects the views of an inflated layout to fields of MenuHomeFragment and sends taps on five of
 * them to the fragment's onViewClicked. The constructor finds each view by resource id and casts
 * it to the field's type. For each clickable view it keeps a private reference and installs a
 * debouncing listener. unbind clears the fragment's fields and then removes those listeners. It
 * works once per binding: a second call throws IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selravel.smartjilin.R;

public class MenuHomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and so marks the binding as cleared.
   */
  private MenuHomeFragment target;

  /**
   * This and the next four fields keep the clickable views so unbind can detach their listeners
   * after the fragment's own fields have been nulled.
   */
  private View ivDbView;

  private View ivTvView;

  private View ivAiView;

  private View tvSousuoView;

  private View ivWodeView;

  public MenuHomeFragment_ViewBinding(final MenuHomeFragment target, View source) {
    this.target = target;

    View view;
    target.iv_home_top_img = Utils.findRequiredViewAsType(source, R.id.iv_home_top_img, "field 'iv_home_top_img'", ImageView.class);
    // findRequiredView throws if the id is absent from source. The description names both the
    // field and the click method, so a failure message points at whichever one needs the view.
    view = Utils.findRequiredView(source, R.id.iv_db, "field 'iv_db' and method 'onViewClicked'");
    target.iv_db = Utils.castView(view, R.id.iv_db, "field 'iv_db'", ImageView.class);
    ivDbView = view;
    // The debouncing base class filters rapid repeat taps before calling doClick, so one quick
    // double tap triggers a single handler run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this one handler, so the fragment must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tv, "field 'iv_tv' and method 'onViewClicked'");
    target.iv_tv = Utils.castView(view, R.id.iv_tv, "field 'iv_tv'", ImageView.class);
    ivTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ai, "field 'iv_ai' and method 'onViewClicked'");
    target.iv_ai = Utils.castView(view, R.id.iv_ai, "field 'iv_ai'", ImageView.class);
    ivAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tv_sousuo' and method 'onViewClicked'");
    target.tv_sousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    tvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wode, "field 'iv_wode' and method 'onViewClicked'");
    target.iv_wode = Utils.castView(view, R.id.iv_wode, "field 'iv_wode'", ImageView.class);
    ivWodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and the pager get no click listener, so unbind does not touch them beyond
    // nulling the fields.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is cleared before any other work, so a repeated
    // call fails at the check instead of clearing the views twice.
    MenuHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_home_top_img = null;
    target.iv_db = null;
    target.iv_tv = null;
    target.iv_ai = null;
    target.tv_sousuo = null;
    target.iv_wode = null;
    target.indicator = null;
    target.vp_view = null;

    // Listeners are removed through the saved views because the fragment's fields were nulled just
    // above.
    ivDbView.setOnClickListener(null);
    ivDbView = null;
    ivTvView.setOnClickListener(null);
    ivTvView = null;
    ivAiView.setOnClickListener(null);
    ivAiView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    ivWodeView.setOnClickListener(null);
    ivWodeView = null;
  }
}
