/*
 * Binds the fragment's annotated view fields. The constructor finds each id in the source view,
 * checks its type and assigns it to the fragment's field. unbind clears the target and then sets
 * every one of those fields to null, and it can run only once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.widget.RelativeSwitcherViewLive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MenuVideoLiveItemFragment_ViewBinding implements Unbinder {
  private MenuVideoLiveItemFragment target;

  @UiThread
  public MenuVideoLiveItemFragment_ViewBinding(MenuVideoLiveItemFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has a different type; the quoted field name goes
    // into the error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_live_trailer = Utils.findRequiredViewAsType(source, R.id.ll_live_trailer, "field 'll_live_trailer'", LinearLayout.class);
    target.tv_yugao = Utils.findRequiredViewAsType(source, R.id.tv_yugao, "field 'tv_yugao'", TextView.class);
    target.switcherView_article = Utils.findRequiredViewAsType(source, R.id.switcherView_article, "field 'switcherView_article'", RelativeSwitcherViewLive.class);
    target.ll_current = Utils.findRequiredViewAsType(source, R.id.ll_current, "field 'll_current'", LinearLayout.class);
    target.rv_current_list = Utils.findRequiredViewAsType(source, R.id.rv_current_list, "field 'rv_current_list'", MaxRecyclerView.class);
    target.ll_live_top = Utils.findRequiredViewAsType(source, R.id.ll_live_top, "field 'll_live_top'", LinearLayout.class);
    target.rv_top_list = Utils.findRequiredViewAsType(source, R.id.rv_top_list, "field 'rv_top_list'", MaxRecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuVideoLiveItemFragment target = this.target;
    // A second unbind fails here, because the line below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code reading these fields sees null, which is what bindList's null
    // check on refreshLayout covers.
    target.refreshLayout = null;
    target.ll_live_trailer = null;
    target.tv_yugao = null;
    target.switcherView_article = null;
    target.ll_current = null;
    target.rv_current_list = null;
    target.ll_live_top = null;
    target.rv_top_list = null;
    target.rv_list = null;
  }
}
