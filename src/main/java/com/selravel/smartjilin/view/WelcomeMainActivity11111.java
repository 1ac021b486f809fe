/*
 * Runs the app's splash screen. Duplicate launches finish at once, and a push-notification launch
 * is forwarded to the activity class named in its extras. A normal launch loads the splash image
 * and checks for a new version in parallel. The version result leads to check(), which shows the
 * privacy dialog or asks for location permission. The permission outcome starts a 3-second delayed
 * handler message that opens WelcomeADActivity, unless the skip button or a share tap cancels it
 * first. A location listener resolves the current city through a region lookup and writes the
 * result into LocalConfig's static fields.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.agreement.CountTimerAgreement;
import com.example.moduletools.agreement.PrivacyDialog;
import com.example.moduletools.agreement.SPUtil;
import com.example.moduletools.update.UpdateBtnCallBack;
import com.example.moduletools.update.UpdateVersion;
import com.example.moduletools.update.VersionBean;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.AppManager;
import com.example.moduletools.utils.AppUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseWelcomeActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CityBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.WelcomeBean;
import com.selravel.smartjilin.service.LocationService;
import com.selravel.smartjilin.umeng.UmApp;
import com.selravel.smartjilin.umeng.share.ShareContent;
import com.selravel.smartjilin.umeng.share.ShareUtils;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 启动页
 */
public class WelcomeMainActivity11111 extends BaseWelcomeActivity {
    private static final String TAG = "WelcomeMainActivity";
    private PrivacyDialog dialog;


    public static final int RECEIVE_TAG = 1;

    public static final int DIAGNOSTIC_TAG = 2;


    /**
     * Delay in milliseconds between the permission outcome and the automatic move to
     * WelcomeADActivity.
     */
    private static final int MESSAGE_TIME = 3000;

    /**
     * Code of the single delayed navigation message. removeImgTime removes only messages with this
     * code.
     */
    private static final int MESSAGE_START = 1;

    /**
     * getImg assigns this and getVersion then reassigns it. onDestroy cancels whichever
     * subscription it holds at that time.
     */
    Disposable disposable;

    @BindView(R.id.ivqd)
    ImageView ivqd;

    @BindView(R.id.tv_go)
    TextView tv_go;
    @BindView(R.id.tv_share)
    TextView tv_share;

