/*
 * Looks up the news activity's status view, title bar, toolbar, comment text, comment, favourite,
 * like and share icons and like-animation layout in a root view, and stores each in the activity's
 * fields. The one-argument constructor uses the window's decor view as that root. unbind sets all
 * nine fields back to null and may run only once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.sum.slike.SuperLikeLayout;

public class WebNewsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private WebNewsActivity target;

  public WebNewsActivity_ViewBinding(WebNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or has the wrong type. tool_bar uses the
   * optional lookup, so it stays null when the layout lacks it.
   */
  public WebNewsActivity_ViewBinding(WebNewsActivity target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tool_bar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'tool_bar'", RelativeLayout.class);
    target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    target.iv_pinglun = Utils.findRequiredViewAsType(source, R.id.iv_pinglun, "field 'iv_pinglun'", ImageView.class);
    target.iv_soucang = Utils.findRequiredViewAsType(source, R.id.iv_soucang, "field 'iv_soucang'", ImageView.class);
    target.iv_dianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'iv_dianzan'", ImageView.class);
    target.superLikeLayout = Utils.findRequiredViewAsType(source, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebNewsActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleBar = null;
    target.tool_bar = null;
    target.tv_pinglun = null;
    target.iv_pinglun = null;
    target.iv_soucang = null;
    target.iv_dianzan = null;
    target.superLikeLayout = null;
    target.iv_share = null;
  }
}
