/*
 * Sets up process-wide services when the application starts and holds shared state for the rest of
 * the app. onCreate records the running object as the singleton and opens the "wlqdata"
 * preferences. It then configures the EasyHttp client and starts the consent-gated SDKs only if
 * the "umeng" preferences already hold consent. After that it installs pull-to-refresh defaults,
 * requests the server theme and registers launcher shortcuts. initPrivacySDKs is guarded by a
 * static flag, so the Umeng, X5 and Tencent Map setup runs at most once per process, whichever
 * path reaches it first.
 */
package com.selravel.smartjilin.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.smarerefresh.DynamicTimeFormat;
import com.example.moduletools.utils.MyLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CityAreaBean;
import com.selravel.smartjilin.model.DifferentBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.model.SkinConfig;
import com.selravel.smartjilin.service.LocationService;
import com.selravel.smartjilin.umeng.UmApp;
import com.selravel.smartjilin.webview.X5ProcessInitService;
import com.selravel.smartjilin.widget.shortcut.AppShortcutHelper;
import com.selravel.smartjilin.widget.timereporter.ProcessUtils;
import com.selravel.smartjilin.widget.timereporter.TimeReporter;
import com.selravel.smartjilin.widget.timereporter.TimeReporterConfig;
import com.selravel.smartjilin.widget.timereporter.TimeReporterLogger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xutil.XUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.utils.HttpLog;

import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 项目应用类，负责应用初始化和全局资源管理
 */
public class ProjectApp extends Application {

    private String TAG = "ProjectApplication";

    private static ProjectApp instance;
    private Context mContext;
    /**
     * Key in the "umeng" preferences file; only the value "1" counts as stored consent in
     * umengPrivacyCheck.
     */
    private static final String SP_UMENG_INIT = "uminit";
    private SharedPreferences mSharedPreferences;
    private static boolean sInitialized;
    /**
     * Static, so it holds for the whole process across repeated initPrivacySDKs calls. It is set
     * only after umengInit, initX5 and initTencentMap have all returned.
     */
    private static boolean sSDKInitialized;
    /**
     * Kept only in memory, so this list and NewsTxt are lost when the process ends, unlike the
     * user data and city, which go to SharedPreferences.
     */
    ArrayList<String> webViewTXTList = new ArrayList<String>();
    PersonBean userBean = new PersonBean();
    String NewsTxt = "";
    public LocationService locationService;

