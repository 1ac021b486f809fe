/*
 * Connects PersonSyetmeMainActivity's eleven view fields to views found by id under a root view,
 * and sets them to null in unbind(). The constructor runs the lookups in order and throws at the
 * first id that is missing or bound to a view of the wrong type. unbind() may run once; after that
 * target is null and a repeat call throws.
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

public class PersonSyetmeMainActivity_ViewBinding implements Unbinder {
  private PersonSyetmeMainActivity target;

  public PersonSyetmeMainActivity_ViewBinding(PersonSyetmeMainActivity target) {
    // The window's decor view is used as the root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonSyetmeMainActivity_ViewBinding(PersonSyetmeMainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.rel_cache = Utils.findRequiredViewAsType(source, R.id.rel_cache, "field 'rel_cache'", RelativeLayout.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
    target.rel_up = Utils.findRequiredViewAsType(source, R.id.rel_up, "field 'rel_up'", RelativeLayout.class);
    // iv_dd is the icon that the cache row shows and later clears with setImageResource(0).
    target.iv_dd = Utils.findRequiredViewAsType(source, R.id.iv_dd, "field 'iv_dd'", ImageView.class);
    target.rel_yhxy = Utils.findRequiredViewAsType(source, R.id.rel_yhxy, "field 'rel_yhxy'", RelativeLayout.class);
    target.rel_syxy = Utils.findRequiredViewAsType(source, R.id.rel_syxy, "field 'rel_syxy'", RelativeLayout.class);
    target.rel_ysxy = Utils.findRequiredViewAsType(source, R.id.rel_ysxy, "field 'rel_ysxy'", RelativeLayout.class);
    target.rel_yssz = Utils.findRequiredViewAsType(source, R.id.rel_yssz, "field 'rel_yssz'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonSyetmeMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check instead of setting
    // the fields to null again.
    this.target = null;

    target.titleBar = null;
    target.tv_version = null;
    target.rel_cache = null;
    target.tv_cache = null;
    target.tv_up = null;
    target.rel_up = null;
    target.iv_dd = null;
    target.rel_yhxy = null;
    target.rel_syxy = null;
    target.rel_ysxy = null;
    target.rel_yssz = null;
  }
}
