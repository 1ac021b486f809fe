package com.example.moduletools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备ID工具类
 */
public class DeviceIdUtil {
    private static final String SP_NAME = "device_id";
    private static final String KEY = "uuid";

    /**
     * The system's ANDROID_ID for this app. Where there is none (or the known emulator value
     * 9774d56d682e549c), a random UUID is made once and kept in SharedPreferences, so the same
     * value comes back on every later call.
     */
    public static String getDeviceId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
