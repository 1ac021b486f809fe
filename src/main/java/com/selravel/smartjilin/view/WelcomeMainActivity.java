/*
 * Runs the splash screen's launch sequence. onCreate fires three requests that set the
 * invite-code, AI and TV flags in LocalConfig. init drops relaunches, routes push intents to their
 * target screen, and otherwise wires the skip button and checks stored privacy consent against the
 * current version code. Consent, whether stored or just given in the dialog, initialises the SDKs
 * and after 800 ms starts the version check. The version check leads to the startup-image request,
 * which either sends MESSAGE_START at once or posts it after 5 seconds. MESSAGE_START and the skip
 * button both end in navigateToAdActivity, and removeTimer drops any pending MESSAGE_START on
 * pause, destroy, skip and share.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.agreement.CountTimerAgreement;
import com.example.moduletools.agreement.PrivacyDialog;
import com.example.moduletools.agreement.SPUtil;
import com.example.moduletools.update.UpdateVersion;
import com.example.moduletools.update.VersionBean;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.AppManager;
import com.example.moduletools.utils.AppUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseWelcomeActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.DifferentBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.WelcomeBean;
import com.selravel.smartjilin.umeng.share.ShareContent;
import com.selravel.smartjilin.umeng.share.ShareUtilsNew;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class WelcomeMainActivity extends BaseWelcomeActivity {

    // 常量定义
    private static final String TAG = "WelcomeMainActivity";
    /**
     * Delay in milliseconds before the countdown fires MESSAGE_START for a non-default startup
     * image, so such an image stays up for 5 seconds.
     */
    private static final int MESSAGE_TIME = 5000;
    /**
     * The only message code the handler acts on; removeTimer clears pending messages of this code
     * alone.
     */
    private static final int MESSAGE_START = 1;
    /**
     * Double-back window in milliseconds: a second back press less than 2000 ms after the toast
     * exits the app.
     */
    private static final long WAIT_TIME = 2000;

    // 隐私相关常量
    private static final String SP_PRIVACY = "sp_privacy";
    /**
     * SPUtil keys for the consent answer and the version code it was stored under; a stored code
     * that differs from the installed one brings the dialog back.
     */
    private static final String SP_VERSION_CODE = "sp_version_code";

    // 控件
    @BindView(R.id.ivqd)
    ImageView ivqd;
    /**
     * Shown only for a non-default startup image, where it shares that image.
     */
    @BindView(R.id.tv_share)
    TextView tv_share;
    /**
     * Skip button: cancels the countdown and opens the ad screen at once.
     */
    @BindView(R.id.tv_go)
    TextView tv_go;

    /**
     * Holds the latest version-check or startup-image request for onDestroy; each new request
     * overwrites it, while the three flag requests are never stored here.
     */
    private Disposable disposable;
    /**
     * Created on the thread that builds the activity, so MESSAGE_START runs on the UI thread
     * whether it is sent at once or delayed; returning true marks every message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MESSAGE_START) {
                navigateToAdActivity();
            }
            return true;
        }
    });

    // 成员变量
    private PrivacyDialog dialog;
    /**
     * Set from a substring match on the startup image URL; when true there is no countdown and no
     * share button, and navigation is sent immediately.
     */
    private boolean isDefaultImage = false;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always land in the toast branch.
     */
    private long touchTime = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_welcome_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the window's own background drawable before the base class sets up the layout.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);

        // 初始化配置
        getYqm();
        getAIOpen();
        getTVOpen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any pending MESSAGE_START so a paused splash does not navigate on its own.
        removeTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 清理资源
        if (dialog != null) {
            dialog.dismiss();
        }
        removeTimer();
        // Disposes only the request last stored in disposable.
        EasyHttp.cancelSubscription(disposable);
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMeng share API used by handleShareAction.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void init() {
        initStatusBar();
        handleLaunchScenario();
    }

    // =======================================================================================
    // 初始化相关方法
    // =======================================================================================

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 处理各种启动场景
     */
    private void handleLaunchScenario() {
        // Any exception in the launch path falls back to opening the ad screen, so the splash is
        // not left without a way forward.
        try {
            // 检查是否需要结束Activity
            if (shouldTerminateActivity()) {
                return;
            }
            handlePushNotification();
            if (isFinishing()) { // a push handed on to its screen: no start sequence over it
                return;
            }
            initUIComponents();
            checkPrivacy();

        } catch (Exception e) {
            MyLog.e(TAG, "启动异常:" + e.getMessage());
            navigateToAdActivity();
        }
    }

    private boolean shouldTerminateActivity() {
        // A normal launch is the task root and was not brought to front; if either test fails, the
        // splash finishes and the launch path stops here.
        boolean isNormalLaunch = isTaskRoot() &&
                (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0;

        if (!isNormalLaunch) {
            ActivityUtil.finishActivity(getAct());
            return true;
        }
        return false;
    }

    private void handlePushNotification() {
        // getIntExtra defaults to 0, so only an explicit ispush of 1 counts as a push.
        if (getIntent().getExtras() != null && getIntent().getIntExtra("ispush", 0) == 1) {
            handlePushIntent();
        }
    }

    private void handlePushIntent() {
        try {
            // The target class name comes from the clazz extra. If it is missing or unknown,
            // Class.forName throws, the error is logged and finish is skipped, so
            // handleLaunchScenario continues with the normal start.
            Intent toIntent = new Intent(WelcomeMainActivity.this,
                    Class.forName(getIntent().getStringExtra("clazz")));
            toIntent.putExtra("ispush", 1);
            toIntent.putExtra("body", getIntent().getStringExtra("body"));
            // NEW_TASK lets the pushed screen start in a task of its own.
            toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(toIntent);
            finish();
        } catch (Exception e) {
            MyLog.e(TAG, "推送处理异常: " + e.getMessage());
        }
    }

    private void initUIComponents() {
        tv_go.setBackground(ContextCompat.getDrawable(getCtx(), R.drawable.rounded_solid_welcome_r10));
        // An alpha of 60 out of 255 leaves the rounded background mostly transparent.
        tv_go.getBackground().setAlpha(60);
        tv_go.setOnClickListener(v -> {
            // Cancels the countdown first so the delayed message cannot open the ad screen a
            // second time.
            removeTimer();
            navigateToAdActivity();
        });

        if (LocalConfig.isLogin()) {
            LocalConfig.getPersonInfo();
        }
    }

    private void navigateToAdActivity() {
        ActivityUtil.startActivity(getAct(), WelcomeADActivity.class, null, true);
    }

    // =======================================================================================
    // 隐私处理相关方法
    // =======================================================================================

    private void checkPrivacy() {
        // Consent counts only when it was agreed and the stored code equals the current one. For
        // example, stored 12 with the app now at 13 shows the dialog again even after an earlier
        // agreement.
        long currentVersionCode = AppUtil.getAppVersionCode(getCtx());
        // The casts rely on SPUtil returning a value of the same type as the default given, Long
        // for 0L and Boolean for false.
        long savedVersionCode = (Long) SPUtil.get(getCtx(), SP_VERSION_CODE, 0L);
        boolean hasAgreedPrivacy = (Boolean) SPUtil.get(getCtx(), SP_PRIVACY, false);

        if (hasAgreedPrivacy && savedVersionCode == currentVersionCode) {
            ProjectApp.getInstance().initPrivacySDKs();
            startCheckProcess();
        } else {
            showPrivacyDialog(currentVersionCode);
        }
    }

    private void showPrivacyDialog(long currentVersionCode) {
        dialog = new PrivacyDialog(getCtx());
        // A WebView created in code fills the dialog's video_fullView container and loads the
        // agreement page from URL.url_xy_3.
        ViewGroup full = dialog.findViewById(R.id.video_fullView);
        WebView linearLayout = new WebView(getCtx(), null);
        full.addView(linearLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.loadUrl(URL.url_xy_3);
        dialog.show();

        // The 90% by 70% screen size is applied after show(); for example, a 1080x2340 screen
        // gives 972x1638.
        adjustDialogSize();

        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = dialog.findViewById(R.id.btn_enter);

        btnExit.setOnClickListener(view -> handlePrivacyRejection(currentVersionCode));
        btnEnter.setOnClickListener(view -> handlePrivacyAcceptance(currentVersionCode));

        // Starts a 6-second countdown with 1-second ticks, bound to the enter button.
        new CountTimerAgreement(getCtx(), 6000, 1000, btnEnter).start();
    }

    private void adjustDialogSize() {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.9);
        lp.height = (int) (d.heightPixels * 0.7);
        dialog.getWindow().setAttributes(lp);
    }

    private void handlePrivacyRejection(long currentVersionCode) {
        // Rejection also stores the version code but with consent false, so the next launch asks
        // again. finish() then closes the splash without navigating anywhere.
        SPUtil.put(getCtx(), SP_VERSION_CODE, currentVersionCode);
        SPUtil.put(getCtx(), SP_PRIVACY, false);
        dialog.dismiss();
        finish();
    }

    private void handlePrivacyAcceptance(long currentVersionCode) {
        SPUtil.put(getCtx(), SP_VERSION_CODE, currentVersionCode);
        SPUtil.put(getCtx(), SP_PRIVACY, true);

        // Only the accept path writes uminit = "1" to the separate umeng preferences file; the
        // stored-consent path skips it.
        SharedPreferences sharedPreferences = getSharedPreferences("umeng", MODE_PRIVATE);
        sharedPreferences.edit().putString("uminit", "1").apply();

        // SDK initialisation happens only after consent is on record, here or in checkPrivacy.
        ProjectApp.getInstance().initPrivacySDKs();
        dialog.dismiss();
        startCheckProcess();
    }

    private void startCheckProcess() {
        // The 800 ms post goes through a separate main-looper handler, so removeTimer does not
        // cancel it.
        new Handler(Looper.getMainLooper()).postDelayed(this::checkVersion, 800);
    }

    // =======================================================================================
    // 版本检测相关方法
    // =======================================================================================

    private void checkVersion() {
        // Sends the platform "android" and the local version code. Errors and non-success replies
        // go straight to getStartupImage, while a successful reply hands getStartupImage to
        // UpdateVersion as its callback.
        disposable = EasyHttp.get(URL.Api_DmEdition_ExitUpdate)
                .params("edition_model", "android")
                .params("edition_inner_code", String.valueOf(AppUtil.getAppVersionCode(getCtx())))
                .execute(new CallBackProxy<BaseAPI<VersionBean>, VersionBean>(new SimpleCallBack<VersionBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmEdition_ExitUpdate, e.getCode(), e.getMessage());
                        // Only errors with code 2000 show their message in a toast; the
                        // startup-image step follows either way.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        getStartupImage();
                    }

                    @Override
                    public void onSuccess(VersionBean t) {
                        try {
                            if (t != null && t.getData() != null) {
                                // versionIs becomes true only when the local code is strictly
                                // greater than the server's. For example, local 15 and server 14
                                // gives true, and equal codes give false. A local code of 0 or
                                // less skips the comparison and leaves the flag unchanged.
                                if (AppUtil.getAppVersionCode(getCtx()) > 0) {
                                    // parseInt throws on a null or non-numeric code, which the
                                    // catch turns into versionIs = false before the response is
                                    // still handled.
                                    int tempVersion = Integer.parseInt(t.getData().getEDITION_INNER_CODE());
                                    long localVersion = AppUtil.getAppVersionCode(getCtx());
                                    MyLog.i(TAG, "本地版本号：" + localVersion);
                                    MyLog.i(TAG, "服务器版本号：" + tempVersion);
                                    LocalConfig.versionIs = localVersion > tempVersion;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LocalConfig.versionIs = false;
                        }
                        handleVersionResponse(t);
                    }
                }) {
                });
    }

    private void handleVersionResponse(VersionBean t) {
        try {
            if (t != null && t.success) {
                // Whether the flow reaches the startup image from here depends on UpdateVersion
                // invoking this callback.
                new UpdateVersion(getCtx(), t)
                        .setUpdateBtnCallBack(this::getStartupImage);
            } else {
                getStartupImage();
            }
        } catch (Exception e) {
            MyLog.e(TAG, "版本检查异常: " + e.getMessage());
            getStartupImage();
        }
    }

    // =======================================================================================
    // 启动图相关方法
    // =======================================================================================

    private void getStartupImage() {
        disposable = EasyHttp.get(URL.Api_AppStartUp_AppGetList)
                .execute(new CallBackProxy<BaseAPI<WelcomeBean>, WelcomeBean>(new SimpleCallBack<WelcomeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_AppStartUp_AppGetList, e.getCode(), e.getMessage());
                        handleDefaultImage();
                    }

                    @Override
                    public void onSuccess(WelcomeBean t) {
                        handleStartupImageResponse(t);
                    }
                }) {
                });
    }

    private void handleStartupImageResponse(WelcomeBean t) {
        try {
            // Only the first row is used; a null or empty list is handled as the default image.
            if (t != null && t.getRows() != null && !t.getRows().isEmpty()) {
                WelcomeBean.RowsBean row = t.getRows().get(0);
                String imageUrl = row.getStart_up_pic_url();
                // A null URL throws here and is caught below.
                isDefaultImage = imageUrl.contains("468720211012131659_2380");
                loadStartupImage(imageUrl);

                // The image is clickable only when start_up_click_is equals 1; the click opens
                // WebActivity with the row's web URL and passes false, where navigateToAdActivity
                // passes true.
                if (row.getStart_up_click_is() == 1) {
                    setupImageClick(row);
                }

                setupShareButton(t);

            } else {
                handleDefaultImage();
            }
        } catch (Exception e) {
            MyLog.e(TAG, "启动图处理异常: " + e.getMessage());
            handleDefaultImage();
        } finally {
            // Whichever branch ran, the finally block chooses the path from isDefaultImage: true
            // sends MESSAGE_START at once, and false starts the 5-second countdown.
            if (isDefaultImage) {
                handleDefaultImage();
            } else {
                handleNormalImage();
            }
        }
    }

    private void loadStartupImage(String imageUrl) {
        // Glide loads the address that StringUtils.getImgUrl gives for the row's picture URL into
        // ivqd.
        Glide.with(getCtx()).load(StringUtils.getImgUrl(imageUrl)).into(ivqd);
        ivqd.setVisibility(View.VISIBLE);
    }

    private void setupImageClick(WelcomeBean.RowsBean row) {
        ivqd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", row.getStart_up_web_url());
            ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
        });
    }

    private void setupShareButton(WelcomeBean t) {
        if (isDefaultImage) {
            tv_share.setVisibility(View.GONE);
        } else {
            tv_share.setVisibility(View.VISIBLE);
            tv_share.setBackground(ContextCompat.getDrawable(getCtx(), R.drawable.rounded_solid_welcome_r10));
            tv_share.getBackground().setAlpha(60);
            tv_share.setOnClickListener(v -> handleShareAction(t));
        }
    }

    private void handleDefaultImage() {
        MyLog.i(TAG, "默认启动图，立即跳转");
        // Clears any pending countdown before sending the message for immediate delivery.
        removeTimer();
        handler.sendEmptyMessage(MESSAGE_START);
    }

    private void handleNormalImage() {
        MyLog.i(TAG, "非默认启动图，启动倒计时");
        startTimer();
    }

    private void handleShareAction(WelcomeBean t) {
        // Sharing cancels the countdown so the ad screen does not open during the share flow.
        removeTimer();
        ShareContent content = new ShareContent();
        content.UMengTitle = "纯图分享";
        // The first row's picture serves as both the share link and the image, sent with type
        // "img".
        content.UmengURL = StringUtils.getImgUrl(t.getRows().get(0).getStart_up_pic_url());
        content.UMengIMG = StringUtils.getImgUrl(t.getRows().get(0).getStart_up_pic_url());
        content.UMengContent = "纯图分享";
        content.UMengType = "img";
        new ShareUtilsNew(getAct(), content).openShare();
    }

    // =======================================================================================
    // 定时器相关方法
    // =======================================================================================

    public void startTimer() {
        // Besides posting the delayed MESSAGE_START, this sets LocalConfig.LocalCity to "本地".
        LocalConfig.LocalCity = "本地";
        handler.sendEmptyMessageDelayed(MESSAGE_START, MESSAGE_TIME);
    }

    private void removeTimer() {
        if (handler != null) {
            handler.removeMessages(MESSAGE_START);
        }
    }

    // =======================================================================================
    // 应用退出相关方法
    // =======================================================================================

    @Override
    public void onBackPressed() {
        // The double-back exit applies only when the splash is the task root. For example, presses
        // at 10000 ms and 11500 ms exit the app, because 1500 is under 2000. A press at 12500 ms
        // after the first would show the toast again.
        if (this.isTaskRoot()) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - touchTime >= WAIT_TIME) {
                Toast.makeText(getCtx(), this.getResources().getString(R.string.SystemExit), Toast.LENGTH_SHORT).show();
                touchTime = currentTime;
            } else {
                exitAppSafely();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void exitAppSafely() {
        AppManager.getInstance().appExit(getApplicationContext());
    }

    // =======================================================================================
    // 功能开关相关方法
    // =======================================================================================

    /**
     * 设置邀请码开关
     */
    private void getYqm() {
        EasyHttp.get(URL.Api_SYSTEM_YQM)
                .execute(new CallBackProxy<BaseAPI<DifferentBean>, DifferentBean>(new SimpleCallBack<DifferentBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.WSRM_YQM = false;
                        LocalConfig.HttpLogErr(URL.Api_SYSTEM_YQM, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(DifferentBean t) {
                        try {
                            // equals on the literal is null-safe; a null response or any value
                            // other than "1" turns the flag off, just as an error does.
                            LocalConfig.WSRM_YQM = t != null && "1".equals(t.getDifferent_lbname());
                        } catch (Exception e) {
                            LocalConfig.WSRM_YQM = false;
                        }
                    }
                }) {
                });
    }

    /**
     * 设置AI开关
     */
    private void getAIOpen() {
        EasyHttp.get(URL.Api_SYSTEM_AI)
                .execute(new CallBackProxy<BaseAPI<DifferentBean>, DifferentBean>(new SimpleCallBack<DifferentBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.WSRM_AI = false;
                        LocalConfig.HttpLogErr(URL.Api_SYSTEM_AI, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(DifferentBean t) {
                        try {
                            // Same rule as the invite-code flag: only a different_lbname of "1"
                            // turns on WSRM_AI.
                            LocalConfig.WSRM_AI = t != null && "1".equals(t.getDifferent_lbname());
                        } catch (Exception e) {
                            LocalConfig.WSRM_AI = false;
                        }
                    }
                }) {
                });
    }

    /**
     * 设置TV开关
     */
    private void getTVOpen() {
        EasyHttp.get(URL.Api_SYSTEM_TV)
                .execute(new CallBackProxy<BaseAPI<DifferentBean>, DifferentBean>(new SimpleCallBack<DifferentBean>() {
                    @Override
                    public void onError(ApiException e) {
                        MyLog.i(TAG, "TV开关异常：");
                        LocalConfig.WSRM_TV = false;
                        LocalConfig.HttpLogErr(URL.Api_SYSTEM_TV, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(DifferentBean t) {
                        try {
                            MyLog.i(TAG, "TV开关：" + t.getDifferent_lbname());
                            // Same "1"-only rule, applied to WSRM_TV.
                            LocalConfig.WSRM_TV = t != null && "1".equals(t.getDifferent_lbname());
                            MyLog.i(TAG, "TV开关状态：" + t.getDifferent_lbname());
                        } catch (Exception e) {
                            LocalConfig.WSRM_TV = false;
                        }
                    }
                }) {
                });
    }

}