    /**
     * Double-checked lazy access. Once onCreate has run, this returns the running application
     * object, because onCreate assigns instance itself.
     */
    public static ProjectApp getInstance() {
        if (instance == null) {
            synchronized (ProjectApp.class) {
                if (instance == null) {
                    instance = new ProjectApp();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //友盟初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "WuSongRM");
        instance = this;
        mContext = getApplicationContext();
        // Must be opened before saveUserData, getUserData or clearUserData is used, since they
        // read this field without a null check.
        mSharedPreferences = mContext.getSharedPreferences("wlqdata", MODE_PRIVATE);
        locationService = new LocationService(mContext);
        // Runs before getSkin, which sends its request through the EasyHttp client configured in
        // httpInit.
        httpInit();
        // Starts the consent-gated SDKs now only if consent was saved earlier; otherwise they are
        // not started from onCreate.
        umengPrivacyCheck();
        initSmartRefres();
        getSkin();
        
        // 初始化应用快捷入口
        initAppShortcuts();
        
        Fresco.initialize(mContext);
        XUtil.init(mContext);
    }

    /**
     * 初始化需要隐私授权的SDK
     */
    public void initPrivacySDKs() {
        // Makes repeat calls no-ops, so the SDKs and TimeReporter are not set up twice in one
        // process.
        if (sSDKInitialized) {
            return;
        }

        umengInit();
        initX5();
        initTencentMap();
        // Set after the three SDK calls. If one of them throws, the flag stays false and a later
        // call repeats all three.
        sSDKInitialized = true;

        // 启用测试模式
        TimeReporterConfig.MOCK_MODE = true; 
        // 关闭日志
        TimeReporterLogger.setLogEnabled(false); 

        // TimeReporter is started only in the main process; other processes just log that they
        // skipped it.
        if (ProcessUtils.isMainProcess(this)) {
            String processName = ProcessUtils.getProcessInfo(this);
            String transactionId = TimeReporterLogger.generateTransactionId();
            TimeReporterLogger.logProcessCheck(TAG, transactionId, "主进程", "主进程启动，初始化上报系统 | " + processName);
            TimeReporter.start(this);
        } else {
            String processName = ProcessUtils.getProcessInfo(this);
            String transactionId = TimeReporterLogger.generateTransactionId();
            TimeReporterLogger.logProcessCheck(TAG, transactionId, "非主进程", "非主进程启动，跳过上报系统初始化 | " + processName);
        }
    }
    /** 检查是否已初始化友盟 */
    private void umengPrivacyCheck() {
        // Reads from the separate "umeng" file, not "wlqdata". A missing key falls back to the
        // default and fails the check below, so the SDKs stay off.
        SharedPreferences sp = getSharedPreferences("umeng", MODE_PRIVATE);
        String savedConsent = sp.getString(SP_UMENG_INIT, "");
        if (!"1".equals(savedConsent)) {
            return; // 未授权
        }
        initPrivacySDKs();
    }

    public void umengInit() {
        // Hands the application context to UmApp and then lets it record its own preference state
        // through setSP.
        new UmApp()
                .init(mContext)
                .setSP();
    }

    /** 初始化腾讯地图 */
    public void initTencentMap() {
        // Both privacy agreements are declared before start, so the map SDK is launched only after
        // consent has been set.
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentMapInitializer.setAgreePrivacy(getContext(), true);
        TencentMapInitializer.start(getContext());
    }

    public void initX5() {
        // Returns early in any process other than the main one, which also skips the download
        // settings, listener and environment init below.
        if (!startX5WebProcessPreinitService()) {
            return;
        }
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setCoreMinVersion(46110);
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.i(TAG, "onDownloadFinished: " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.i(TAG, "onInstallFinished: " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.i(TAG, "Core Downloading: " + i);
            }
        });
        // The callback only logs the view-init result; the core-init hook does nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.i(TAG, "onViewInitFinished: " + b);
            }
        };
        QbSdk.initX5Environment(this, cb);
    }

