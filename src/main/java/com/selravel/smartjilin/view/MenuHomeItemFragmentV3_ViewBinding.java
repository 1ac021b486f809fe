/*
 * Connects twelve views of an inflated layout to fields of MenuHomeItemFragmentV3 and releases
 * them again in unbind. No view gets a listener here, so binding and unbinding only assign fields.
 * Each lookup casts to a fixed class, so the layout must declare a matching view type for every
 * id.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MenuHomeItemFragmentV3_ViewBinding implements Unbinder {
  private MenuHomeItemFragmentV3 target;

  public MenuHomeItemFragmentV3_ViewBinding(MenuHomeItemFragmentV3 target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong class. The quoted field
    // name is used only in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_server = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'll_server'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", MaxRecyclerView.class);
    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_server, "field 'rv_server'", MaxRecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    target.iv_zjz = Utils.findRequiredViewAsType(source, R.id.iv_zjz, "field 'iv_zjz'", ImageView.class);
    target.rel_city = Utils.findRequiredViewAsType(source, R.id.rel_city, "field 'rel_city'", RelativeLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_bd = Utils.findRequiredViewAsType(source, R.id.tv_bd, "field 'tv_bd'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views, so a second unbind call throws at the null check. The
    // fragment should not use these fields after unbind, because they are all null then.
    MenuHomeItemFragmentV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ll_banner = null;
    target.banner = null;
    target.ll_server = null;
    target.ll_top = null;
    target.rv_top = null;
    target.rv_server = null;
    target.rv_list = null;
    target.iv_zjz = null;
    target.rel_city = null;
    target.tv_city = null;
    target.tv_bd = null;
  }
}
