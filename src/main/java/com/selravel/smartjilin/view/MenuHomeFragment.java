/*
 * Builds the home screen: a tab strip and pager whose categories come from a news-category
 * request, skinned header icons, and shortcuts to search, profile, web pages and an AI page. init
 * applies the skin, registers a local broadcast receiver and requests the category list. Each
 * successful response rebuilds the title and fragment lists that the inner pager adapter reads. A
 * city-change broadcast repeats the request with the local-city tab selected. The AI shortcut
 * needs a login and a one-time privacy agreement kept in shared preferences. onDestroy releases
 * the timer, dialog, receiver and sound resources that init and the dialog set up.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.ar.ARActivity;
import com.selravel.smartjilin.wlq.model.ARBean;
import com.selravel.smartjilin.base.BaseFragment;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.NewsTypeBean;
import com.selravel.smartjilin.model.SkinConfig;
import com.selravel.smartjilin.widget.RedPocketSoundUtil;
import com.xuexiang.xutil.tip.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;

public class MenuHomeFragment extends BaseFragment {
    private String TAG = "MenuHomeFragment";
    private Context mContext;
    private Activity mActivity;
    private String mTitle;
    private ZLoadingDialog dialog;



    /**
     * The receiver, filter and manager are kept as fields so that onDestroy can unregister the
     * same receiver instance that setInfoBroadcastManager registered.
     */
    private LocalReceiver localReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager localBroadcastManager;
    @BindView(R.id.indicator)
    protected SlidingTabLayout indicator;
    @BindView(R.id.vp_view)
    protected ViewPager vp_view;
    @BindView(R.id.iv_db)
    ImageView iv_db;
    @BindView(R.id.iv_tv)
    ImageView iv_tv;
    @BindView(R.id.iv_ai)
    ImageView iv_ai;
    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;
    @BindView(R.id.iv_wode)
    ImageView iv_wode;
    @BindView(R.id.iv_home_top_img)
    ImageView iv_home_top_img;
    private MyPagerAdapter mAdapter;
    /**
     * The category callbacks replace these two lists instead of clearing them; the adapter reads
     * the fields on each call, so it always sees the newest lists.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the tab to select after a load; it keeps its value between loads, so a response
     * that flags no row leaves the previous choice in place.
     */
    private int currentItem = 0;
    /**
     * Broadcast action that triggers getLocalTitles; registration and the receiver's check both
     * compare against this string.
     */
    private String Local = "com.selravel.smartjilin.News_Local_City";
    // AI隐私弹窗相关变量
    private static final String PREFS_NAME = "PrivacyPrefs";
    private static final String KEY_AGREED = "hasAgreed";
    /**
     * Holds the KEY_AGREED flag; once it is true, the AI shortcut skips the privacy dialog on
     * later clicks.
     */
    private SharedPreferences sharedPreferences;
    private Dialog privacyDialog;
    private WebView webView;
    /**
     * Created in showPrivacyDialog and set to null by the dialog's dismiss listener or by
     * onDestroy; every reader checks for null or runs while the dialog is still open.
     */
    private CountDownTimer countDownTimer;
    /**
     * Factory that stores the title on a new instance before the framework attaches it.
     */
    public static MenuHomeFragment getInstance(String title) {
        MenuHomeFragment sf = new MenuHomeFragment();
        sf.mTitle = title ;

        return sf;
    }

    @Override
    public void init() {
         // Any exception during setup is caught, and the catch restarts TabHostActivity instead of
         // leaving a half-built screen.
         try {
             mContext = getContext();
             mActivity=getActivity();
             // getActivity() is dereferenced directly, so init has to run while the fragment is
             // attached.
             sharedPreferences = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
             //注册广播接收器监听更新选项卡
             setInfoBroadcastManager();
             // Icons, colours and tab styling all come from the static SkinConfig values, so they
             // must be filled in before this fragment is initialised.
             iv_home_top_img.setImageDrawable(SkinConfig.topImg);
             iv_db.setImageDrawable(SkinConfig.iconDbCode);
             iv_tv.setImageDrawable(SkinConfig.iconGdCode);
             iv_ai.setImageDrawable(SkinConfig.iconAICode);
             iv_wode.setImageDrawable(SkinConfig.iconPerson);
             tv_sousuo.setTextColor(SkinConfig.homeSelectTextColor);
             tv_sousuo.setBackground(SkinConfig.homeSelectBackground);
             tv_sousuo.getBackground().setAlpha(SkinConfig.homeSelectAlpha);
             indicator.setTextUnselectColor(SkinConfig.homeTabUnselect);
             indicator.setTextSelectColor(SkinConfig.homeTabSelect);
             indicator.setIndicatorColor(SkinConfig.homeTabSelectBackground);
             // The request runs asynchronously; the pager stays empty until onSuccess calls
             // setViewPage.
             getTitles();
             // The TV and AI shortcuts show only when LocalConfig.versionIs is false and the
             // matching feature flag is true; in every other case they are GONE.
             if (!LocalConfig.versionIs && LocalConfig.WSRM_TV) {
                 iv_tv.setVisibility(View.VISIBLE);
             } else {
                 iv_tv.setVisibility(View.GONE);
             }
             if (!LocalConfig.versionIs && LocalConfig.WSRM_AI) {
                 iv_ai.setVisibility(View.VISIBLE);
             } else {
                 iv_ai.setVisibility(View.GONE);
             }
             // 初始化并预热音效
             RedPocketSoundUtil.initialize(mContext);
             RedPocketSoundUtil.warmUpSounds();
         }catch (Exception e){
             ActivityUtil.startActivity(mActivity, TabHostActivity.class,null, true);
         }
    }

    /**
     * One handler serves all five header views and dispatches on the view id.
     */
    @OnClick({R.id.iv_db, R.id.iv_tv, R.id.iv_ai, R.id.iv_wode, R.id.tv_sousuo})
    public void onViewClicked(View v) {
        // The IsShare flag is read only by the two WebActivity cases below; the other branches
        // start their activities with a null bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("IsShare", 1);
        switch (v.getId()) {
            case R.id.iv_wode:
                if (LocalConfig.isLogin()) {
                    ActivityUtil.startActivity(mActivity, PersonMainActivity.class, null, false);
                } else {
                    ActivityUtil.startActivity(mActivity, LoginActivity.class, null, false);
                }
                break;
        case R.id.tv_sousuo:
            ActivityUtil.startActivity(mActivity, NewsSearchActivity.class, null, false);
            break;
        case R.id.iv_ai:
            if (!LocalConfig.isLogin()){
                // Without a login, the AI flow stops here and opens the login screen with request
                // code 9001; the user has to tap the shortcut again after logging in.
                ActivityUtil.startActivityForResult(mActivity,LoginActivity.class, 9001,null,false);
                return;
            }
            // 检查是否已同意隐私政策
            if (!sharedPreferences.getBoolean(KEY_AGREED, false)) {
                showPrivacyDialog();
            } else {
                // 已同意，直接执行原有逻辑
                executeOriginalLogic();
            }
            break;
        case R.id.iv_db:
            bundle.putString("url", "http://paper.news-portal.example/");
            ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
            break;
        case R.id.iv_tv:
            bundle.putString("url", "http://www.tv-portal.example/tv_audio/index.html");
            ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
            break;

    }
    }

    private void getTitles() {
        // CallBackProxy unwraps a BaseAPI envelope and passes its NewsTypeBean payload to the
        // SimpleCallBack; the trailing {} makes an anonymous subclass, which keeps the generic
        // types available for parsing.
        EasyHttp.get(URL.Api_NewsPack_AllList).execute(new CallBackProxy<BaseAPI<NewsTypeBean>, NewsTypeBean>(new SimpleCallBack<NewsTypeBean>() {
            @Override
            public void onError(ApiException e) {
                // Errors are only logged, so the pager keeps whatever it showed before.
                LocalConfig.HttpLogErr(URL.Api_NewsPack_AllList,e.getCode(),e.getMessage());

            }

            @Override
            public void onSuccess(NewsTypeBean data) {
                mTitles = new ArrayList<>();
                mFragments = new ArrayList<>();
                for (int i =0; i< data.getRows().size(); i++){
                    MyLog.i(TAG,"加载分类:"+data.getRows().get(i).getPACK_NAME());
                    // Category id 3 is labelled with the current city, and the city falls back to
                    // a fixed default label when it is empty. Example: rows with ids 1, 3 and 61
                    // and default flags 1, 0 and 1 give the titles [name1, city, name61] and
                    // currentItem 1.
                    if (data.getRows().get(i).getPACK_ID() ==3){
                        if (LocalConfig.LocalCity.equals("")){
                            LocalConfig.LocalCity ="本地";
                        }
                        mTitles.add(LocalConfig.LocalCity);
                    }else{
                        mTitles.add(data.getRows().get(i).getPACK_NAME());
                    }
                    // A PACK_DEFAULT of 0 marks the tab to open; if several rows carry it, the
                    // last of them wins.
                    if (data.getRows().get(i).getPACK_DEFAULT() ==0){
                        currentItem = i;
                    }
                    // Id 61 always gets the matrix fragment, whatever its out flag; other rows get
                    // a web fragment when PACK_OUT_IS is 0 and a native list fragment otherwise.
                    if (data.getRows().get(i).getPACK_ID()==61){
                        mFragments.add(new MenuHomeMatrixItemFragment());
                    }else {
                        if (data.getRows().get(i).getPACK_OUT_IS()==0){
                            MyLog.i(TAG,"web页面");
                            mFragments.add(MenuHomeItemWebFragment.getInstance(String.valueOf(data.getRows().get(i).getPACK_NAME()), data.getRows().get(i).getPACK_OUT_URL()));
                        }else {
                            MyLog.i(TAG,"原生页面");
                            mFragments.add(MenuHomeItemFragment.getInstance(String.valueOf(data.getRows().get(i).getPACK_ID()), data.getRows().get(i).getPACK_NAME(), data.getRows().get(i).getPACK_SERVICE_SHOW()));
                        }
                    }
                    setViewPage(currentItem);
                }
            }
        }) {});

    }

    /**
     * Runs after a city-change broadcast. It differs from getTitles in three ways: the id-3 tab is
     * selected, the city label is used even when empty, and id 61 has no special case.
     */
    private void getLocalTitles() {
        EasyHttp.get(URL.Api_NewsPack_AllList).execute(new CallBackProxy<BaseAPI<NewsTypeBean>, NewsTypeBean>(new SimpleCallBack<NewsTypeBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_NewsPack_AllList,e.getCode(),e.getMessage());

            }

            @Override
            public void onSuccess(NewsTypeBean data) {
                mTitles = new ArrayList<>();
                mFragments = new ArrayList<>();
                for (int i =0; i< data.getRows().size(); i++){
                    MyLog.i(TAG,"加载分类:"+data.getRows().get(i).getPACK_NAME());
                    if (data.getRows().get(i).getPACK_ID() ==3){
                        mTitles.add(LocalConfig.LocalCity);
                        // Selecting the local tab overrides PACK_DEFAULT, so after a city change
                        // the pager lands on the city's news.
                        currentItem = i;
                    }else{
                        mTitles.add(data.getRows().get(i).getPACK_NAME());
                    }

                    if (data.getRows().get(i).getPACK_OUT_IS()==0){
                        MyLog.i(TAG,"web页面");
                        mFragments.add(MenuHomeItemWebFragment.getInstance(String.valueOf(data.getRows().get(i).getPACK_NAME()), data.getRows().get(i).getPACK_OUT_URL()));
                    }else {
                        MyLog.i(TAG,"原生页面");
                        mFragments.add(MenuHomeItemFragment.getInstance(String.valueOf(data.getRows().get(i).getPACK_ID()), data.getRows().get(i).getPACK_NAME(), data.getRows().get(i).getPACK_SERVICE_SHOW()));
                    }

                    setViewPage(currentItem);
                }
            }
        }) {});
    }

    //设置tab和fragment
    private void setViewPage(int currentIndex) {
        // The log prints the field currentItem, not the argument; the two are equal at both call
        // sites.
        MyLog.i(TAG,"选项卡当前位置:"+currentItem);
        // The categories can come after the view is gone (unbind has set vp_view to null).
        if (vp_view == null) {
            return;
        }
        // A new adapter is built on the child fragment manager, so the page fragments belong to
        // this fragment and go away with it.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_view.setAdapter(mAdapter);
        // ViewPager treats values below 1 as its default of 1, so a neighbouring page is still
        // kept alive on each side.
        vp_view.setOffscreenPageLimit(0);
        // The tab strip is bound after the adapter is set, because it reads its titles from the
        // pager's adapter.
        indicator.setViewPager(vp_view);
        vp_view.setCurrentItem(currentIndex);
    }

    /**
     * Drives this fragment's own onResume and onPause from visibility changes when it is a page in
     * a parent pager: it resumes only if it is already resumed and pauses whenever it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    /**
     * Serves pages straight from mFragments and mTitles, so both lists must have the same length
     * and the same order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Replaces one title in place and calls notifyDataSetChanged so the tab strip can refresh;
         * an index outside the list throws IndexOutOfBoundsException.
         */
        public void setPageTitle(int postion, String title) {
            mTitles.set(postion, title);
            notifyDataSetChanged();
        }
    }



    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Status bar text turns dark or light according to SkinConfig.statusColor; the 0.2f is the
        // darkening alpha used when the device cannot show dark status bar icons.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(SkinConfig.statusColor,0.2f)

                .keyboardEnable(false)
                .init();
    }


    //注册广播
    private void setInfoBroadcastManager(){
        // Uses LocalBroadcastManager, so only broadcasts sent inside this app reach the receiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localReceiver = new LocalReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(Local);
        localBroadcastManager.registerReceiver(localReceiver,intentFilter);

    }
    //广播的接收事件处理
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The action check runs inside the try, so a missing "local" bundle only causes a
                // null-pointer exception that is printed and swallowed, and the refresh is
                // skipped.
                if(intent.getAction().equals(Local)){
                    Bundle bundleLocal = intent.getBundleExtra("local");
                    MyLog.i(TAG,"来自:"+bundleLocal.get("From"));
                    MyLog.i(TAG,"刷新选项卡");
                    getLocalTitles();
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_menu_home;
    }
    /**
     * Runs on a background thread after the AR list has loaded: it downloads each item's picture
     * into the cache's arpic folder, names the file after the item title and records the saved
     * path on the item.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            for (int i =0; i< LocalConfig.mARData.getRows().size(); i++){
                // Items with an empty remote picture are skipped and keep no local path.
                if (!LocalConfig.mARData.getRows().get(i).getVideo_pic().equals("")) {
                    String img_name = LocalConfig.mARData.getRows().get(i).getTitle();
                    String img_file = PathUtils.getCacheDir(getContext())+"arpic"+File.separator;
                    Bitmap bitmap = new ImgUtils().GetImageInputStream(LocalConfig.mARData.getRows().get(i).getVideo_pic());
                    String img_name_local = new ImgUtils().savaImage(img_file,bitmap,img_name);
                    LocalConfig.mARData.getRows().get(i).setVideo_pic_local(img_name_local);
                    MyLog.i(TAG,"AR资源"+i+"保存完毕"+img_name_local);
                }
            }
            // Setting isOpenAR makes later getARData calls skip the download and open ARActivity
            // at once.
            LocalConfig.isOpenAR =true;
            dialog.dismiss();
            ActivityUtil.startActivity(mActivity, ARActivity.class, null, false);
        }

    }
    /**
     * Loads the AR data on the first call only; after MyThread sets isOpenAR, each call goes
     * straight to the AR screen.
     */
    private void getARData(){
        if (!LocalConfig.isOpenAR){
            // 显示加载对话框
            dialog = new ZLoadingDialog(mContext);
            dialog.setLoadingBuilder(Z_TYPE.MUSIC_PATH)//设置类型
                    .setLoadingColor(ContextCompat.getColor(mContext, R.color.white))//颜色
                    .setHintText("正在加载中...")
                    .setHintTextSize(18)  // 设置字体大小
                    .setHintTextColor(ContextCompat.getColor(mContext, R.color.white))  // 设置字体颜色
                    .setDialogBackgroundColor(Color.parseColor("#cc111111")) // 设置背景色
                    .setCanceledOnTouchOutside(false)
                    .show();
            EasyHttp.get(URL.ARData).execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    LocalConfig.HttpLogErr(URL.ARData,e.getCode(),e.getMessage());
                    // On failure, isOpenAR is reset and a toast is shown, so the next call tries
                    // the download again.
                    LocalConfig.isOpenAR =false;
                    ToastUtils.toast("没有加载到AR资源!");
                }

                @Override
                public void onSuccess(String response) {
                    LocalConfig.mARData = new ARBean();
                    // The JSON is parsed as ARBean with Gson; a false status field is treated like
                    // a failed request.
                    LocalConfig.mARData = new Gson().fromJson(response, ARBean.class);
                    if (LocalConfig.mARData.isStatus()){

                        MenuHomeFragment.MyThread myThread = new MenuHomeFragment.MyThread();
                        myThread.start();
                    }else{
                        LocalConfig.isOpenAR = false;
                        ToastUtils.toast("没有加载到AR资源!");
                    }

                }
            });
        }else{
            ActivityUtil.startActivity(mActivity, ARActivity.class, null, false);
        }
    }

    /**
     * 显示AI隐私弹窗
     */
    private void showPrivacyDialog() {
        // A full-screen, non-cancelable dialog: the back key cannot close it, so the user has to
        // choose agree or exit.
        privacyDialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy_ai, null);
        privacyDialog.setContentView(dialogView);
        privacyDialog.setCancelable(false);

        webView = dialogView.findViewById(R.id.webView);
        final ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        final Button btnAgree = dialogView.findViewById(R.id.btn_enter);
        Button btnExit = dialogView.findViewById(R.id.btn_exit);

        // 配置WebView（动态加载H5页面）
        webView.getSettings().setJavaScriptEnabled(true); // 启用JS
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE); // 加载完成后隐藏进度条
            }
        });

        // 加载隐私协议页面
        webView.loadUrl("http://new.news-portal.example/wap/xieyi/privacy_ai.html");

        // 按钮倒计时逻辑：5秒后可点击
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnAgree.setEnabled(false);
                btnAgree.setTextColor(Color.GRAY);
                btnAgree.setText(getString(R.string.agree_countdown, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                btnAgree.setEnabled(true);
                btnAgree.setTextColor(Color.RED);
                btnAgree.setText(R.string.agree);
            }
        };

        // 同意按钮点击事件
        btnAgree.setOnClickListener(v -> {
            // The agreement is saved before the dialog closes, so the later dismiss listener
            // cannot stop it from being recorded.
            sharedPreferences.edit().putBoolean(KEY_AGREED, true).apply();
            countDownTimer.cancel();
            if (privacyDialog.isShowing()) {
                try {
                    // An IllegalArgumentException from dismiss is swallowed, so the AI page still
                    // opens if the window is already detached.
                    privacyDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }
            executeOriginalLogic(); // 执行原有跳转逻辑
        });

        // 退出按钮点击事件
        btnExit.setOnClickListener(v -> {
            // Exit only closes the dialog; nothing is stored, so the dialog appears again on the
            // next AI tap.
            countDownTimer.cancel();
            if (privacyDialog.isShowing()) {
                try {
                    privacyDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }
        });

        // 设置全屏（适配刘海屏）
        Window window = privacyDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // On Android 9 and later, the dialog may lay out into the display cutout on the short
            // edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }

        // 显示弹窗
        privacyDialog.show();

        // 弹窗关闭时释放资源
        privacyDialog.setOnDismissListener(dialog -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            privacyDialog = null;
        });

        // 启动倒计时
        countDownTimer.start();
    }

    /**
     * 执行原有业务逻辑（跳转AI界面）
     */
    private void executeOriginalLogic() {
        Bundle bundle = new Bundle();
        bundle.putInt("IsShare", 1);
        bundle.putString("url", "https://new.news-portal.example/wap/indexai.html");
        ActivityUtil.startActivity(mActivity, WebAIActivity.class, bundle, false);
    }
    /**
     * onResume and onPause only call the superclass; setUserVisibleHint calls them directly to
     * pass on visibility changes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理计时器和弹窗资源
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Dismissing the dialog also runs its dismiss listener, which clears the timer and dialog
        // fields a second time.
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        // 注销广播接收器
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
        // 释放音效资源
        RedPocketSoundUtil.release();
    }
}
