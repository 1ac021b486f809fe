/*
 * Binds the views NewsSearchActivity needs by assigning them to its fields, and sets those fields
 * back to null on unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import scut.carson_ho.searchview.SearchView;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewsSearchActivity_ViewBinding(NewsSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field that failed.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.tv_del_all = Utils.findRequiredViewAsType(source, R.id.tv_del_all, "field 'tv_del_all'", TextView.class);
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", MaxRecyclerView.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", MaxRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    target.tv_not_search = Utils.findRequiredViewAsType(source, R.id.tv_not_search, "field 'tv_not_search'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSearchActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.ll_show = null;
    target.tv_del_all = null;
    target.rv_record = null;
    target.rv_hot = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.tv_not_search = null;
  }
}
