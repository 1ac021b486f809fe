/*
 * Binds MenuHomeMatrixItemFragment's three view fields by id when constructed from the fragment
 * and its root view, using ButterKnife's required lookup, which fails if a view is missing or has
 * the wrong type. unbind nulls those fields and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravel.smartjilin.R;

public class MenuHomeMatrixItemFragment_ViewBinding implements Unbinder
{
  private MenuHomeMatrixItemFragment target;
  
  public MenuHomeMatrixItemFragment_ViewBinding(MenuHomeMatrixItemFragment target, View view)
  {
    this.target = target;
    target.tabContainer = Utils.findRequiredViewAsType(view, R.id.tab_container, "field 'tabContainer'", LinearLayout.class);
    target.imgView = Utils.findRequiredViewAsType(view, R.id.img, "field 'imgView'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);
  }
  
  public void unbind()
  {
    MenuHomeMatrixItemFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;
    target.tabContainer = null;
    target.imgView = null;
    target.webView = null;
  }
}
