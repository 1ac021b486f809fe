/*
 * Wires PersonMainActivity's layout views into its fields and sends clicks on eighteen of them to
 * the activity's single onViewClicked(View) handler, then undoes all of it in unbind. The
 * constructor looks up each view by id under the given root, casts it to the field's declared type
 * and assigns it. Six fields are only looked up. The other eighteen also get a debouncing click
 * listener and are kept in this object's own View fields. unbind may run only once: it nulls the
 * activity's 24 bound fields, then uses the kept references to detach every listener.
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

public class PersonMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private PersonMainActivity target;

  /**
   * This and the View fields below keep each clickable view, so unbind can still remove its
   * listener after the activity's own fields have been nulled. btnRegView holds the R.id.btn_reg
   * view that is also stored in target.btn_out.
   */
  private View tvTopJifenView;

  private View llYhglView;

  private View llWdscView;

  private View llWdfxView;

  private View llLljlView;

  private View relYqmView;

  private View relBdyqmView;

  private View relJifenView;

  private View relRenzhengView;

  private View relGaojianView;

  private View relWlhdyView;

  private View relWlhscView;

  private View relWlhdzView;

  private View relWdtwView;

  private View relFankuiView;

  private View relJianyiView;

  private View relShezhiView;

  private View btnRegView;

  /**
   * Uses the window's decor view as the search root, so every id must be reachable somewhere in
   * the activity's window. It delegates to the two-argument constructor, which does all the work.
   */
  @UiThread
  public PersonMainActivity_ViewBinding(PersonMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it, and the activity stays
   * reachable from those listeners until unbind removes them.
   */
  @UiThread
  public PersonMainActivity_ViewBinding(final PersonMainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast into the activity field, then
    // kept for unbind.
    View view;
    // findRequiredViewAsType throws, naming the quoted description, if the id is absent or the
    // view is not a TitleBar. A layout change that drops or retypes a view therefore fails here at
    // binding, not later on a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_top_jifen, "field 'tv_top_jifen' and method 'onViewClicked'");
    target.tv_top_jifen = Utils.castView(view, R.id.tv_top_jifen, "field 'tv_top_jifen'", TextView.class);
    tvTopJifenView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been let
    // through again, so a quick double tap reaches onViewClicked once. The clicked view is passed
    // on so the shared handler can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without a listener and are not kept in this object.
    target.tv_top_nick = Utils.findRequiredViewAsType(source, R.id.tv_top_nick, "field 'tv_top_nick'", TextView.class);
    target.iv_top_tx = Utils.findRequiredViewAsType(source, R.id.iv_top_tx, "field 'iv_top_tx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yhgl, "field 'll_yhgl' and method 'onViewClicked'");
    target.ll_yhgl = Utils.castView(view, R.id.ll_yhgl, "field 'll_yhgl'", LinearLayout.class);
    llYhglView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_wdfx, "field 'll_wdfx' and method 'onViewClicked'");
    target.ll_wdfx = Utils.castView(view, R.id.ll_wdfx, "field 'll_wdfx'", LinearLayout.class);
    llWdfxView = view;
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
    view = Utils.findRequiredView(source, R.id.rel_yqm, "field 'rel_yqm' and method 'onViewClicked'");
    target.rel_yqm = Utils.castView(view, R.id.rel_yqm, "field 'rel_yqm'", RelativeLayout.class);
    relYqmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_bdyqm, "field 'rel_bdyqm' and method 'onViewClicked'");
    target.rel_bdyqm = Utils.castView(view, R.id.rel_bdyqm, "field 'rel_bdyqm'", RelativeLayout.class);
    relBdyqmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_jifen, "field 'rel_jifen' and method 'onViewClicked'");
    target.rel_jifen = Utils.castView(view, R.id.rel_jifen, "field 'rel_jifen'", RelativeLayout.class);
    relJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_renzheng, "field 'rel_renzheng' and method 'onViewClicked'");
    target.rel_renzheng = Utils.castView(view, R.id.rel_renzheng, "field 'rel_renzheng'", RelativeLayout.class);
    relRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_gaojian, "field 'rel_gaojian' and method 'onViewClicked'");
    target.rel_gaojian = Utils.castView(view, R.id.rel_gaojian, "field 'rel_gaojian'", RelativeLayout.class);
    relGaojianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wlhdy, "field 'rel_wlhdy' and method 'onViewClicked'");
    target.rel_wlhdy = Utils.castView(view, R.id.rel_wlhdy, "field 'rel_wlhdy'", RelativeLayout.class);
    relWlhdyView = view;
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
    view = Utils.findRequiredView(source, R.id.rel_wlhdz, "field 'rel_wlhdz' and method 'onViewClicked'");
    target.rel_wlhdz = Utils.castView(view, R.id.rel_wlhdz, "field 'rel_wlhdz'", RelativeLayout.class);
    relWlhdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wdtw, "field 'rel_wdtw' and method 'onViewClicked'");
    target.rel_wdtw = Utils.castView(view, R.id.rel_wdtw, "field 'rel_wdtw'", RelativeLayout.class);
    relWdtwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_wdtw_line and rel_qqbind get no listener, so nothing here reacts to taps on them.
    target.iv_wdtw_line = Utils.findRequiredViewAsType(source, R.id.iv_wdtw_line, "field 'iv_wdtw_line'", ImageView.class);
    target.rel_qqbind = Utils.findRequiredViewAsType(source, R.id.rel_qqbind, "field 'rel_qqbind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_fankui, "field 'rel_fankui' and method 'onViewClicked'");
    target.rel_fankui = Utils.castView(view, R.id.rel_fankui, "field 'rel_fankui'", RelativeLayout.class);
    relFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_jianyi, "field 'rel_jianyi' and method 'onViewClicked'");
    target.rel_jianyi = Utils.castView(view, R.id.rel_jianyi, "field 'rel_jianyi'", RelativeLayout.class);
    relJianyiView = view;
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
    // The lookup id is btn_reg but the activity field is btn_out. The description string names the
    // field, so a missing btn_reg view is reported as field 'btn_out'.
    view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btn_out' and method 'onViewClicked'");
    target.btn_out = Utils.castView(view, R.id.btn_reg, "field 'btn_out'", Button.class);
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding. rel_caipu, like the other display-only views, gets no click listener.
    target.rel_caipu = Utils.findRequiredViewAsType(source, R.id.rel_caipu, "field 'rel_caipu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMainActivity target = this.target;
    // The first call sets target to null on the next line, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 bound fields are cleared, including those without listeners, in the same order they
    // were bound.
    target.titleBar = null;
    target.tv_top_jifen = null;
    target.tv_top_nick = null;
    target.iv_top_tx = null;
    target.ll_yhgl = null;
    target.ll_wdsc = null;
    target.ll_wdfx = null;
    target.ll_lljl = null;
    target.rel_yqm = null;
    target.rel_bdyqm = null;
    target.rel_jifen = null;
    target.rel_renzheng = null;
    target.rel_gaojian = null;
    target.rel_wlhdy = null;
    target.rel_wlhsc = null;
    target.rel_wlhdz = null;
    target.rel_wdtw = null;
    target.iv_wdtw_line = null;
    target.rel_qqbind = null;
    target.rel_fankui = null;
    target.rel_jianyi = null;
    target.rel_shezhi = null;
    target.btn_out = null;
    target.rel_caipu = null;

    // Detaching each listener drops that listener's captured reference to the activity. Each kept
    // view reference is then nulled, so this object holds no views either.
    tvTopJifenView.setOnClickListener(null);
    tvTopJifenView = null;
    llYhglView.setOnClickListener(null);
    llYhglView = null;
    llWdscView.setOnClickListener(null);
    llWdscView = null;
    llWdfxView.setOnClickListener(null);
    llWdfxView = null;
    llLljlView.setOnClickListener(null);
    llLljlView = null;
    relYqmView.setOnClickListener(null);
    relYqmView = null;
    relBdyqmView.setOnClickListener(null);
    relBdyqmView = null;
    relJifenView.setOnClickListener(null);
    relJifenView = null;
    relRenzhengView.setOnClickListener(null);
    relRenzhengView = null;
    relGaojianView.setOnClickListener(null);
    relGaojianView = null;
    relWlhdyView.setOnClickListener(null);
    relWlhdyView = null;
    relWlhscView.setOnClickListener(null);
    relWlhscView = null;
    relWlhdzView.setOnClickListener(null);
    relWlhdzView = null;
    relWdtwView.setOnClickListener(null);
    relWdtwView = null;
    relFankuiView.setOnClickListener(null);
    relFankuiView = null;
    relJianyiView.setOnClickListener(null);
    relJianyiView = null;
    relShezhiView.setOnClickListener(null);
    relShezhiView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
  }
}
