/*
 * Connects the activity's six @BindView fields to views found by id under a root view and clears
 * them again on unbind. Every lookup is required, so a layout missing any id fails at construction
 * with the quoted field name in the message.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.sum.slike.SuperLikeLayout;

public class WebCommunityActivity_ViewBinding implements Unbinder {
  private WebCommunityActivity target;

  public WebCommunityActivity_ViewBinding(WebCommunityActivity target) {
    // Uses the window's decor view as root, so it must be called after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WebCommunityActivity_ViewBinding(WebCommunityActivity target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.iv_soucang = Utils.findRequiredViewAsType(source, R.id.iv_soucang, "field 'iv_soucang'", ImageView.class);
    target.iv_dianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'iv_dianzan'", ImageView.class);
    target.superLikeLayout = Utils.findRequiredViewAsType(source, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebCommunityActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleBar = null;
    target.iv_soucang = null;
    target.iv_dianzan = null;
    target.superLikeLayout = null;
    target.iv_share = null;
  }
}
