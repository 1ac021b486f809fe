/*
 * Shows the news page linked from a push payload in an embedded X5WebView and lets the user share
 * it. init parses the "body" extra with Gson into a UMMsgBean, loads its news URL and wires the
 * web view callbacks. After each page load the title bar takes the page title and gets back and
 * share handlers. Back walks the web history first, then either closes this screen or opens
 * WelcomeMainActivity when no task is rooted at TabHostActivity. Pause, resume and destroy reach
 * the web view only once init has created it.
 */
package com.selravel.smartjilin.umeng.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.umeng.share.ShareContent;
import com.selravel.smartjilin.umeng.share.ShareUtilsNew;
import com.selravel.smartjilin.view.WelcomeMainActivity;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.PageStartedCallBack;
import com.selravel.smartjilin.webview.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.xuexiang.xutil.app.ProcessUtils;

import java.util.List;

public class PushNewsActivity extends BaseActivity {


    private static final String TAG = "PushNewsActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;


    /**
     * Container from the layout that holds the web view created in init.
     */
    private ViewGroup mViewParent;
    /**
     * Stays null when the payload does not parse, which is why each lifecycle method checks it.
     */
    X5WebView mWebView;
    private boolean isPageFinished = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        try {
            String body = getIntent().getStringExtra("body");
            // Gson returns null for a null or empty string, so a missing extra takes the no-data
            // branch below.
            final UMMsgBean umMsgBean = new Gson().fromJson(body, UMMsgBean.class);
            if (umMsgBean == null) {
                MyLog.e(TAG, "error not data");
                // With no data, the screen is simply closed in the main process; in any other
                // process the launch screen is opened instead.
                if (ProcessUtils.isMainProcess()) {
                    MyLog.e(TAG, "error not data and APP start");
                    ActivityUtil.finishActivity(getAct());
                } else {
                    MyLog.e(TAG, "error not data and APP not start");
                    ActivityUtil.startActivity(getAct(), WelcomeMainActivity.class, null, true);
                }
            } else {
                // The web view is built in code and added to the video_fullView container, filling
                // it in both directions.
                mWebView = new X5WebView(getCtx(), null);
                mViewParent = findViewById(R.id.video_fullView);
                mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // A payload without an extra part throws here and lands in the outer catch, which
                // only prints the trace.
                mWebView.loadUrl(umMsgBean.getExtra().getNews());
                mWebView.setLeftClickCallBack(new LeftClickCallBack() {
                    @Override
                    public void onLeftClickCallBack() {
                        ActivityUtil.finishActivity(getAct());
                    }
                });
                mWebView.setPageStartedCallBack(new PageStartedCallBack() {
                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

                    }
                });
                // Runs after every page load, so the title and the title bar listener are set
                // again each time the web view navigates.
                mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        try {
                            // An empty page title leaves the title bar text as it was.
                            if (!mWebView.getbiaoTi().equals("")) {
                                titleBar.setTitle(mWebView.getbiaoTi());
                            }

                            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                                @Override
                                public void onLeftClick(View v) {
                                    // Back walks the web view history first and leaves this screen
                                    // only from the first page.
                                    if (mWebView.canGoBack()) {
                                        mWebView.goBack();
                                    } else {
                                        // Same check as in MfrMessageActivity: if a task is rooted
                                        // at the main tab screen, closing this one is enough;
                                        // otherwise the launch screen is started.
                                        if (isExistMainActivity(TabHostActivity.class)) {
                                            ActivityUtil.finishActivity(getAct());
                                        } else {
                                            ActivityUtil.startActivity(getAct(), WelcomeMainActivity.class, null, true);
                                        }
                                    }
                                }

                                @Override
                                public void onTitleClick(View v) {

                                }

                                @Override
                                public void onRightClick(View v) {
                                    // 在标题栏右边点击事件
                                    MyLog.i(TAG, "点击分享");
                                    final ShareContent shareContent = new ShareContent();
                                    shareContent.UMengTitle = umMsgBean.getBody().getTitle();
                                    shareContent.UmengURL = umMsgBean.getExtra().getNews();
                                    // The image is whatever the web view reports as the page's
                                    // first image, so it depends on the loaded page.
                                    shareContent.UMengIMG = mWebView.getfirstImg();
                                    shareContent.UMengContent = umMsgBean.getBody().getText();
                                    shareContent.UMengType = "haibao";
                                    // The ID is the "id" value that StringUtils.getValueByName
                                    // returns for the news URL. A null, empty or "0" value keeps
                                    // the ShareContent default "0", while a value such as "123" is
                                    // copied.
                                    String newsID = StringUtils.getValueByName(umMsgBean.getExtra().getNews(), "id");
                                    if (newsID != null && !newsID.isEmpty()) {
                                        if (!newsID.equals("0")) {
                                            shareContent.UMengNewsID = newsID;
                                        }
                                    }
                                    new ShareUtilsNew(getAct(), shareContent).openShare();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                mWebView.setVideoFullScreen(getCtx(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // After the web view is destroyed, the UMShareAPI instance obtained for this activity is
        // released.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to UMShareAPI so a share started from the title bar can receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContentViewResId() {
        // The layout must contain the titleBar and video_fullView views that the binding and init
        // look up.
        return R.layout.activity_web;
    }

    /**
     * Same check as in MfrMessageActivity: true only when the class resolves and one of the ten
     * most recent tasks has it as its base activity.
     */
    private boolean isExistMainActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        ComponentName cmpName = intent.resolveActivity(this.getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            // 获取正在运行的任务(Task)列表 ，最近开启的Task会在最前面
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            ActivityManager.RunningTaskInfo topActivtyInfo = taskInfoList.get(0);
            int size = taskInfoList.get(0).numActivities;
            for (ActivityManager.RunningTaskInfo runningTaskInfo : taskInfoList) {
                if (runningTaskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;// 说明它已经启动了
                }
            }
        }
        return flag;
    }
}
