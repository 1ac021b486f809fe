/*
 * Binds the activity's iv_middle_icon ImageView from a view tree and clears that reference on
 * unbind, using Butter Knife's Unbinder contract.
 */
package com.selravel.smartjilin.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravel.smartjilin.R;

public class TabHostActivity_ViewBinding implements Unbinder {
  private TabHostActivity target;

  public TabHostActivity_ViewBinding(TabHostActivity target) {
    // Without an explicit source, the lookup searches the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TabHostActivity_ViewBinding(TabHostActivity target, View source) {
    this.target = target;

    target.iv_middle_icon = Utils.findRequiredViewAsType(source, R.id.iv_middle_icon, "field 'iv_middle_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabHostActivity target = this.target;
    // Target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_middle_icon = null;
  }
}
