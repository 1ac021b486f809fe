/*
 * Stores six views of a WebWLHActivity, found by resource ID under a given root, into its fields,
 * and nulls them all again in unbind. Every lookup is required, so the activity's layout must
 * contain each of these IDs. unbind works once per binding; a second call throws.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.sum.slike.SuperLikeLayout;

public class WebWLHActivity_ViewBinding implements Unbinder {
  private WebWLHActivity target;

  public WebWLHActivity_ViewBinding(WebWLHActivity target) {
    // With no root given, the activity's decor view is searched, covering its entire content.
    this(target, target.getWindow().getDecorView());
  }

  public WebWLHActivity_ViewBinding(WebWLHActivity target, View source) {
    this.target = target;

    // statusView is kept as a plain View with no cast, since the activity only changes its
    // visibility.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.iv_soucang = Utils.findRequiredViewAsType(source, R.id.iv_soucang, "field 'iv_soucang'", ImageView.class);
    target.iv_dianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'iv_dianzan'", ImageView.class);
    target.superLikeLayout = Utils.findRequiredViewAsType(source, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebWLHActivity target = this.target;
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
