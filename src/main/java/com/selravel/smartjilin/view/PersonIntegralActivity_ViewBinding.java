/*
 * Looks up each @BindView target of PersonIntegralActivity in a view tree, assigns it to the
 * activity's field, and clears those fields again on unbind. The one-argument constructor searches
 * from the window's decor view, so it needs the content view to be set first. The two-argument
 * constructor searches any root view passed in. Each lookup uses findRequiredViewAsType, which
 * throws if the id is absent or the view has a different type.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonIntegralActivity_ViewBinding implements Unbinder {
  private PersonIntegralActivity target;

  public PersonIntegralActivity_ViewBinding(PersonIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonIntegralActivity_ViewBinding(PersonIntegralActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_grjf = Utils.findRequiredViewAsType(source, R.id.tv_grjf, "field 'tv_grjf'", TextView.class);
    target.tv_jfsc = Utils.findRequiredViewAsType(source, R.id.tv_jfsc, "field 'tv_jfsc'", TextView.class);
    target.rel_jfsc = Utils.findRequiredViewAsType(source, R.id.rel_jfsc, "field 'rel_jfsc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonIntegralActivity target = this.target;
    // unbind may run only once. target is nulled before the fields are cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv_list = null;
    target.refreshLayout = null;
    target.tv_grjf = null;
    target.tv_jfsc = null;
    target.rel_jfsc = null;
  }
}
