package com.selravel.smartjilin.wlq.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selravel.smartjilin.constant.SQDConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 本地数据: state the older screens share (home page sections kept from the welcome request, the
 * AR list, the title bar flag, scroll thresholds, push state) and the small helpers they call.
 */
public class RLocalData {
    private static final String TAG = "RLocalData";

    /** 顶部标题栏是否显示: the news screen starts with it shown. */
    public static boolean isTopShow = true;
    /** 1 while a news page has sent the user to log in; the next answer of that page resets it to 0. */
    public static int LOGIN_NEWS = 0;
    /** A scroll step (new y - old y) above this hides the title bar. */
    public static int ScrollUP = 20;
    /** A scroll step below this shows the title bar again. */
    public static int ScrollDOWN = -20;
    /** Set once the X5 core has finished loading. */
    public static boolean X5INIT = false;
    /** The AR list, with its pictures saved locally; null until it has been loaded. */
    public static ARBean mARData = null;
    /** 启动时申请的权限 */
    public static String[] mPrmission = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };
    /** 活动中心 entry of the home page answer. */
    public static HomePageBean.HdcenterBean sHDCenterBean = null;
    /** 投诉 entry of the home page answer. */
    public static HomePageBean.ComplaintBean sComplaintBean = null;
    /** 服务栏目 of the home page answer. */
    public static HomePageBean.ColumnBean sColumnBean = null;

    /** 将X5WebView 信息置空: forgets the push that opened the current web page. */
    public static void clearConstant() {
        SQDConstant.UmengPushValue = "";
        SQDConstant.UmengPushUrlValue = "";
        SQDConstant.UmengPushTitleValue = "";
    }

    /** 状态栏颜色: a white status bar with dark icons, as the older screens' title bars are white. */
    public static void setStatusBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= 23) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /** 获取文件扩展名: the text after the last '.', or the whole name when there is none. */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /** 当前版本名, "" when the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersionName: " + e.getMessage());
            return "";
        }
    }

    /** 下载网络图片 (blocking: call it off the main thread); null when it can't be had. */
    public static Bitmap GetImageInputStream(String imageurl) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageurl).openConnection();
            connection.setConnectTimeout(6000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            Log.e(TAG, "GetImageInputStream: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * 保存图片: writes the bitmap as {@code dir/name.png} (the folder is made when missing) and
     * returns the file's path, or "" when nothing could be written.
     */
    public static String SavaImage(String dir, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "SavaImage: " + e.getMessage());
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** 打印本地用户数据: logs what the user store ("sqd_user_info") holds now. */
    public static void LogLocalData(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("sqd_user_info", Context.MODE_MULTI_PROCESS);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Log.i(TAG, "本地数据 " + entry.getKey() + "=" + entry.getValue());
        }
    }
}
