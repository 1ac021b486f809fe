/*
 * Fills WebAuditActivity's five annotated view fields from their layout ids and sets them to null
 * again on unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class WebAuditActivity_ViewBinding implements Unbinder {
  private WebAuditActivity target;

  public WebAuditActivity_ViewBinding(WebAuditActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebAuditActivity_ViewBinding(WebAuditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the typed lookups also check the view's class.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv_songshen = Utils.findRequiredViewAsType(source, R.id.tv_songshen, "field 'tv_songshen'", TextView.class);
    target.tv_tuihui = Utils.findRequiredViewAsType(source, R.id.tv_tuihui, "field 'tv_tuihui'", TextView.class);
    target.tv_tongguo = Utils.findRequiredViewAsType(source, R.id.tv_tongguo, "field 'tv_tongguo'", TextView.class);
  }

  @Override
  public void unbind() {
    WebAuditActivity target = this.target;
    // unbind can run only once; a second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleBar = null;
    target.tv_songshen = null;
    target.tv_tuihui = null;
    target.tv_tongguo = null;
  }
}
