package com.selravel.smartjilin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Small helpers of the legacy screens: sizes, number and date parsing, app and device facts, and
 * the device credentials sent with login and register.
 */
public class CommonUtils {
    private static final String DEVICE_PREFS = "sqd_device";
    private static String sqCode;

    /**
     * dp to pixels on this screen, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @return the number in text, or 0 when text is empty or not a whole number
     */
    public static int getInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return the number in text, or 0 when text is empty or not a number
     */
    public static double getDouble(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to a date; null when the text does not start with that pattern.
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return formatter.parse(strDate, new ParsePosition(0));
    }

    /**
     * A Unix time in seconds as "yyyy-MM-dd HH:mm"; text that is not a number is returned as it is.
     */
    public static String timestampToStr(String seconds) {
        return DateUtils.times(seconds);
    }

    /**
     * The app's version name, "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The root of the shared storage, ending in "/" so a file name can follow directly.
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }

    /**
     * Writes bitmap as JPEG to path, creating the folder when needed.
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * The id the legacy server knows this install by: the system's ANDROID_ID, or, where there is
     * none, a random id made once and kept in preferences.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && id.length() > 0) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        id = sp.getString("device_id", "");
        if (id.length() == 0) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /**
     * The one-time code of this run of the app (16 hex digits), sent as "sqcode" beside "sqtoken".
     */
    public static synchronized String getSQCode(Context context) {
        if (sqCode == null) {
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            sqCode = sb.toString();
        }
        return sqCode;
    }

    /**
     * The device credential sent as "sqtoken" (with "entype" = "AES"): the device id, AES
     * encrypted (ECB, PKCS5 padding) with the MD5 of the code getSQCode sends beside it, in Base64.
     * "" when it cannot be made.
     */
    public static String getSQToken(Context context) {
        try {
            byte[] key = MessageDigest.getInstance("MD5")
                    .digest(getSQCode(context).getBytes(Charset.forName("UTF-8")));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] token = cipher.doFinal(getDeviceId(context).getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(token, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
