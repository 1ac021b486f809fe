/*
 * Assigns MessageBoardQueryActivity's tab strip, ViewPager and title bar fields from the views
 * with ids indicator, vp_view and titleBar, searched under the window's decor view unless a source
 * view is given. unbind nulls all three fields and the stored target, so a second call finds the
 * target null and throws IllegalStateException instead of clearing again.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class MessageBoardQueryActivity_ViewBinding implements Unbinder {
  private MessageBoardQueryActivity target;

  public MessageBoardQueryActivity_ViewBinding(MessageBoardQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageBoardQueryActivity_ViewBinding(MessageBoardQueryActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MessageBoardQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vp_view = null;
    target.titleBar = null;
  }
}
