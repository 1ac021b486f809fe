/*
 * Binds the views of PersonRZWLHRZActivity's layout to the activity's fields, and sends clicks on
 * three image views and the confirm button to the activity's single onViewClicked handler. The
 * constructor finds each view by id under the source view, casts it, stores it on the target and
 * keeps the clickable ones in its own fields. unbind later nulls the activity fields and detaches
 * those listeners. It may run only once per binding.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonRZWLHRZActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, so a second unbind throws instead of
   * silently doing nothing.
   */
  private PersonRZWLHRZActivity target;

  /**
   * The clickable views are kept here so unbind can still reach them after it has nulled the
   * target's fields.
   */
  private View yyzzClickView;
  private View sfzZmClickView;
  private View sfzFmClickView;
  private View okClickView;

  public PersonRZWLHRZActivity_ViewBinding(PersonRZWLHRZActivity target) {
    // Searches the whole window hierarchy through the decor view, so it must run after the content
    // view is set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PersonRZWLHRZActivity_ViewBinding(final PersonRZWLHRZActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_n_wlhmc = Utils.findRequiredViewAsType(source, R.id.et_n_wlhmc, "field 'et_n_wlhmc'", EditText.class);
    target.et_n_ztmc = Utils.findRequiredViewAsType(source, R.id.et_n_ztmc, "field 'et_n_ztmc'", EditText.class);
    target.et_n_yyzz = Utils.findRequiredViewAsType(source, R.id.et_n_yyzz, "field 'et_n_yyzz'", EditText.class);
    // Found once as a plain View so the same instance serves as the field value, the click source
    // and the stored handle for unbind.
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onViewClicked'");
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    yyzzClickView = view;
    // The debouncing listener drops a click that arrives before an earlier click's re-enable has
    // run; the clicked view is passed on so onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_n_frxm = Utils.findRequiredViewAsType(source, R.id.et_n_frxm, "field 'et_n_frxm'", EditText.class);
    target.et_n_frsfz = Utils.findRequiredViewAsType(source, R.id.et_n_frsfz, "field 'et_n_frsfz'", EditText.class);
    // Same pattern as iv_yyzz: field, stored click view and shared handler.
    view = Utils.findRequiredView(source, R.id.iv_sfz_zm, "field 'iv_sfz_zm' and method 'onViewClicked'");
    target.iv_sfz_zm = Utils.castView(view, R.id.iv_sfz_zm, "field 'iv_sfz_zm'", ImageView.class);
    sfzZmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_fm, "field 'iv_sfz_fm' and method 'onViewClicked'");
    target.iv_sfz_fm = Utils.castView(view, R.id.iv_sfz_fm, "field 'iv_sfz_fm'", ImageView.class);
    sfzFmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The confirm button also routes to onViewClicked, so that one method handles all four
    // clickable views.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonRZWLHRZActivity target = this.target;
    // Fails fast on a repeated unbind rather than dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_n_wlhmc = null;
    target.et_n_ztmc = null;
    target.et_n_yyzz = null;
    target.iv_yyzz = null;
    target.et_n_frxm = null;
    target.et_n_frsfz = null;
    target.iv_sfz_zm = null;
    target.iv_sfz_fm = null;
    target.btn_ok = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity; the views
    // themselves may outlive this binding.
    yyzzClickView.setOnClickListener(null);
    yyzzClickView = null;
    sfzZmClickView.setOnClickListener(null);
    sfzZmClickView = null;
    sfzFmClickView.setOnClickListener(null);
    sfzFmClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
