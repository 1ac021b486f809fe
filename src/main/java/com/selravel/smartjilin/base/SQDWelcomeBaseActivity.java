/*
 * Base activity for the start screen that fills static values in SQDConstant: the save path and
 * disk cache settings for the bitmap loader, the OS release, the device id, the app version name,
 * the user id from a separate preferences file, and bucketed screen width and height. It also
 * passes resume and pause to two analytics services. getDisplay_2 sets the ScreenWidth value read
 * by judgeImageDisplayParameters and by the tab setup in SQDFragmentBaseActivity.
 */
package com.selravel.smartjilin.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.widget.Button;
import android.widget.TextView;

import com.selravel.smartjilin.constant.SQDConstant;
import com.example.moduletools.utils.MyLog;
import com.qdxwModel.afinal.activity.FinalActivity;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class SQDWelcomeBaseActivity extends FinalActivity {
    private static final int MY_PERMISSION_ACCESS_COARSE_LOCATION = 11;
    private static final int MY_PERMISSION_ACCESS_FINE_LOCATION = 12;
    private static final int MINIMUM_TIME = 10000;
    private static final int MINIMUM_DISTANCE = 50;
    String version;
    protected Button title_left_menu;
    protected TextView title_middle_titlename;
    protected Button title_right_menu;
    protected Typeface face;

    public void initCache() {
        // Falls back to internal app storage when external storage is not mounted; the disk cache
        // then sits under SaveFile + "/smartqd/logo" with a cap of 100 * 1024 * 1024 bytes, or 100
        // MiB.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            SQDConstant.SaveFile = getFilesDir().getPath();
        } else {
            SQDConstant.SaveFile = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        SQDConstant.finalBitmap.configDiskCachePath(SQDConstant.SaveFile + "/smartqd/logo");
        SQDConstant.finalBitmap.configDiskCacheSize(100 * 1024 * 1024);
        // Passes true, so only the debug-logging branch of initMTAConfig runs from here.
        initMTAConfig(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // These calls pair with the ones in onPause so each analytics service can track the
        // session.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    /**
     * MTA配置
     */
    private void initMTAConfig(boolean isDebugMode) {
        // With false, debug logging is off, runtime exceptions are captured and reports are sent
        // at app launch.
        if (isDebugMode) {
            //调试时，开启MTA日志开关，上线时，请关闭
            StatConfig.setDebugEnable(true);
        } else {
            /*基础配置*/
            StatConfig.setDebugEnable(false);

            /*高级配置*/
            //注册捕获run-time error的Handler
            StatConfig.setAutoExceptionCaught(true);
            StatReportStrategy strategy = StatReportStrategy.APP_LAUNCH;
            //设置日志发送策略在应用启动时发送
            StatConfig.setStatSendStrategy(strategy);
        }
    }

    public void initWelcomeImageUrlParameters() {
        try {
            // The returned value is not used here.
            judgeImageDisplayParameters();

            // 获取系统版本
            String device_model = android.os.Build.MODEL;
            String sdk = android.os.Build.VERSION.SDK;
            String release = android.os.Build.VERSION.RELEASE;
            SQDConstant.VERSION = release;

            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // getDeviceId can throw SecurityException without the phone-state permission; catching
            // it lets the version lookup below still run and leaves SQDConstant.DEVICE_ID as it
            // was.
            try {
                String device_id = tm.getDeviceId();
                SQDConstant.DEVICE_ID = device_id;
                MyLog.i("BaseActivity", "手机唯一标识符:" + device_id);
            } catch (SecurityException e) {
                MyLog.i("BaseActivity", "getDeviceId failed: " + e);
            }
            // An exception from any step in the outer try goes to the empty catch, which leaves
            // the values not yet set unchanged.
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            SQDConstant.Version = version;

        } catch (Exception e) {

        }
    }

    /**
     * 获取屏幕大小
     */
    @SuppressWarnings("deprecation")
    public void getDisplay_2() {

        // Width is rounded up to a bucket, so 600 becomes 720 and 1000 becomes 1080; a width over
        // 1080 becomes 1440 only when the height is over 1920, and 1080 otherwise.
        Display display = getWindowManager().getDefaultDisplay();
        if (display.getWidth() <= 540) {
            SQDConstant.ScreenWidth = 540;
        } else if (display.getWidth() > 540 && (display.getWidth() <= 720)) {
            SQDConstant.ScreenWidth = 720;
        } else if (display.getWidth() > 720 && (display.getWidth() <= 1080)) {
            SQDConstant.ScreenWidth = 1080;
        } else if (display.getWidth() > 1080 && display.getHeight() > 1920) {
            SQDConstant.ScreenWidth = 1440;
        } else {
            SQDConstant.ScreenWidth = 1080;
        }
        // A height of exactly 1812 is kept. Other heights round up to 960, 1280, 1920 or 2560; for
        // example, 1200 becomes 1280.
        if (display.getHeight() == 1812) {
            SQDConstant.ScreenHeight = 1812;
        } else if (display.getHeight() <= 960) {
            SQDConstant.ScreenHeight = 960;
        } else if (display.getHeight() > 960 && (display.getHeight() <= 1280)) {
            SQDConstant.ScreenHeight = 1280;
        } else if (display.getHeight() > 1280 && (display.getHeight() <= 1920)) {
            SQDConstant.ScreenHeight = 1920;
        } else if (display.getHeight() > 1920) {
            SQDConstant.ScreenHeight = 2560;
        } else {
            SQDConstant.ScreenHeight = 1920;
        }

    }

    /**
     * Every branch returns the first entry of WelcomeImageMessage, whatever the width.
     */
    public String judgeImageDisplayParameters() {
        if (SQDConstant.ScreenWidth >= 1080) {
            return SQDConstant.WelcomeImageMessage[0];
        } else if (SQDConstant.ScreenWidth >= 720 && SQDConstant.ScreenWidth <= 1080) {
            return SQDConstant.WelcomeImageMessage[0];
        } else if (SQDConstant.ScreenWidth >= 480 && SQDConstant.ScreenWidth <= 720) {
            return SQDConstant.WelcomeImageMessage[0];
        }
        return SQDConstant.WelcomeImageMessage[0];
    }

    protected void getUserData() {
        String logUserid = "";

        // Reads the "USERPASS" file, not "sqd_user_info"; a missing UserID sets LoginUserID to "".
        SharedPreferences pre = getSharedPreferences("USERPASS", Context.MODE_MULTI_PROCESS);
        logUserid = pre.getString("UserID", "");
        SQDConstant.LoginUserID = logUserid;
    }
}
