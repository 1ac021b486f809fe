/*
 * Publishes three dynamic launcher shortcuts. Each one is an ACTION_VIEW intent to TabHostActivity
 * that carries a navigation type under ShortcutNavigator.TYPE plus the extras for that type.
 * setupShortcuts builds each entry through createShortcut, fills its extras with one of the small
 * bundle builders, and hands the whole list to ShortcutManager in one call. The keys written here
 * must therefore match the ones ShortcutNavigator reads when a shortcut is tapped.
 */
package com.selravel.smartjilin.widget.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.TabHostActivity;

import java.util.ArrayList;
import java.util.List;

public class AppShortcutHelper {

    public static void setupShortcuts(Context context) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        // Without a ShortcutManager service nothing is published, and the shortcuts already on the
        // launcher stay as they are.
        if (shortcutManager == null) return;

        List<ShortcutInfo> shortcuts = new ArrayList<>();

        // 快捷方式1：市民留言板
        shortcuts.add(createShortcut(
                context,
                "message_board_shortcut",
                "市民留言板",
                R.mipmap.shortcut_message_board,
                ShortcutNavigator.TYPE_PAGE,
                createPageBundle("message_board")
        ));

        // 快捷方式2：查公交
        shortcuts.add(createShortcut(
                context,
                "bus_search_shortcut",
                "查公交",
                R.mipmap.shortcut_bus,
                ShortcutNavigator.TYPE_WEB_LINK,
                createWebLinkBundle("https://h5.pandabus.cn/jilin/busLinkNew/index.html#/busList?cityCode=jilin",
                        0)
        ));

        // 快捷方式3：找厕所
        shortcuts.add(createShortcut(
                context,
                "toilet_find_shortcut",
                "找厕所",
                R.mipmap.shortcut_find_toilet,
                ShortcutNavigator.TYPE_MINI_PROGRAM,
                createMiniProgramBundle(
                        "YOUR_MINI_PROGRAM_ID",
                        "pages/index/index"
                )
        ));

        // setDynamicShortcuts replaces the whole dynamic set, so any dynamic shortcut not in this
        // list is removed. Calling this again with the same ids simply republishes them.
        shortcutManager.setDynamicShortcuts(shortcuts);
    }

    /**
     * The type goes in as its own extra, and the bundle's keys are merged next to it on the same
     * intent. With a null bundle the intent holds only the type; ShortcutNavigator still
     * dispatches it, but each of its handlers then finds no parameters and does nothing. The short
     * and long labels get the same text.
     */
    private static ShortcutInfo createShortcut(Context context, String id,
                                               String shortLabel, int iconRes,
                                               String type, Bundle extras) {
        Intent intent = new Intent(context, TabHostActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra(ShortcutNavigator.TYPE, type);
        if (extras != null) intent.putExtras(extras);

        return new ShortcutInfo.Builder(context, id)
                .setShortLabel(shortLabel)
                .setLongLabel(shortLabel)
                .setIcon(Icon.createWithResource(context, iconRes))
                .setIntent(intent)
                .build();
    }

    private static Bundle createPageBundle(String pageKey) {
        Bundle bundle = new Bundle();
        bundle.putString(ShortcutNavigator.PARAM_PAGE_KEY, pageKey);
        return bundle;
    }

    /**
     * share is stored as an int under PARAM_SHARE. ShortcutNavigator reads it back with a default
     * of 0 and passes it unchanged to UrlRouter.handle.
     */
    private static Bundle createWebLinkBundle(String url, int share) {
        Bundle bundle = new Bundle();
        bundle.putString(ShortcutNavigator.PARAM_WEB_URL, url);
        bundle.putInt(ShortcutNavigator.PARAM_SHARE, share);
        return bundle;
    }

    private static Bundle createMiniProgramBundle(String miniId, String miniPath) {
        Bundle bundle = new Bundle();
        bundle.putString(ShortcutNavigator.PARAM_MINI_ID, miniId);
        bundle.putString(ShortcutNavigator.PARAM_MINI_PATH, miniPath);
        return bundle;
    }

    private static Bundle createActivityBundle(String activityClass) {
        Bundle bundle = new Bundle();
        bundle.putString(ShortcutNavigator.PARAM_ACTIVITY_CLASS, activityClass);
        return bundle;
    }
}
