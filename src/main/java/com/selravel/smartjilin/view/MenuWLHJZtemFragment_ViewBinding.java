/*
 * Fills the refresh layout, carousel container, carousel and list fields of a MenuWLHJZtemFragment
 * from its layout, and unbind nulls the same four fields. Each lookup throws, naming the field, if
 * the id is absent or the view has another type.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MenuWLHJZtemFragment_ViewBinding implements Unbinder {
  private MenuWLHJZtemFragment target;

  @UiThread
  public MenuWLHJZtemFragment_ViewBinding(MenuWLHJZtemFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuWLHJZtemFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment stops holding views once its layout is gone.
    target.refreshLayout = null;
    target.ll_banner = null;
    target.banner = null;
    target.rv_list = null;
  }
}