    /**
     * 初始化SmartRefreshLayout全局配置
     * 设置默认刷新控件样式和行为
     */
    private void initSmartRefres() {
        // Applied to every SmartRefreshLayout created after this point, before its header and
        // footer are built.
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                layout.setEnableOverScrollDrag(false);
                layout.setEnableOverScrollBounce(true);
                layout.setEnableLoadMoreWhenContentNotFull(true);
                layout.setEnableScrollContentWhenRefreshed(false);
                // colorPrimary is used as the background colour and white as the accent for
                // headers and footers.
                layout.setPrimaryColorsId(com.selravel.smartjilin.R.color.colorPrimary,android.R.color.white);
                layout.setFooterMaxDragRate(2.0f);
                layout.setFooterHeight(45);
            }
        });

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setEnableHeaderTranslationContent(true);
                ClassicsHeader header = new ClassicsHeader(context);
                // The header shows its last-refresh time through the "更新于 %s" template, with %s
                // filled in by DynamicTimeFormat.
                header.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
                return header;
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                // FixedBehind keeps the footer still behind the content while the content slides
                // up during load-more.
                footer.setSpinnerStyle(SpinnerStyle.FixedBehind);
                // Colour and drawable are resolved from the application context held in mContext
                // rather than from the layout's context.
                footer.setAccentColor(ContextCompat.getColor(mContext, com.selravel.smartjilin.R.color.line_d));
                Drawable puzzleDrawable = ContextCompat.getDrawable(mContext, com.selravel.smartjilin.R.drawable.ic_progress_puzzle);
                footer.setProgressDrawable(puzzleDrawable);
                return footer;
            }
        });
    }

    class SafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // Delegates the decision entirely to the platform's default HttpsURLConnection
            // verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

    public static class UnSafeHostnameVerifier implements HostnameVerifier {
        private final String host;

        public UnSafeHostnameVerifier(String host) {
            this.host = host;
            HttpLog.i("###############　UnSafeHostnameVerifier " + host);
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            HttpLog.i("############### verify " + hostname + " " + this.host);
            // Accepts when the configured host string is non-empty and contains the requested
            // hostname as a substring. For example, host "alpha,beta" with hostname "beta" returns
            // true, while hostname "gamma" returns false.
            return null != this.host && !"".equals(this.host) && this.host.contains(hostname);
        }
    }

    /**
     * 初始化网络请求服务
     */
    private void httpInit() {
        //网络请求 初始化
        EasyHttp.init(this);
        //默认参数
        String baseApi = URL.root;
        // Every request carries this fixed User-Agent value. The params object stays empty, so no
        // common parameters are actually added.
        final HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", "5678");
        final HttpParams params = new HttpParams();
        // Reads and writes may take 60000 ms, while connecting is limited to 5000 ms. A failed
        // request is retried up to 3 times, starting 500 ms apart, with the interval growing by
        // 500 ms per further retry. The disk cache is capped at 100 * 1024 * 1024 = 104857600
        // bytes.
        EasyHttp.getInstance()
                //开来调试模式可看到请求过程，服务器返回结果，若OkGo崩溃,可注释此行代码
                .debug("EasyHttp", true)
                //设置超时时间
                .setReadTimeOut(60 * 1000)
                .setWriteTimeOut(60 * 1000)
                .setConnectTimeout(5000)
                //全局的重连次数
                .setRetryCount(3)
                //全局的重连间隔时间
                .setRetryDelay(500)
                //全局自增的重试间隔时间
                .setRetryIncreaseDelay(500)
                //全局baseurl
                .setBaseUrl(baseApi)
                .setCacheDiskConverter(new SerializableDiskConverter())//默认缓存使用序列化转化
                .setCacheMaxSize(100 * 1024 * 1024)//默认缓存最大大小为100M
                .setCacheVersion(1)//默认缓存的版本是1,如果版本发生变化,会清除之前的缓存
                .setCertificates()
                .addInterceptor(new ApiSignInterceptor())
                .addCommonHeaders(headers)//设置全局公共头
                .addCommonParams(params);//设置全局公共参数

    }

    /** 更新用户數據 */
    public void saveUserData(PersonBean bean) {
        // Serialises the whole bean to JSON and replaces whatever was stored under "UserData"
        // before.
        mSharedPreferences.edit().putString("UserData", new Gson().toJson(bean)).apply();
    }


    /** 获取用户数据 */
    public PersonBean getUserData() {
        String json = mSharedPreferences.getString("UserData", "");
        // Parses a fresh object on every call and also keeps it in userBean, overwriting the
        // previous one.
        userBean = new Gson().fromJson(json, PersonBean.class);
        return userBean;
    }

    /** 清除用户数据 */
    public void clearUserData() {
        // Clears by storing an empty string; the "UserData" key itself stays in the file.
        mSharedPreferences.edit().putString("UserData", "").apply();
    }


    /**修改城市*/
    public void setCity(String city) {
        // City is kept in its own "localCity" file under a key of the same name, separate from the
        // user data.
        SharedPreferences sp = getSharedPreferences("localCity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("localCity", city);
        editor.apply();
    }


    /**获取选择城市*/

    public String getCity() {
        SharedPreferences sp = getSharedPreferences("localCity", MODE_PRIVATE);
        // Returns "吉林" when no city has been saved yet.
        String city = sp.getString("localCity", "吉林");
        return city;
    }


    //获取区域
    private void getArea(){
        GetRequest getRequest = EasyHttp.get(URL.Api_DmRegionArea_GetList)
                .params("rows", "1000")
                .params("page", "1")
                .params("search_name", "")
                .params("search_region_id", "1");
        getRequest.execute(new CallBackProxy<BaseAPI<CityAreaBean>, CityAreaBean>(new SimpleCallBack<CityAreaBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_DmRegionArea_GetList,e.getCode(),e.getMessage());
            }
            @Override
            public void onSuccess(CityAreaBean bean) {
                LocalConfig.sAreaBean = new CityAreaBean();
                LocalConfig.sAreaBean = bean;
                LocalConfig.areaList.clear();
                for (int i=0;i<bean.getRows().size();i++){
                    LocalConfig.areaList.add(bean.getRows().get(i).getArea_name());
                }
                MyLog.i(TAG,"区域加载完成");
            }
        }) {});
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after super.attachBaseContext, because MultiDex needs the base context already
        // attached.
        MultiDex.install(this);
    }

    //全局函数 设置网页数量
    public void setwebViewTXTList(ArrayList<String> aInList) {
        // Stores the caller's list object itself, so later changes the caller makes to it are
        // visible through getWebViewTXTList.
        this.webViewTXTList = aInList;
    }
    //全局函数 获取网页数量
    public ArrayList<String> getWebViewTXTList() {
        return this.webViewTXTList;
    }

    //全局函数 设置新闻内容
    public void setNewsTxt(String aInTxt){
        this.NewsTxt = aInTxt;
    }
    //全局函数 获取新闻内容
    public String getNewsTxt(){
        return this.NewsTxt;
    }

    /**
     * 获取主题信息
     */
    private void getSkin() {
        // Resets to theme state 0 and applies it before the request, so a theme is in place until
        // the server answers. The error path falls back to the same state 0.
        SkinConfig.themesState = 0;
        SkinConfig.setMainThemes();
        GetRequest getRequest = EasyHttp.get(URL.Api_SYSTEM_SKIN);
        getRequest.execute(new CallBackProxy<BaseAPI<DifferentBean>, DifferentBean>(new SimpleCallBack<DifferentBean>() {
            @Override
            public void onError(ApiException e) {
                SkinConfig.themesState = 0;
                SkinConfig.setMainThemes();
                LocalConfig.HttpLogErr(URL.Api_SYSTEM_SKIN, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(DifferentBean bean) {

                // The server's different_lbid string is parsed to an int and becomes the theme
                // state applied by setMainThemes.
                SkinConfig.themesState = Integer.parseInt(bean.getDifferent_lbid()); // 设置主题状态
                SkinConfig.setMainThemes();
                MyLog.i(TAG,"皮肤加载完成:"+bean.getDifferent_lbname());
            }
        }) {});
    }

    /**
     * 启动X5 WebView进程
     */
    private boolean startX5WebProcessPreinitService() {
        //获取当前包名
        String packageName = this.getPackageName();
        //获取当前进程名
        String processName = QbSdk.getCurrentProcessName(this);
        // The data directory suffix is the current process name, giving each process its own
        // WebView data directory.
        String suffix = QbSdk.getCurrentProcessName(this);
        WebView.setDataDirectorySuffix(suffix);
        Log.i(TAG,processName);
        //如果运行的进程，则启动preinit Service
        if (processName.equals(packageName)) {
            //启动Service
            Intent intent = new Intent();
            intent.setClass(this, X5ProcessInitService.class);
            // Runs only when the process name equals the package name, which on Android is the
            // default name of the main process. The true result then lets initX5 continue.
            this.startService(intent);
            return true;
        } else{
            return false;
        }
    }

    /**
     * 初始化应用快捷入口（Android 7.1+）
     */
    private void initAppShortcuts() {
        // App shortcuts exist only from API 25 (N_MR1), so on older devices this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            AppShortcutHelper.setupShortcuts(this);
        }
    }

    @Override
    public void onTerminate() {
        //用于测试和模拟环境中的资源清理
        //用户主动退出方法(System.exit)不会触发此回调
        TimeReporter.onAppExit(this);

        // TimeReporter.onAppExit is also called from TabHostActivity's back-press exit path before
        // the app closes.
        MyLog.i("ProjectApp", "应用终止处理完成");
        super.onTerminate();
    }
}
