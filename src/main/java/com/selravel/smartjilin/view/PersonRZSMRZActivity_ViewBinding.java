/*
 * Connects PersonRZSMRZActivity's annotated fields to views in a source view and sends clicks on
 * the two ID images and the submit button to onViewClicked. The one-argument constructor searches
 * the window's decor view. Each lookup names the field, so a missing or mistyped view fails with a
 * message naming it. unbind clears the fields and listeners and may run only once.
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

public class PersonRZSMRZActivity_ViewBinding implements Unbinder {
  private PersonRZSMRZActivity target;

  /**
   * References to the three clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131362432;

  private View view2131362431;

  private View view2131362006;

  public PersonRZSMRZActivity_ViewBinding(PersonRZSMRZActivity target) {
    // The decor view is the search root, so every bound id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonRZSMRZActivity_ViewBinding(final PersonRZSMRZActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_n_zsxm = Utils.findRequiredViewAsType(source, R.id.et_n_zsxm, "field 'et_n_zsxm'", EditText.class);
    target.et_n_sfzh = Utils.findRequiredViewAsType(source, R.id.et_n_sfzh, "field 'et_n_sfzh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sfz_zm, "field 'iv_sfz_zm' and method 'onViewClicked'");
    target.iv_sfz_zm = Utils.castView(view, R.id.iv_sfz_zm, "field 'iv_sfz_zm'", ImageView.class);
    view2131362432 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a double
    // tap does not open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_fm, "field 'iv_sfz_fm' and method 'onViewClicked'");
    target.iv_sfz_fm = Utils.castView(view, R.id.iv_sfz_fm, "field 'iv_sfz_fm'", ImageView.class);
    view2131362431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    view2131362006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonRZSMRZActivity target = this.target;
    // target is cleared before the fields are, so a second unbind call fails here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_n_zsxm = null;
    target.et_n_sfzh = null;
    target.iv_sfz_zm = null;
    target.iv_sfz_fm = null;
    target.btn_ok = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131362432.setOnClickListener(null);
    view2131362432 = null;
    view2131362431.setOnClickListener(null);
    view2131362431 = null;
    view2131362006.setOnClickListener(null);
    view2131362006 = null;
  }
}