    /**
     * The handler is built in a field initializer on the main thread, so the navigation runs on
     * the UI thread. Returning true marks the message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MESSAGE_START:
                    //开始跳转页面
                    ActivityUtil.startActivity(getAct(), WelcomeADActivity.class, null, true);
                    break;
            }
            return true;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppManager is what onBackPressed asks to exit the app on a second back press.
        AppManager.getInstance().addActivity(this);

    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_welcome_main;
    }


    @Override
    public void init() {
        //沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // The catch below logs any failure in this setup, including a bad class name from a push
        // launch. When it catches one, the skip button gets no listener.
        try {
            //判断是否多开
            if (!isTaskRoot()) {
                ActivityUtil.finishActivity(getAct());
                return;
            }

            // The system sets this flag when it brings an existing activity forward rather than
            // creating a fresh start. That case exits early in the same way.
            if ((getIntent() != null) && ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)) {
                ActivityUtil.finishActivity(getAct());
                return;
            }
            //刷新登录信息
            if (LocalConfig.isLogin()) {
                LocalConfig.getPersonInfo();
            }
            //判断是否正常启动  true 是被推送离线启动
            if (getIntent().getExtras() != null && getIntent().getExtras().getInt("ispush", 0) == 1) {
                MyLog.i(TAG, "被离线启动打开:" + getIntent().getStringExtra("body"));
                MyLog.i(TAG, "被离线启动要求打开的页面:" + getIntent().getStringExtra("clazz"));
                // Class.forName throws ClassNotFoundException for an unknown name, and a null
                // "clazz" makes it throw as well. Either exception lands in the catch below.
                Intent intent = new Intent(WelcomeMainActivity11111.this, Class.forName(getIntent().getStringExtra("clazz")));
                intent.putExtra("ispush", 1);
                intent.putExtra("body", getIntent().getStringExtra("body"));
                // The extras are copied so the target activity sees the same push flag and body.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                MyLog.i(TAG, "正常启动");
                getImg();
                getVersion();
            }
            tv_go.setBackground(ContextCompat.getDrawable(getCtx(), R.drawable.rounded_solid_welcome_r10));
            // Drawable alpha runs from 0 to 255, so 60 makes the background about 24% opaque.
            tv_go.getBackground().setAlpha(60);
            tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancels the pending delayed message so the skip does not cause a second
                    // navigation three seconds later.
                    removeImgTime();
                    //开始跳转页面
                    ActivityUtil.startActivity(getAct(), WelcomeADActivity.class, null, true);
                    MyLog.i(TAG, "点击跳过");
                }
            });
        } catch (Exception E) {
            E.printStackTrace();
            MyLog.i(TAG, "启动页异常:" + E.getMessage());
        }


    }

    /**
     * 获取图片
     */
    private void getImg() {
        // Only the first row of the response is used. A null result or an empty row list throws
        // inside the try, so the image view stays as the layout left it.
        disposable = EasyHttp.get(URL.Api_AppStartUp_AppGetList)
                .execute(new CallBackProxy<BaseAPI<WelcomeBean>, WelcomeBean>(new SimpleCallBack<WelcomeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_AppStartUp_AppGetList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(WelcomeBean data) {
                        try {
                                MyLog.i(TAG, "设置默认图片" + StringUtils.getImgUrl(data.getRows().get(0).getStart_up_pic_url()));
                                // The fixed substring marks one particular image. When the URL
                                // contains it, the share button is hidden, and any other image
                                // shows the share button.
                                MyLog.i(TAG, "是否默认启动图" + data.getRows().get(0).getStart_up_pic_url().contains("468720211012131659_2379"));
                                Glide.with(getCtx()).load(StringUtils.getImgUrl(data.getRows().get(0).getStart_up_pic_url())).into(ivqd);
                            ivqd.setVisibility(View.VISIBLE);
                            if(!data.getRows().get(0).getStart_up_pic_url().contains("468720211012131659_2379")){
                                tv_share.setVisibility(View.VISIBLE);
                                tv_share.setBackground(ContextCompat.getDrawable(getCtx(), R.drawable.rounded_solid_welcome_r10));
                                tv_share.getBackground().setAlpha(60);
                                // Tapping share cancels the countdown, so the user stays on the
                                // splash until they press skip. The same image URL serves as both
                                // the share link and the share image.
                                tv_share.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        removeImgTime();
                                        MyLog.i(TAG, "分享");
                                        ShareContent shareContent = new ShareContent();
                                        shareContent.UMengTitle = "纯图分享";
                                        shareContent.UmengURL = StringUtils.getImgUrl(data.getRows().get(0).getStart_up_pic_url());
                                        shareContent.UMengIMG =  StringUtils.getImgUrl(data.getRows().get(0).getStart_up_pic_url());
                                        shareContent.UMengContent = "纯图分享";
                                        shareContent.UMengType = "img";
                                        new ShareUtils(getAct(), shareContent).openShare();
                                    }
                                });
                            }else{
                                tv_share.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
                });
    }


