/*
 * Keeps a static registry of shortcut configurations keyed by id and turns it into the app's
 * dynamic launcher shortcuts on demand. Callers register or unregister ShortcutConfig entries and
 * then call updateDynamicShortcuts, which builds one ShortcutInfo per entry through createShortcut
 * and publishes them together. Registry changes do not reach the launcher until that call. The
 * registry is a plain static HashMap shared by every caller in the process.
 */
package com.selravel.smartjilin.widget.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Log;

import com.selravel.smartjilin.base.TabHostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppShortcutManager {

    // 快捷方式配置类
    public static class ShortcutConfig {
        private String id;
        private String label;
        private int iconResId;
        private String pageKey;

        public ShortcutConfig(String id, String label, int iconResId, String pageKey) {
            this.id = id;
            this.label = label;
            this.iconResId = iconResId;
            this.pageKey = pageKey;
        }

        public String getId() { return id; }
        public String getLabel() { return label; }
        public int getIconResId() { return iconResId; }
        public String getPageKey() { return pageKey; }
    }

    // 注册的快捷方式配置
    private static Map<String, ShortcutConfig> shortcutConfigs = new HashMap<>();

    /**
     * 注册快捷方式配置
     */
    public static void registerShortcut(ShortcutConfig config) {
        // A second config with the same id replaces the first, so each id appears at most once in
        // the registry.
        shortcutConfigs.put(config.getId(), config);
    }

    /**
     * 注销快捷方式配置
     */
    public static void unregisterShortcut(String shortcutId) {
        shortcutConfigs.remove(shortcutId);
    }

    /**
     * 清空所有快捷方式配置
     */
    public static void clearShortcuts() {
        shortcutConfigs.clear();
    }

    /**
     * 更新动态快捷方式列表
     */
    public static void updateDynamicShortcuts(Context context) {
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null) return;

            // With an empty registry the method returns before publishing. Unregistering or
            // clearing every config therefore leaves the previously published shortcuts in place
            // rather than removing them.
            if (shortcutConfigs.isEmpty()) {
                return;
            }

            // 创建快捷方式列表
            List<ShortcutInfo> shortcuts = new ArrayList<>();
            // HashMap iteration order does not follow registration order, so the launcher may
            // receive the shortcuts in any order.
            for (ShortcutConfig config : shortcutConfigs.values()) {
                ShortcutInfo shortcut = createShortcut(context, config);
                shortcuts.add(shortcut);
            }

            shortcutManager.setDynamicShortcuts(shortcuts);

        } catch (Exception e) {
            Log.e("Shortcut", "Failed to update shortcuts", e);
        }
    }

    /**
     * 创建快捷方式信息
     */
    private static ShortcutInfo createShortcut(Context context, ShortcutConfig config) {
        Intent intent = new Intent(context, TabHostActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK together with CLEAR_TOP means that if TabHostActivity is already in the task,
        // the activities above it are closed and it is brought to the top instead of a new copy
        // being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("target_page", config.getPageKey());
        intent.putExtra("shortcut_source", config.getId());

        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, config.getId())
                .setShortLabel(config.getLabel())
                .setLongLabel(config.getLabel())
                .setIntent(intent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                builder.setIcon(Icon.createWithResource(context, config.getIconResId()));
            } catch (Exception e) {
                Log.w("Shortcut", "Failed to create icon for: " + config.getId(), e);
            }
        }

        return builder.build();
    }

    /**
     * 获取快捷方式配置信息
     */
    public static ShortcutConfig getShortcutConfig(String shortcutId) {
        return shortcutConfigs.get(shortcutId);
    }
}
