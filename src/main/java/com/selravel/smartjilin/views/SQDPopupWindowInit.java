/*
 * Builds a full-screen, focusable PopupWindow around a content view held in a static field. The
 * constructor must therefore run before Init, and each new instance replaces the view used by
 * every later Init.
 */
package com.selravel.smartjilin.views;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class SQDPopupWindowInit {
    private static View view;
    public SQDPopupWindowInit(View contentView) {
        view = contentView;
    }

    public static PopupWindow Init() {
        PopupWindow shareWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                true);
        shareWindow.setOutsideTouchable(true);
        return shareWindow;
    }
}
