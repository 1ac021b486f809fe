/*
 * Shows a community web page in an X5WebView and surrounds it with native share, iv_soucang and
 * iv_dianzan buttons. init reads the url and content id from the launching Intent, puts the web
 * view into video_fullView and loads the url; each finished page updates the title bar and rebinds
 * the share button. If the user is logged in, setLoginOk asks the server for the current state of
 * both buttons and binds handlers that toggle it; otherwise the buttons only show a login prompt.
 * Holding iv_dianzan runs a background timer that posts to handler, which launches superLikeLayout
 * animations until the finger lifts.
 */
package com.selravel.smartjilin.view;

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
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 社区网页页面
 */
public class WebCommunityActivity extends BaseWebActivity {

    private static final String TAG = "WebCommunityActivity";

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_soucang)
    ImageView iv_soucang;
    @BindView(R.id.iv_dianzan)
    ImageView iv_dianzan;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    private String url;
    /**
     * Identifies the content for all four server calls; queries send it as service_content_id,
     * toggles as SERVICE_CONTENT_ID, and it is null when the Intent lacks the key.
     */
    private String SERVICE_CONTENT_ID;

    /**
     * Built in init rather than bound from the layout, so the lifecycle and key methods below rely
     * on init having run.
     */
    X5WebView mWebView;
    private ViewGroup mViewParent;


    private String shareContent;
    private String shareImg;
    private String shareTitle;

    /**
     * Used only as the share text, never shown on screen.
     */
    private String SERVICE_CONTENT_SUMMARY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init() {

        // getExtras() must be non-null or this line throws; a missing key just yields null for the
        // field it feeds.
        MyLog.i(TAG, "接收地址:" + getIntent().getExtras().getString("url"));
        url = getIntent().getExtras().getString("url");
        SERVICE_CONTENT_ID = getIntent().getExtras().getString("SERVICE_CONTENT_ID");
        SERVICE_CONTENT_SUMMARY = getIntent().getExtras().getString("SERVICE_CONTENT_SUMMARY");


        // The right view is shown, but its click handler below is empty.
        titleBar.getRightView().setVisibility(View.VISIBLE);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {

            }
        });


        // Created in code and added to video_fullView with MATCH_PARENT in both directions, so it
        // fills that container.
        mWebView = new X5WebView(getCtx(), null);

        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        mWebView.loadUrl(url);

        // The web view's own left-click callback closes the activity the same way as the title
        // bar's left button.
        mWebView.setLeftClickCallBack(new LeftClickCallBack() {
            @Override
            public void onLeftClickCallBack() {
                ActivityUtil.finishActivity(getAct());
            }
        });

        mWebView.setPageStartedCallBack(new PageStartedCallBack() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }
        });

        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(WebView view, String url) {

                if (!mWebView.getbiaoTi().equals("") && !mWebView.getbiaoTi().startsWith("http")) {
                    titleBar.setTitle(mWebView.getbiaoTi());
                }

                // The listener is replaced on every finished page, so iv_share does nothing until
                // the first page finishes; title, url and first image are read at tap time, not
                // when the page finished.
                iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLog.i(TAG, "点击分享");


                        ShareContent shareContent = new ShareContent();
                        shareContent.UMengTitle = mWebView.getbiaoTi();
                        shareContent.UmengURL = mWebView.getUrl();
                        shareContent.UMengIMG = mWebView.getfirstImg();
                        shareContent.UMengContent = SERVICE_CONTENT_SUMMARY;
                        new ShareUtilsNew(getAct(), shareContent).openShare();


                        MyLog.i(TAG, "社区不记录分享");

                    }
                });

            }
        });


        // Login state is read only once here, so logging in later does not rebind the buttons.
        if (LocalConfig.isLogin()) {
            setLoginOk();
        } else {
            setLoginErr();
        }
    }


    /**
     * 先查询是否收藏过
     */
    private void httpIsSC() {

        ((GetRequest) EasyHttp.get(URL.Api_CoreCollectService_Info)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("service_content_id", SERVICE_CONTENT_ID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollectService_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {

                        // isNowType true shows the _a icon and false the _b icon; on error only a
                        // log is written and the icon keeps whatever the layout gave it.
                        if (bean.isNowType()) {
                            iv_soucang.setImageResource(R.mipmap.xiangqing_bottom_shoucang_a);

                        } else {
                            iv_soucang.setImageResource(R.mipmap.xiangqing_bottom_shoucang_b);
                        }

                    }
                }) {
                });
    }

    /**
     * 收藏/取消收藏
     */
    private void httpSCAdd() {

        ((PostRequest) EasyHttp.post(URL.Api_CoreCollectService_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("SERVICE_CONTENT_ID", String.valueOf(SERVICE_CONTENT_ID)))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollectService_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {


                        // The same POST both adds and removes, so the reply's isNowType, not the
                        // tap, decides the new icon; a failed request leaves it unchanged.
                        if (bean.isNowType()) {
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
     * 先查询是否点赞过
     */
    private void httpIsZan() {

        ((GetRequest) EasyHttp.get(URL.Api_CoreSupportService_Info)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("service_content_id", SERVICE_CONTENT_ID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreSupportService_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {

                        // Also sets isLike, which the touch listener reads to decide whether a
                        // press starts the animation.
                        if (bean.isNowType()) {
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
     * 点赞/取消点赞
     */
    private void httpZanAdd() {

        ((PostRequest) EasyHttp.post(URL.Api_CoreSupportService_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("SERVICE_CONTENT_ID", SERVICE_CONTENT_ID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreSupportService_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        // isLike follows the server reply, so until it arrives it keeps the old
                        // value and another press may start the animation again.
                        if (bean.isNowType()) {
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
     * 设置登录后操作
     */
    private void setLoginOk() {
        //判断是否已收藏
        httpIsSC();

        //判断是否已点赞
        httpIsZan();

        //添加收藏/取消收藏
        iv_soucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpSCAdd();
            }
        });


        // The bitmap provider is set before any launch call can reach superLikeLayout.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getCtx()));
        iv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        iv_dianzan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Recomputed on every touch event, including moves, so each burst starts at the
                // latest finger position; e.g. rawY 1800 and a view bottom of 120 in its parent
                // give imgY 1800 - 240 = 1560, above the finger.
                imgX = (int) event.getRawX();
                imgY = (int) event.getRawY() - (view.getBottom() * 2);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // When already liked, a press neither animates nor changes the icon, but
                        // release still sends the toggle.
                        if (!isLike) {
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_a);
                            updateAddOrSubtract(view.getId());
                        }

                        break;
                    // A cancelled gesture stops the animation without sending any request.
                    case MotionEvent.ACTION_CANCEL:
                        stopAddOrSubtract();
                        break;
                    // The timer stops before the toggle is sent; the icon set on press stays until
                    // the reply changes it.
                    case MotionEvent.ACTION_UP:
                        stopAddOrSubtract();
                        //切换点赞状态
                        httpZanAdd();
                        break;
                    default:
                        break;
                }

                // Returning true consumes every event, so the view's click listeners never run
                // while this listener is set.
                return true;
            }
        });
    }


    private long firstClickTime;

    private long secondClickTime;

    private long stillTime;

    private boolean isUp = false;
    private boolean isDoubleClick = false;


    /**
     * Written by the touch listener and read by handler, both on the main thread.
     */
    int imgX = 0, imgY = 0;
    /**
     * Stays false until the server query answers, so before that any press animates.
     */
    boolean isLike = false;


    /**
     * Non-null only while an animation runs; updateAddOrSubtract sets it and stopAddOrSubtract
     * clears it.
     */
    private ScheduledExecutorService scheduledExecutor;

    /**
     * Created with the activity on the main thread, so handleMessage runs there; msg.what is
     * ignored and each message launches one burst.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            superLikeLayout.launch(imgX, imgY);
        }
    };


    /**
     * 设置未登录时操作
     */
    private void setLoginErr() {
        // No touch listener is set in this branch, so taps reach these click listeners.
        iv_soucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
            }
        });


        iv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK sees every result before the request code is checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Each case builds a fresh WebUpLoadImgUtil; 273 and 274 are handled identically.
            case 272: //拍照回调

                MyLog.i(TAG, "上传回调触发3:272");
                WebUpLoadImgUtil webUploadImg = new WebUpLoadImgUtil();
                webUploadImg.takePhotoResult(resultCode);

                break;
            case 273: //选照回调
                MyLog.i(TAG, "上传回调触发1:273");
                webUploadImg = new WebUpLoadImgUtil();
                webUploadImg.pickPhotoResult(getCtx(), resultCode, data);
                break;

            case 274: //选照回调
                MyLog.i(TAG, "上传回调触发2:274");
                webUploadImg = new WebUpLoadImgUtil();
                webUploadImg.pickPhotoResult(getCtx(), resultCode, data);
                break;

            case 275: //取消选择回调
                MyLog.i(TAG, "上传回调触发4:272");
                webUploadImg = new WebUpLoadImgUtil();
                webUploadImg.cancelFilePathCallback();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the web view paused and resumed in step with the activity.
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
            mWebView.setVisibility(View.GONE);
        }

        // The view is hidden before it is destroyed, and UMShareAPI is released before
        // super.onDestroy.
        mWebView.destroy();

        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键后，切换上一页
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) { // 表示按返回键 时的操作
            // Back steps through web history while there is any; with none it falls through to
            // super at the end.
            mWebView.goBack();
            return true; // 已处理
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (mWebView != null) {
                mWebView.reload();
            }


            return true; // 已处理
        }


        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int getContentViewResId() {
        // The layout must hold every id bound by the view binding plus video_fullView.
        return R.layout.activity_web_wlh;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape are handled; any other orientation value leaves visibility
        // as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏时显示标题栏和状态栏
            titleBar.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时隐藏标题栏和状态栏
            titleBar.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }
    }

    //按住点赞时每200毫秒触发一次点赞动画
    private void updateAddOrSubtract(final int vid) {
        // A new single-thread executor per press runs the task at once (delay 0) and then 200 ms
        // after each run ends, so a one-second hold gives about six bursts.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();

        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread, so the UI work is handed to handler instead of done
                // here.
                Message msg = new Message();
                msg.what = vid;
                handler.sendMessage(msg);
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }


    //停止点赞动画
    private void stopAddOrSubtract() {
        if (scheduledExecutor != null) {
            // shutdownNow stops further runs and nulling the field makes a second call a no-op;
            // messages already posted are still delivered.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }


}
