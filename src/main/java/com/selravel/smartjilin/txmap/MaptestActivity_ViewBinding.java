/*
 * Binds MaptestActivity's tvAddress field to the view with the tvAddress id and clears it on
 * unbind. The one-argument constructor searches the window's decor view. Unbinding a second time
 * throws IllegalStateException because the target has already been cleared.
 */
package com.selravel.smartjilin.txmap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravel.smartjilin.R;

public class MaptestActivity_ViewBinding implements Unbinder {
  private MaptestActivity target;

  public MaptestActivity_ViewBinding(MaptestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaptestActivity_ViewBinding(MaptestActivity target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    MaptestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
  }
}
