/*
 * Declares a postOnAnimation helper with an empty body, so calling it runs nothing.
 */
package com.selravel.smartjilin.views;

import android.view.View;

public class Compat {
    private static final int SIXTY_FPS_INTERVAL = 1000 / 60;

    // 不执行任何操作
    public static void postOnAnimation(View view, Runnable r) {
    }

}