    /**
     * 申请定位权限
     */
    private void getPermissions() {
        // Called only from check(). Both callbacks end in startImgTime, so the countdown starts
        // whether or not the user grants permission.
        XXPermissions.with(getCtx())
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The listener is registered even when the city is already known. The else
                        // branch then removes it again.
                        locationService = ProjectApp.getInstance().locationService;
                        //注册监听
                        locationService.registerListener(mListener);
                        // Location starts only while no city name is stored. Unlike onResume, this
                        // tests the name rather than the city ID.
                        if ("".equals(LocalConfig.LocalCity)) {
                            locationService.start();
                        } else {
                            locationService.unregisterListener(mListener);
                            locationService.stop();
                        }
                        startImgTime();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A denial stores the fallback name "本地" ("local") as the city, so later
                        // code that tests for an empty name skips locating.
                        LocalConfig.LocalCity = "本地";
                        MyLog.i(TAG, "拒绝定位权限:");
                        startImgTime();
                    }
                });

    }


    /***
     * handler延迟3秒
     */
    public void startImgTime() {
        // Each call queues another message. removeImgTime clears every queued copy, because they
        // all share one code.
        handler.sendEmptyMessageDelayed(MESSAGE_START, MESSAGE_TIME);
    }

    /***
     * 清除handler
     */
    public void removeImgTime() {
        if (handler != null) {
            handler.removeMessages(MESSAGE_START);
        }
    }


    private LocationService locationService;

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including the first one before permission is asked. Location
        // starts only while LocalCityID is still 0, meaning no region lookup has succeeded yet.
        locationService = ((ProjectApp) getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);

        if (LocalConfig.LocalCityID == 0) {
            locationService.start();
            MyLog.i(TAG, "启动定位");
        } else {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing drops the pending navigation. Nothing in onResume queues it again, so after a
        // pause during the countdown only the skip button moves on.
        removeImgTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listener is removed on every stop, and onResume registers it again.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // Removing the message first keeps the handler from starting WelcomeADActivity after this
        // activity is gone.
        removeImgTime();
        EasyHttp.cancelSubscription(disposable);
        UMShareAPI.get(this).release();
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed here.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        ActivityUtil.finishActivity(getAct());
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share library so a share started from this screen can report its
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * touchTime starts at 0, so the first back press always shows the toast. For example, pressing
     * at t=10000 ms shows the toast. A second press at 11500 ms gives a gap of 1500, which is
     * under 2000, so the app exits. A press at 12500 ms instead gives 2500 and shows the toast
     * again.
     */
    private long touchTime = 0;
    private long waitTime = 2000;

    /**
     * 双击返回键退出APP
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - touchTime) >= waitTime) {
            Toast.makeText(getCtx(), getResources().getString(R.string.SystemExit), Toast.LENGTH_SHORT).show();
            touchTime = currentTime;
        } else {
            MyLog.i(TAG, "在WelcomeMainActivity窗口结束APP");
            AppManager.getInstance().AppExit(this.getApplicationContext());
        }
    }

    private String SP_PRIVACY = "sp_privacy";
    private String SP_VERSION_CODE = "sp_version_code";
    private long currentVersionCode;
    private long versionCode;
    private boolean isCheckPrivacy = false;

    /**
     * The dialog is skipped only when the user accepted before and the stored version code matches
     * the installed one. A new app version therefore shows the policy again. On first run the
     * stored code defaults to 0 and the flag to false, so the dialog appears. The two casts run
     * before the try, so only failures from the calls inside it fall back to getPermissions.
     */
    private void check() {
        currentVersionCode = AppUtil.getAppVersionCode(getCtx());
        versionCode = (long) SPUtil.get(getCtx(), SP_VERSION_CODE, (long) 0);
        isCheckPrivacy = (boolean) SPUtil.get(getCtx(), SP_PRIVACY, false);
        try {
            if (isCheckPrivacy && (versionCode == currentVersionCode)) {
                getPermissions();
            } else {
                //弹出隐私政策
                showPrivacy();
            }
        } catch (Exception e) {
            getPermissions();
            e.printStackTrace();
        }
    }

    X5WebView mWebView;
    private ViewGroup mViewParent;

    /**
     * The web view fills the dialog's container and shows the agreement page. Exit saves the
     * refusal and closes this screen, and enter saves the acceptance and continues to the
     * permission request.
     */
    private void showPrivacy() {
        dialog = new PrivacyDialog(getCtx());
        mWebView = new X5WebView(getCtx(), null);
        mViewParent = dialog.findViewById(R.id.video_fullView);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        //加载页面设置
        mWebView.setWebView(getCtx());
        //加载网络页面设置
        mWebView.loadUrl(URL.url_xy_3);
        //左上角返回键点击回调
        mWebView.setLeftClickCallBack(new LeftClickCallBack() {
            @Override
            public void onLeftClickCallBack() {

            }
        });

        //页面finish回调
        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        //页面回调监听
        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        // Both buttons are looked up from the dialog's own layout, not from the activity.
        TextView tvExit = dialog.findViewById(R.id.btn_exit);
        TextView tvEnter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        getWindowManager();
        // The window is sized after show(): 90% of the screen width and 70% of its height. On a
        // 1080×2340 screen that gives 972×1638 pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * 0.9);
        params.height = (int) (dm.heightPixels * 0.7);
        dialog.getWindow().setAttributes(params);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The refusal is stored with the current version code. The flag stays false, so
                // the next launch shows the dialog again.
                SPUtil.put(getCtx(), SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(getCtx(), SP_PRIVACY, false);
                finish();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SPUtil.put(getCtx(), SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(getCtx(), SP_PRIVACY, true);
                // Initialization through UmApp waits until the user has accepted the policy.
                new UmApp().init(getCtx()).setSP();
                getPermissions();
            }
        });

        // Counts 6000 ms in 1000 ms steps and is handed the enter button.
        CountTimerAgreement timer = new CountTimerAgreement(getCtx(), 1000 * 6, 1000, tvEnter);
        timer.start();
    }


    /**
     * 城市ID
     */
    private void httpCity(String city, String area, String xXian, String xZhen) {
        // Only the city and area names go to the server. xXian and xZhen are only logged.
        GetRequest getRequest = EasyHttp.get(URL.Api_DmRegion_GetNameInfo);
        getRequest.params("city_name", city);
        getRequest.params("area_name", area);
        getRequest.execute(new CallBackProxy<BaseAPI<CityBean>, CityBean>(new SimpleCallBack<CityBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_DmRegion_GetNameInfo, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(CityBean bean) {
                // On success the region ID, display name and area ID become app-wide state. Once
                // LocalCityID is non-zero, later resumes no longer start location. On error
                // nothing is changed.
                LocalConfig.LocalCityID = bean.getRegion_id();
                LocalConfig.LocalCity = bean.getShow_name();
                LocalConfig.LocalAreaID = bean.getArea_id();
                MyLog.i(TAG, "当前定位城市:" + city);
                MyLog.i(TAG, "当前定位区域:" + area);
                MyLog.i(TAG, "当前定位县:" + xXian);
                MyLog.i(TAG, "当前定街道:" + xZhen);
                MyLog.i(TAG, "本地城市ID:" + LocalConfig.LocalCityID);
                MyLog.i(TAG, "本地区域ID:" + LocalConfig.LocalAreaID);
                MyLog.i(TAG, "本地城市名称:" + LocalConfig.LocalCity);

                MyLog.i(TAG, "定位成功刷新分类:");
            }
        }) {
        });
    }


    //===============================定位


    /**
     * 接收位置变化
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes and server errors are ignored and location keeps running. A usable fix
            // stops the service and triggers one region lookup.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("\nProvince : ");// 省份
                sb.append(location.getProvince());
                sb.append("\ncitycode : ");
                sb.append(location.getCityCode());
                sb.append("\ncity : ");
                sb.append(location.getCity());
                sb.append("\nDistrict : ");
                sb.append(location.getDistrict());
                sb.append("\nTown : ");
                sb.append(location.getTown());
                sb.append("\nStreet : ");
                sb.append(location.getStreet());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\nStreetNumber : ");
                sb.append(location.getStreetNumber());

                locationService.unregisterListener(mListener);
                locationService.stop();
                httpCity(location.getCity(), location.getDistrict(), location.getTown(), location.getStreet());
            }
        }

        /**
         * 连接热点消息
         * @param s message
         * @param i status
         */
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
        }

        /**
         * 定位诊断信息
         */
        public void onLocDiagnosticMessage(int locType, int diagnosticType,
                                           String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            // The text is chosen by the pair of location type and diagnostic code. Pairs not
            // listed add nothing after the prefix.
            if (locType == BDLocation.TypeNetWorkLocation) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeOffLineLocationFail) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
            locationService.unregisterListener(mListener);
            locationService.stop();

            LocalConfig.LocalCity = "本地";
            httpCity("", "", "", "");
        }


    };


    /**
     * 请求版本信息
     */
    private void getVersion() {
        // The server gets the platform and the installed version code. Every outcome, whether an
        // error, a rejected result or the update dialog's callback, ends in check(). The privacy,
        // permission and countdown flow therefore waits for this request.
        GetRequest getRequest = EasyHttp.get(URL.Api_DmEdition_ExitUpdate);
        getRequest.params("edition_model", "android");
        getRequest.params("edition_inner_code", String.valueOf(AppUtil.getAppVersionCode(this)));
        disposable = getRequest.execute(new CallBackProxy<BaseAPI<VersionBean>, VersionBean>(new SimpleCallBack<VersionBean>() {

            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_DmEdition_ExitUpdate, e.getCode(), e.getMessage());
                // Only error code 2000 shows the server's message to the user. All other errors
                // are logged and the flow still continues.
                if (e.getCode() == 2000) {
                    Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                check();

            }

            @Override
            public void onSuccess(VersionBean bean) {
                if (bean.success != false) {
                    // When an update is available, check() runs only after the update dialog calls
                    // its button callback.
                    new UpdateVersion(getCtx(), bean)
                            .setUpdateBtnCallBack(new UpdateBtnCallBack() {
                                @Override
                                public void onCallBack() {
                                    check();
                                }
                            });
                } else {
                    check();
                }

            }

        }) {
        });
    }


}
