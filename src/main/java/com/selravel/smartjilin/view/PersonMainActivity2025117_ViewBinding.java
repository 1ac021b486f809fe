/*
 * Looks up each view of the personal-centre screen in source and stores it in the matching field
 * of PersonMainActivity2025117. Most entries also get a debouncing click listener that forwards to
 * the one target.onViewClicked(View). The root View of each clickable entry is also kept in a
 * field of this binding, so unbind can remove its listener after the activity's fields have been
 * cleared. unbind must be called once, after construction; a second call throws.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

/**
 * Copies the views of the 2025-11-17 personal-centre layout into PersonMainActivity2025117's
 * fields and sends the clicks of the listed entries to target.onViewClicked.
 */
public class PersonMainActivity2025117_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private PersonMainActivity2025117 target;

  /**
   * These View fields exist only so unbind can remove the click listeners. They are never read
   * otherwise.
   */
  private View tvTopJifenView;

  private View btnRegView;

  private View llLljlView;

  private View llWdfxView;

  private View llWdscView;

  private View relGaojianView;

  private View relWlhdyView;

  private View relWlhdzView;

  private View relWlhscView;

  private View relWdtwView;

  private View relJianyiView;

  private View relFankuiView;

  private View relShezhiView;

  private View llYhglView;

  private View relRenzhengView;

  private View relJifenView;

  /**
   * Binds against the activity's whole window. The content view must therefore already be set, or
   * the required lookups fail.
   */
  @UiThread
  public PersonMainActivity2025117_ViewBinding(PersonMainActivity2025117 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any listed id is missing, or its view has the wrong class, the Utils lookups throw an
   * IllegalStateException that quotes the field description. The activity is then left partly
   * bound.
   */
  @UiThread
  public PersonMainActivity2025117_ViewBinding(final PersonMainActivity2025117 target, View source) {
    this.target = target;

    // Reused for each clickable entry: found once as a plain View, cast into the field,
    // remembered, and then given its listener.
    View view;
    // Fields without a click method (the nickname, avatar and title bar) are only looked up and
    // typed, with no listener.
    target.tv_top_nick = Utils.findRequiredViewAsType(source, R.id.tv_top_nick, "field 'tv_top_nick'", TextView.class);
    target.iv_top_tx = Utils.findRequiredViewAsType(source, R.id.iv_top_tx, "field 'iv_top_tx'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // The description names both the field and onViewClicked, so an error message shows that the
    // view was needed for both.
    view = Utils.findRequiredView(source, R.id.tv_top_jifen, "field 'tv_top_jifen' and method 'onViewClicked'");
    target.tv_top_jifen = Utils.castView(view, R.id.tv_top_jifen, "field 'tv_top_jifen'", TextView.class);
    tvTopJifenView = view;
    // Every listener forwards to the same target.onViewClicked(View). That method has to tell the
    // entries apart by the clicked view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_wdtw_line is only stored, while rel_wdtw just below also gets a click listener.
    target.iv_wdtw_line = Utils.findRequiredViewAsType(source, R.id.iv_wdtw_line, "field 'iv_wdtw_line'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_wdtw, "field 'rel_wdtw' and method 'onViewClicked'");
    target.rel_wdtw = Utils.castView(view, R.id.rel_wdtw, "field 'rel_wdtw'", RelativeLayout.class);
    relWdtwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for rel_gaojian: look up the view, cast it, remember it, and forward its
    // debounced clicks.
    view = Utils.findRequiredView(source, R.id.rel_gaojian, "field 'rel_gaojian' and method 'onViewClicked'");
    target.rel_gaojian = Utils.castView(view, R.id.rel_gaojian, "field 'rel_gaojian'", RelativeLayout.class);
    relGaojianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same for rel_jifen. Its remembered view is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.rel_jifen, "field 'rel_jifen' and method 'onViewClicked'");
    target.rel_jifen = Utils.castView(view, R.id.rel_jifen, "field 'rel_jifen'", RelativeLayout.class);
    relJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same for rel_renzheng.
    view = Utils.findRequiredView(source, R.id.rel_renzheng, "field 'rel_renzheng' and method 'onViewClicked'");
    target.rel_renzheng = Utils.castView(view, R.id.rel_renzheng, "field 'rel_renzheng'", RelativeLayout.class);
    relRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three rel_wlh* rows that follow are bound the same way, each with its own listener
    // instance.
    view = Utils.findRequiredView(source, R.id.rel_wlhdy, "field 'rel_wlhdy' and method 'onViewClicked'");
    target.rel_wlhdy = Utils.castView(view, R.id.rel_wlhdy, "field 'rel_wlhdy'", RelativeLayout.class);
    relWlhdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wlhdz, "field 'rel_wlhdz' and method 'onViewClicked'");
    target.rel_wlhdz = Utils.castView(view, R.id.rel_wlhdz, "field 'rel_wlhdz'", RelativeLayout.class);
    relWlhdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wlhsc, "field 'rel_wlhsc' and method 'onViewClicked'");
    target.rel_wlhsc = Utils.castView(view, R.id.rel_wlhsc, "field 'rel_wlhsc'", RelativeLayout.class);
    relWlhscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same for rel_jianyi, rel_fankui and rel_shezhi in turn.
    view = Utils.findRequiredView(source, R.id.rel_jianyi, "field 'rel_jianyi' and method 'onViewClicked'");
    target.rel_jianyi = Utils.castView(view, R.id.rel_jianyi, "field 'rel_jianyi'", RelativeLayout.class);
    relJianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_fankui, "field 'rel_fankui' and method 'onViewClicked'");
    target.rel_fankui = Utils.castView(view, R.id.rel_fankui, "field 'rel_fankui'", RelativeLayout.class);
    relFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_shezhi, "field 'rel_shezhi' and method 'onViewClicked'");
    target.rel_shezhi = Utils.castView(view, R.id.rel_shezhi, "field 'rel_shezhi'", RelativeLayout.class);
    relShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rel_qqbind is stored without a listener, so unbind only nulls its field.
    target.rel_qqbind = Utils.findRequiredViewAsType(source, R.id.rel_qqbind, "field 'rel_qqbind'", RelativeLayout.class);
    // The view with id btn_reg is stored in the field btn_out. Its listener reference goes in
    // btnRegView, which is the one unbind clears.
    view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btn_out' and method 'onViewClicked'");
    target.btn_out = Utils.castView(view, R.id.btn_reg, "field 'btn_out'", Button.class);
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four ll_* entries (ll_wdfx, ll_wdsc, ll_lljl, ll_yhgl) are bound the same way as the
    // rows above.
    view = Utils.findRequiredView(source, R.id.ll_wdfx, "field 'll_wdfx' and method 'onViewClicked'");
    target.ll_wdfx = Utils.castView(view, R.id.ll_wdfx, "field 'll_wdfx'", LinearLayout.class);
    llWdfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "field 'll_wdsc' and method 'onViewClicked'");
    target.ll_wdsc = Utils.castView(view, R.id.ll_wdsc, "field 'll_wdsc'", LinearLayout.class);
    llWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lljl, "field 'll_lljl' and method 'onViewClicked'");
    target.ll_lljl = Utils.castView(view, R.id.ll_lljl, "field 'll_lljl'", LinearLayout.class);
    llLljlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_yhgl is the last binding. Clicks on it reach onViewClicked like every other listed entry.
    view = Utils.findRequiredView(source, R.id.ll_yhgl, "field 'll_yhgl' and method 'onViewClicked'");
    target.ll_yhgl = Utils.castView(view, R.id.ll_yhgl, "field 'll_yhgl'", LinearLayout.class);
    llYhglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the views so the activity no longer holds them. This works once: the target is taken
   * and set to null before anything else is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonMainActivity2025117 target = this.target;
    // A second unbind, or one after a failed bind that never set target, ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field that the constructor set on the activity is nulled.
    target.tv_top_nick = null;
    target.iv_top_tx = null;
    target.titleBar = null;
    target.tv_top_jifen = null;
    target.iv_wdtw_line = null;
    target.rel_wdtw = null;
    target.rel_gaojian = null;
    target.rel_jifen = null;
    target.rel_renzheng = null;
    target.rel_wlhdy = null;
    target.rel_wlhdz = null;
    target.rel_wlhsc = null;
    target.rel_jianyi = null;
    target.rel_fankui = null;
    target.rel_shezhi = null;
    target.rel_qqbind = null;
    target.btn_out = null;
    target.ll_wdfx = null;
    target.ll_wdsc = null;
    target.ll_lljl = null;
    target.ll_yhgl = null;

    // Removing the listeners drops the anonymous listeners, which hold the target. The remembered
    // views are then released too.
    tvTopJifenView.setOnClickListener(null);
    tvTopJifenView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
    llLljlView.setOnClickListener(null);
    llLljlView = null;
    llWdfxView.setOnClickListener(null);
    llWdfxView = null;
    llWdscView.setOnClickListener(null);
    llWdscView = null;
    relGaojianView.setOnClickListener(null);
    relGaojianView = null;
    relWlhdyView.setOnClickListener(null);
    relWlhdyView = null;
    relWlhdzView.setOnClickListener(null);
    relWlhdzView = null;
    relWlhscView.setOnClickListener(null);
    relWlhscView = null;
    relWdtwView.setOnClickListener(null);
    relWdtwView = null;
    relJianyiView.setOnClickListener(null);
    relJianyiView = null;
    relFankuiView.setOnClickListener(null);
    relFankuiView = null;
    relShezhiView.setOnClickListener(null);
    relShezhiView = null;
    llYhglView.setOnClickListener(null);
    llYhglView = null;
    relRenzhengView.setOnClickListener(null);
    relRenzhengView = null;
    relJifenView.setOnClickListener(null);
    relJifenView = null;
  }
}
