/*
 * Finds each @BindView view of MenuCommunityFragment in the source view by id and assigns it to
 * the matching field; unbind later clears every one of those fields. The findRequired helpers
 * throw an exception naming the field when an id is absent or, for the typed lookups, when the
 * view has the wrong class.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.youth.banner.Banner;

public class MenuCommunityFragment_ViewBinding implements Unbinder {
  private MenuCommunityFragment target;

  public MenuCommunityFragment_ViewBinding(MenuCommunityFragment target, View source) {
    this.target = target;

    // status_bar_view is declared as a plain View, so it uses the untyped lookup and needs no
    // class check.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_server = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'll_server'", LinearLayout.class);
    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_server, "field 'rv_server'", MaxRecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    target.iv_xqdj = Utils.findRequiredViewAsType(source, R.id.iv_xqdj, "field 'iv_xqdj'", ImageView.class);
    target.iv_tsjy = Utils.findRequiredViewAsType(source, R.id.iv_tsjy, "field 'iv_tsjy'", ImageView.class);
    target.iv_guanggao = Utils.findRequiredViewAsType(source, R.id.iv_guanggao, "field 'iv_guanggao'", ImageView.class);
    target.rel_click = Utils.findRequiredViewAsType(source, R.id.rel_click, "field 'rel_click'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MenuCommunityFragment target = this.target;
    // A second call throws, because the first call clears target. target is nulled before the
    // fields, so the binding no longer refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.ll_banner = null;
    target.banner = null;
    target.ll_server = null;
    target.rv_server = null;
    target.rv_list = null;
    target.iv_xqdj = null;
    target.iv_tsjy = null;
    target.iv_guanggao = null;
    target.rel_click = null;
  }
}
