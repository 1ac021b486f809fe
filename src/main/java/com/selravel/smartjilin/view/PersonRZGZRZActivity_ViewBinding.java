/*
 * Finds each view the activity needs by id, writes it into the activity's fields and routes btn_ok
 * clicks to onViewClicked. unbind reverses this, clearing the fields and the click listener.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonRZGZRZActivity_ViewBinding implements Unbinder {
  private PersonRZGZRZActivity target;

  private View btnOkView;

  public PersonRZGZRZActivity_ViewBinding(PersonRZGZRZActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonRZGZRZActivity_ViewBinding(final PersonRZGZRZActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, so a
    // layout mismatch fails here, not later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv_n_ssdw = Utils.findRequiredViewAsType(source, R.id.tv_n_ssdw, "field 'tv_n_ssdw'", TextView.class);
    target.tv_n_ssbm = Utils.findRequiredViewAsType(source, R.id.tv_n_ssbm, "field 'tv_n_ssbm'", TextView.class);
    target.et_n_zsxm = Utils.findRequiredViewAsType(source, R.id.et_n_zsxm, "field 'et_n_zsxm'", EditText.class);
    target.rel_ssdw = Utils.findRequiredViewAsType(source, R.id.rel_ssdw, "field 'rel_ssdw'", RelativeLayout.class);
    target.rel_ssbm = Utils.findRequiredViewAsType(source, R.id.rel_ssbm, "field 'rel_ssbm'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    // Kept so unbind can detach the listener after the field on the target is cleared.
    btnOkView = view;
    // The debouncing listener ignores a click arriving right after another, limiting double
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonRZGZRZActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_n_ssdw = null;
    target.tv_n_ssbm = null;
    target.et_n_zsxm = null;
    target.rel_ssdw = null;
    target.rel_ssbm = null;
    target.btn_ok = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
