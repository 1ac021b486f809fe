/*
 * Shows a web page in an X5WebView built at runtime, with a title bar and bottom buttons
 * iv_soucang, iv_dianzan and iv_share that act on one article identified by NewsID. init reads
 * url, NewsID and NewsSummary from the launching Intent and loads the page. Depending on the login
 * state at that moment, it wires either server-backed handlers or toast-only handlers. The four
 * EasyHttp calls send MEMBER_ID and NEWS_ID and set the icons from the returned MessageBean's
 * isNowType; the two support calls also keep isLike in step. Holding iv_dianzan runs a scheduler
 * that posts to handler every 200 ms, and each post launches superLikeLayout at the last touch
 * point.
 */
package com.selravel.smartjilin.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseWebActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.umeng.share.ShareContent;
import com.selravel.smartjilin.umeng.share.ShareUtilsNew;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.PageStartedCallBack;
import com.selravel.smartjilin.webview.X5WebView;
import com.selravel.smartjilin.widget.BitmapProviderFactory;
import com.selravel.smartjilin.widget.WebUpLoadImgUtil;
import com.sum.slike.SuperLikeLayout;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WebWLHActivity extends BaseWebActivity {
    private static final String TAG = "WebWLHActivity";

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Created in init rather than bound from the layout. onPause, onResume, onKeyDown and
     * onDestroy all use it, so they depend on init having run first.
     */
    X5WebView mWebView;
    private ViewGroup mViewParent;

    private String url;
    /**
     * Sent as NEWS_ID in every request; Bundle.getInt yields 0 when the extra is absent.
     */
    private int NewsID;// 文章ID
    /**
     * Used only as the text of the shared content, and read when the share button is tapped.
     */
    private String NewsSummary;

    @BindView(R.id.iv_soucang)
    ImageView iv_soucang;
    @BindView(R.id.iv_dianzan)
    ImageView iv_dianzan;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    /**
     * Screen position of the latest touch on iv_dianzan. The touch listener writes it, and handler
     * reads it on the main thread for each launch.
     */
    int imgX = 0;
    int imgY = 0;
    /**
     * Mirrors the server's answer from httpIsZan and httpZanAdd. While it is true, a press on
     * iv_dianzan starts no animation, but the release still sends httpZanAdd.
     */
    boolean isLike = false;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    private boolean isUp = false;
    private long stillTime;
    private long firstClickTime;
    private long secondClickTime;
    /**
     * Non-null only while a press on iv_dianzan is animating; stopAddOrSubtract shuts it down and
     * sets it back to null.
     */
    private ScheduledExecutorService scheduledExecutor;
    private boolean isDoubleClick = false;
    /**
     * Built during activity construction, so it is bound to the main thread's Looper. The
     * scheduler thread posts to it, which keeps every touch of superLikeLayout on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            superLikeLayout.launch(imgX, imgY);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        // The layout must contain video_fullView plus every view the binding requires, or init and
        // the binding fail.
        return R.layout.activity_web_wlh;
    }

    @Override
    public void init() {
        // Expects the Intent to carry extras: getExtras() is dereferenced directly here and in the
        // next three lines.
        MyLog.i(TAG, "接收地址:" + getIntent().getExtras().getString("url"));
        url = getIntent().getExtras().getString("url");
        NewsID = getIntent().getExtras().getInt("NewsID");
        NewsSummary = getIntent().getExtras().getString("NewsSummary");

        titleBar.getRightView().setVisibility(View.VISIBLE);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's left button finishes the activity directly, rather than stepping
                // back through web history as the back key does.
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // The web view is created in code with a null attribute set, then added to video_fullView
        // so that it fills it in both directions.
        mWebView = new X5WebView(getCtx(), null);
        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(url);
        // The web view's own left-click callback closes the activity the same way the title bar's
        // left button does.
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
        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                if (!mWebView.getbiaoTi().equals("")) {
                    if (!mWebView.getbiaoTi().startsWith("http")) {
                        titleBar.setTitle(mWebView.getbiaoTi());
                    }
                }
                // The share listener is attached only when a page finishes loading, so before that
                // this class gives iv_share no handler. It is replaced after each later page
                // finish, and it reads the title, URL and first image at tap time.
                iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //UM 分享
                        MyLog.i(TAG, "点击分享");
                        ShareContent shareContent = new ShareContent();
                        shareContent.UMengTitle = mWebView.getbiaoTi();
                        shareContent.UmengURL = mWebView.getUrl();
                        shareContent.UMengIMG = mWebView.getfirstImg();
                        shareContent.UMengContent = NewsSummary;
                        new ShareUtilsNew(getAct(), shareContent).openShare();
                    }
                });
            }
        });
        // Login state is checked only here, once; logging in later does not rewire these buttons
        // while the activity lives.
        if (LocalConfig.isLogin()) {
            setLoginOk();
        } else {
            setLoginErr();
        }
    }


    /**
     * 登录状态
     */
    private void setLoginOk() {
        /**
         * 获取 收藏 点赞
         */
        httpIsSC();
        // Both status requests go out before the listeners below exist, and their callbacks set
        // the starting icons and isLike.
        httpIsZan();

        iv_soucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpSCAdd();
            }
        });
        // The provider has to be set before the first launch, which can happen on the very first
        // ACTION_DOWN.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getCtx()));
        iv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Returning true consumes every event, so the click listener set above never fires and the
        // whole like gesture is handled here.
        iv_dianzan.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imgX = (int) event.getRawX();
                // The launch point sits above the finger by twice the view's bottom coordinate
                // within its parent; for example, rawY 1800 and getBottom 120 give imgY 1560.
                imgY = ((int) event.getRawY()) - v.getBottom() * 2;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The _a icon is shown at press time, before the server answers;
                        // httpZanAdd's callback later sets the final icon.
                        if (!isLike) {
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_a);
                            updateAddOrSubtract(v.getId());
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        stopAddOrSubtract();
                        // Every release sends httpZanAdd, even when isLike was already true and no
                        // animation ran; the server's reply decides the new state.
                        httpZanAdd();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture stops the animation but sends no request.
                        stopAddOrSubtract();
                        break;

                    default:
                        break;
                }
                return true;
            }
        });

    }

    /**
     * 未登录状态
     */
    private void setLoginErr() {
        // When not logged in, both buttons only show a toast and no request is made, so the icons
        // stay as the layout sets them.
        iv_soucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
            }
        });

        iv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 是否收藏过该文章？
     */
    private void httpIsSC() {
        // GET with the member id from ProjectApp's user data, which must exist because this runs
        // only from setLoginOk. The reply is parsed as BaseAPI<MessageBean>, and its MessageBean
        // reaches onSuccess.
        EasyHttp.get(URL.Api_CoreCollectWl_Info)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged, so the icon keeps its layout default.
                        LocalConfig.HttpLogErr(URL.Api_CoreCollectWl_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isNowType()) {
                            iv_soucang.setImageResource(R.mipmap.xiangqing_bottom_shoucang_a);
                        } else {
                            iv_soucang.setImageResource(R.mipmap.xiangqing_bottom_shoucang_b);
                        }
                    }
                }) {
                });
    }

    /**
     * 收藏文章或取消收藏
     */
    private void httpSCAdd() {
        // The icon is set from the returned isNowType rather than flipped locally, so the shown
        // state always follows the server's reply, not the previous icon.
        EasyHttp.post(URL.Api_CoreCollectWl_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollectWl_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isNowType()) {
                            MyLog.i(TAG, "添加收藏成功");
                            iv_soucang.setImageResource(R.mipmap.xiangqing_bottom_shoucang_a);
                        } else {
                            MyLog.i(TAG, "取消收藏成功");
                            iv_soucang.setImageResource(R.mipmap.xiangqing_bottom_shoucang_b);
                        }
                    }
                }) {
                });
    }

    /**
     * 是否赞过该文章？
     */
    private void httpIsZan() {
        // Same request shape as httpIsSC but on the support endpoint; this one also seeds isLike,
        // which decides whether a press starts the animation.
        EasyHttp.get(URL.Api_CoreSupportWl_Info)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreSupportWl_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isNowType()) {
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_a);
                            isLike = true;
                        } else {
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_b);
                            isLike = false;
                        }
                    }
                }) {
                });
    }

    /**
     * 为文章点赞
     */
    private void httpZanAdd() {
        EasyHttp.post(URL.Api_CoreSupportWl_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged; isLike is left unchanged.
                        LocalConfig.HttpLogErr(URL.Api_CoreSupportWl_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        // The resulting state comes from the server: for example, isNowType false
                        // turns isLike off and shows the _b icon.
                        if (messageBean.isNowType()) {
                            MyLog.i(TAG, "添加点赞");
                            isLike = true;
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_a);
                        } else {
                            MyLog.i(TAG, "取消点赞");
                            isLike = false;
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_b);
                        }
                    }
                }) {
                });
    }

    /**
     * 这里是返回数据的地方
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the share SDK first; then the request code picks the upload
        // handling below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // 273 and 274 both run pickPhotoResult with the result code and the returned Intent,
            // while 272 passes only the result code to takePhotoResult.
            case 273: {
                MyLog.i(TAG, "上传回调触发1:273");
                // 选择照片回调
                WebUpLoadImgUtil mWebUpLoadImgUtil = new WebUpLoadImgUtil();
                mWebUpLoadImgUtil.pickPhotoResult(getCtx(),resultCode, intent);
            }
            break;
            case 274: {
                MyLog.i(TAG, "上传回调触发2:274");
                // 选择照片回调
                WebUpLoadImgUtil mWebUpLoadImgUtil = new WebUpLoadImgUtil();
                mWebUpLoadImgUtil.pickPhotoResult(getCtx(),resultCode, intent);
            }
            break;
            case 272: {
                MyLog.i(TAG, "上传回调触发3:272");
                // 拍照回调
                WebUpLoadImgUtil mWebUpLoadImgUtil = new WebUpLoadImgUtil();
                mWebUpLoadImgUtil.takePhotoResult(resultCode);
            }
            break;
            case 275: {
                MyLog.i(TAG, "上传回调触发4:272");
                // 取消回调
                new WebUpLoadImgUtil().cancelFilePathCallback();
            }
            break;

            default: {
            }
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding the lifecycle lets the web view pause and resume together with the activity.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The web view is hidden and destroyed, and the share SDK released, all before
            // super.onDestroy runs.
            mWebView.setVisibility(View.GONE);
        }
        mWebView.destroy();
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history while there is one; only on the first page does it fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }

        // The home key reloads the page and is consumed.
        if (keyCode == KeyEvent.KEYCODE_HOME) {//home按键
            if (mWebView != null) {
                mWebView.reload();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 横竖屏切换将调用改函数
     * 这里对横屏进行特殊处理
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // 1 and 2 match Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE. Landscape
        // hides the title bar and status view to leave the screen to the page, and any other value
        // changes nothing.
        if (config.orientation == 1) {// 竖屏
            titleBar.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
        }
        if (config.orientation == 2) {// 横屏
            titleBar.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * 开启只要用户未松开手就会一直自动增加或减少
     */
    private void updateAddOrSubtract(final int vid) {
        // Each press gets a new single-thread executor. The task runs at once (initial delay 0)
        // and then 200 ms after each run ends, so a press held about one second launches roughly
        // six animations.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();// 单线程模式
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = vid;
                //可能不是ui线程，可以用handler
                handler.sendMessage(msg);

            }
        }, 0, 200, TimeUnit.MILLISECONDS);// 时间间隔200ms
    }

    /**
     * 释放线程
     */
    private void stopAddOrSubtract() {
        if (scheduledExecutor != null) {
            // shutdownNow cancels the repeating task, and nulling the field makes later calls,
            // such as CANCEL after UP, harmless no-ops.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

}
