/*
 * Carries out the action encoded in a launcher shortcut's intent on TabHostActivity.
 * handleShortcutNavigation checks for the type extra and posts a NavigationRunnable to the main
 * looper. If the activity is still alive, the runnable reads and removes the type and dispatches
 * to one of four handlers: open a web link through UrlRouter, launch a mini program through
 * WXLaunchMiniUtil, switch a tab, or start an activity by class name. The TYPE_* and PARAM_*
 * strings are the extra keys and values shared with the shortcut builders.
 */
package com.selravel.smartjilin.widget.shortcut;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.widget.UrlRouter;
import com.selravel.smartjilin.wxapi.WXLaunchMiniUtil;

public class ShortcutNavigator {

    // 基础常量
    public static final String TYPE = "target_type";
    public static final long DELAY = 1000;

    // 导航类型
    public static final String TYPE_PAGE = "page";
    public static final String TYPE_WEB_LINK = "web_link";
    public static final String TYPE_MINI_PROGRAM = "mini_program";
    public static final String TYPE_ACTIVITY = "activity";

    // 专用参数
    public static final String PARAM_PAGE_KEY = "page_key";
    public static final String PARAM_WEB_URL = "web_url";
    public static final String PARAM_SHARE = "share";
    public static final String PARAM_MINI_ID = "mini_id";
    public static final String PARAM_MINI_PATH = "mini_path";
    public static final String PARAM_ACTIVITY_CLASS = "activity_class";


    public static void handleShortcutNavigation(TabHostActivity activity, Intent shortcutIntent) {
        // A null intent, or one without a type extra, is a no-op.
        if (shortcutIntent == null || !shortcutIntent.hasExtra(TYPE)) return;

        // Navigation never runs inside this call. It is queued on the main thread and runs 100 ms
        // later, after the current message, such as the caller's lifecycle callback, has returned.
        new Handler(Looper.getMainLooper()).postDelayed(
                new NavigationRunnable(activity, shortcutIntent),
                100  // 100ms延迟
        );
    }

    private static class NavigationRunnable implements Runnable {
        private final TabHostActivity activity;
        private final Intent intent;
        private int attempt = 0;

        NavigationRunnable(TabHostActivity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public void run() {
            attempt++;
            // The activity may have been closed during the delay; if it is finishing or destroyed,
            // navigation is skipped entirely.
            if (activity.isFinishing() || activity.isDestroyed()) {
                Log.w("ShortcutNav", "Activity已销毁，取消导航");
                return;
            }

            executeNavigation();
        }

        private void executeNavigation() {
            String type = intent.getStringExtra(TYPE);
            // Removing the type consumes the intent: if the same intent reaches
            // handleShortcutNavigation again, hasExtra fails and the action is not replayed. A
            // type matching no case is dropped after removal.
            intent.removeExtra(TYPE);

            switch (type) {
                case TYPE_WEB_LINK:
                    handleWebLink();
                    break;
                case TYPE_MINI_PROGRAM:
                    handleMiniProgram();
                    break;
                case TYPE_PAGE:
                    handlePageNavigation();
                    break;
                case TYPE_ACTIVITY:
                    handleActivityNavigation();
                    break;
            }
        }

        private void handleWebLink() {
            String url = intent.getStringExtra(PARAM_WEB_URL);
            int share = intent.getIntExtra(PARAM_SHARE, 0);

            if (url != null) {
                // This runnable already runs on the main thread, so runOnUiThread executes the
                // action immediately instead of posting it again.
                activity.runOnUiThread(() -> {
                    UrlRouter.handle(activity, url, share);
                });
            }
        }

        private void handleMiniProgram() {
            String miniId = intent.getStringExtra(PARAM_MINI_ID);
            String miniPath = intent.getStringExtra(PARAM_MINI_PATH);

            if (miniId != null && miniPath != null) {
                activity.runOnUiThread(() -> {
                    WXLaunchMiniUtil miniUtil = new WXLaunchMiniUtil(activity, miniId, miniPath);
                    miniUtil.sendReq();
                });
            }
        }

        private void handlePageNavigation() {
            String pageKey = intent.getStringExtra(PARAM_PAGE_KEY);

            if (pageKey != null) {
                activity.runOnUiThread(() -> {
                    // Page keys map to fixed tab positions; for example, "message_board" gives 2.
                    // An unrecognised key leaves -1 and nothing changes, and a tab that is already
                    // current is not set again.
                    int tabIndex = -1;
                    switch (pageKey) {
                        case "news": tabIndex = 0; break;
                        case "videos": tabIndex = 1; break;
                        case "message_board": tabIndex = 2; break;
                        case "services": tabIndex = 3; break;
                        case "wusong": tabIndex = 4; break;
                    }

                    if (tabIndex != -1 && activity.getCurrentTabIndex() != tabIndex) {
                        activity.setCurrentTab(tabIndex);
                    }
                });
            }
        }

        private void handleActivityNavigation() {
            String className = intent.getStringExtra(PARAM_ACTIVITY_CLASS);

            if (className != null) {
                try {
                    // The class name is taken directly from the intent extra. If no such class
                    // exists, the failure is only logged; other exceptions from startActivity are
                    // not caught here.
                    Class<?> clazz = Class.forName(className);
                    Intent targetIntent = new Intent(activity, clazz);
                    activity.startActivity(targetIntent);
                } catch (ClassNotFoundException e) {
                    Log.e("ShortcutNav", "Activity未找到: " + className);
                }
            }
        }
    }
}
