/*
 * Hosts a web page or video inside an X5WebView and adds a bottom toolbar for comments, sharing,
 * collecting and liking a news item. init reads the item's data from the launching intent and
 * attaches a new web view to the video_fullView container. It then picks one of two sets of
 * toolbar listeners by login state: setLoginOk, which first loads collect, like and
 * browsing-record state over HTTP, or setLoginErr, which only shows login toasts. For logged-in
 * users, a message delayed by five seconds on handlerJF triggers httpIntegral. Holding the like
 * button runs a 200 ms background schedule that posts to the main-thread handler, and each post
 * launches one SuperLikeLayout effect at the touch point.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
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
import com.selravel.smartjilin.widget.IntegralUtil;
import com.selravel.smartjilin.widget.KeyMapDailog;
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

public class WebViedoActivity extends BaseWebActivity {
    private static final String TAG = "WebNewsActivity";
    /**
     * The 5 * 1000 = 5000 ms delay before handlerJF fires, and the message code used both to send
     * that message and to remove it in onDestroy.
     */
    private static final int MESSAGE_TIME = 5 * 1000;
    private static final int MESSAGE_START = 1;
    ///////////////视频全屏使用////////////////////////
    private ViewGroup mViewParent;
    /**
     * Built in code instead of bound, then added to mViewParent so it fills the full-view
     * container.
     */
    X5WebView mWebView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.tool_bar)
    RelativeLayout tool_bar;
    @BindView(R.id.tv_pinglun)
    TextView tv_pinglun;
    @BindView(R.id.iv_pinglun)
    ImageView iv_pinglun;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_soucang)
    ImageView iv_soucang;
    @BindView(R.id.iv_dianzan)
    ImageView iv_dianzan;
    private KeyMapDailog dialog;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;//点赞特效

    private String url;
    private int NewsID;
    private String NewsTitle;
    private String NewsImg;
    private String NewsSummary;
    /**
     * 0 means sharing is allowed and any other value shows a toast; Bundle.getInt returns 0 for a
     * missing key, so an intent without this extra allows sharing.
     */
    private int IsShare;
    /**
     * Same rule as IsShare, applied to both comment entry points: 0 allows them, anything else
     * blocks them with a toast.
     */
    private int IsComment;

    private long firstClickTime;
    private long secondClickTime;
    /**
     * Non-null only while a like press is held: updateAddOrSubtract creates it and
     * stopAddOrSubtract shuts it down and clears it.
     */
    private ScheduledExecutorService scheduledExecutor;
    private long stillTime;
    /**
     * Raw screen coordinates of the latest touch on the like button, written on the touch event
     * and read by handler when it launches the effect.
     */
    int imgX = 0;
    int imgY = 0;
    /**
     * Mirrors the server's like state as reported by httpIsZan and httpZanAdd; while true,
     * pressing the button starts no effect.
     */
    boolean isLike = false;
    private Handler handlerJF;

    private boolean isUp = false;
    private boolean isDoubleClick = false;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_web_viedo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();

    }

    @Override
    public void init() {
        // Built on the thread that runs init with a callback that returns true, so every message
        // sent here, whatever its what, results in one httpIntegral call.
        handlerJF=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                MyLog.i(TAG,"延迟5秒增加积分");
                httpIntegral();
                return true;
            }
        });
        MyLog.i(TAG, "接收地址:" + getIntent().getExtras().getString("url"));
        url = getIntent().getExtras().getString("url");
        // Missing numeric extras read as 0 and missing strings as null; NewsImg is null-checked
        // before use when sharing.
        NewsID = getIntent().getExtras().getInt("NewsID");
        NewsTitle = getIntent().getExtras().getString("NewsTitle");
        NewsImg = getIntent().getExtras().getString("NewsImg");
        NewsSummary = getIntent().getExtras().getString("NewsSummary");
        IsShare = getIntent().getExtras().getInt("IsShare");
        IsComment = getIntent().getExtras().getInt("IsComment");
        // The right view is hidden, which matches its empty onRightClick.
        titleBar.getRightView().setVisibility(View.GONE);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });


        mWebView = new X5WebView(getCtx(), null);
        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The page loads only after the view is attached, so it renders inside the container from
        // the start.
        mWebView.loadUrl(url);

        // A left-click signal from inside the web view closes the activity the same way the title
        // bar's left button does.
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
                // The title bar takes the page title only when getbiaoTi is non-empty and does not
                // start with "http", so a page whose title is just its URL keeps the current
                // title.
                if (!mWebView.getbiaoTi().equals("") && !mWebView.getbiaoTi().startsWith("http")) {
                    titleBar.setTitle(mWebView.getbiaoTi());
                }
                // The share listener is set each time a page finishes and replaces the previous
                // one, so this class gives iv_share no listener before the first page finishes.
                iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLog.i(TAG,"点击分享");
                        if (IsShare == 0) {
                            ShareContent shareContent = new ShareContent();
                            shareContent.UMengTitle = NewsTitle;
                            // Uses the web view's current URL, not the url extra, so after
                            // navigating inside the page the current page is what gets shared.
                            shareContent.UmengURL = mWebView.getUrl();
                            // A non-empty NewsImg extra is passed through StringUtils.getImgUrl;
                            // otherwise the first image found on the page is used.
                            if (NewsImg != null && !NewsImg.equals("")) {
                                shareContent.UMengIMG = StringUtils.getImgUrl(NewsImg);
                            } else {
                                shareContent.UMengIMG = mWebView.getfirstImg();
                            }
                            shareContent.UMengContent = NewsSummary;
                            shareContent.UMengNewsID = String.valueOf(NewsID);
                            shareContent.UMengType="haibao";
                            new ShareUtilsNew(getAct(), shareContent).openShare();
                        } else {
                            Toast.makeText(getCtx(), "本文已关闭分享", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        mWebView.setVideoFullScreen(getCtx(), false);
        // Login state is checked only here, so which listener set is active stays fixed for the
        // life of this activity.
        if (LocalConfig.isLogin()) {
            setLoginOk();
            handlerJF.sendEmptyMessageDelayed(MESSAGE_START,MESSAGE_TIME);//延迟5秒增加积分
        } else {
            setLoginErr();
        }
        // Set whatever the login state; the IsComment check is the only gate before goPingLun
        // runs.
        iv_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsComment == 0) {
                    mWebView.goPingLun();
                } else {
                    Toast.makeText(getCtx(), "评论已关闭", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /*
    浏览记录，对应的新闻ID和MemberID
     */
    private void httpRecord() {
        // Posts MEMBER_ID and NEWS_ID as strings; on success it only logs, and failures go to
        // LocalConfig.HttpLogErr without any message to the user.
        MyLog.i(TAG, "浏览记录ID：" + NewsID);
        MyLog.i(TAG, "浏览记录用户ID：" + ProjectApp.getInstance().getUserData().getMEMBER_ID());
        EasyHttp
                .post(URL.Api_DmLookLog_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmLookLog_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isNowType()) {
                            MyLog.i(TAG, "浏览记录添加成功");
                        }
                    }
                }) {
                });
    }

    private void httpIsSC() {
        // Read-only query: isNowType true shows the filled collect icon and false shows the
        // outline one. It never changes listeners or any field.
        EasyHttp
                .get(URL.Api_CoreCollect_Info)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isNowType()) {
                            iv_soucang.setImageResource(R.mipmap.xiangqing_bottom_shoucang_a);
                        } else {
                            iv_soucang.setImageResource(R.mipmap.xiangqing_xiaoshipin_bottom_shoucang_b);
                        }
                    }
                }) {
                });
    }

    private void httpSCAdd() {
        // The same POST serves both add and remove: the response's isNowType tells which happened
        // and sets the icon. Only error code 2000 shows its message to the user, and other codes
        // are only logged.
        EasyHttp
                .post(URL.Api_CoreCollect_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_Add, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isNowType()) {
                            MyLog.i(TAG, "添加收藏成功");
                            iv_soucang.setImageResource(R.mipmap.xiangqing_bottom_shoucang_a);
                        } else {
                            MyLog.i(TAG, "取消收藏成功");
                            iv_soucang.setImageResource(R.mipmap.xiangqing_xiaoshipin_bottom_shoucang_b);
                        }
                    }
                }) {
                });
    }

    private void httpIsZan() {
        // Also sets isLike, which decides whether the next press on the like button starts the
        // effect.
        EasyHttp
                .get(URL.Api_CoreSupport_Info)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreSupport_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isNowType()) {
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_a);
                            isLike = true;
                        } else {
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_xiaoshipin_bottom_dianzan_b);
                            isLike = false;
                        }
                    }
                }) {
                });
    }

    private void httpZanAdd() {
        // Sent on every release of the like button. On an item that is already liked, the
        // response's isNowType false sets isLike back to false and restores the outline icon.
        EasyHttp
                .post(URL.Api_CoreSupport_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreSupport_Add, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isNowType()) {
                            MyLog.i(TAG, "添加点赞");
                            isLike = true;
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_a);
                        } else {
                            MyLog.i(TAG, "取消点赞");
                            isLike = false;
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_xiaoshipin_bottom_dianzan_b);
                        }
                    }
                }) {
                });
    }


    /**
     * inputTxt is final so the callback can put the sent text into tv_pinglun after the request.
     */
    private void httpPingLunAdd(final String inputTxt) {
        EasyHttp
                .post(URL.Api_NewsComment_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .params("COMMENT_NR", inputTxt)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_NewsComment_Add, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isSuccess()) {
                            MyLog.i(TAG, "评论发布成功");
                            Toast.makeText(getCtx(), "评论发布成功", Toast.LENGTH_SHORT).show();
                        }
                        // Reload and the text update run even when isSuccess is false, so the page
                        // is refreshed after any reply that is not an error.
                        mWebView.reload();
                        tv_pinglun.setText(inputTxt);
                    }
                }) {
                });
    }
    private void httpIntegral() {
        // Called only from handlerJF's callback, once the five-second delay has passed.
        IntegralUtil.addNewsReadIntegral(NewsID);
    }
    private void setLoginOk() {
        // The three requests run in parallel with no set order, and their callbacks update the
        // icons and isLike whenever each reply arrives.
        httpIsSC();
        httpIsZan();
        httpRecord();
        // The local dialog captured by the tv_pinglun listener is created once and shown again on
        // each allowed tap, and each send goes to httpPingLunAdd.
        final KeyMapDailog dialog = new KeyMapDailog("请输入评论内容", new KeyMapDailog.SendListener() {
            @Override
            public void sendComment(String inputText) {
                MyLog.i(TAG, "准备发布的内容：" + inputText);
                httpPingLunAdd(inputText);

            }
        });
        tv_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsComment == 0) {
                    dialog.show(getSupportFragmentManager(), "");
                } else {
                    Toast.makeText(getCtx(), "评论已关闭", Toast.LENGTH_SHORT).show();
                }
            }
        });
        iv_soucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpSCAdd();
            }
        });

        // The bitmap provider is set before any launch call can come from handler.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getCtx()));
        // The touch listener below returns true for every event, so this click listener is not
        // reached.
        iv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iv_dianzan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imgX = (int) event.getRawX();
                // Moves the effect above the finger: a raw Y of 1800 with getBottom 120 gives 1800
                // - 240 = 1560.
                imgY = (int) event.getRawY() - v.getBottom() * 2;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only an item that is not liked gets the filled icon and the repeating
                        // effect on press.
                        if(!isLike) {
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_a);
                            updateAddOrSubtract(v.getId());
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    // Release stops the effect and sends the like request, while cancel stops it
                    // without sending.
                    case MotionEvent.ACTION_UP:
                        stopAddOrSubtract();
                        httpZanAdd();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        stopAddOrSubtract();
                        break;
                }
                return true;//返回true表示处理方法完消息不会继续传递
            }
        });
    }

    /**
     * Only these three views get login toasts; iv_share and iv_pinglun keep the listeners set in
     * init.
     */
    private void setLoginErr() {
        tv_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
            }
        });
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the share SDK receives results from screens it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the web view's pause and resume state in step with the activity.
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
        mWebView.destroy();
        if(handlerJF!=null){
            // Removing the pending message means leaving before five seconds, say at 3 s, makes no
            // httpIntegral call.
            handlerJF.removeMessages(MESSAGE_START);
        }
        // Releases the share SDK's hold on this activity before the base class destroys it.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back first moves through the web view's history and only reaches the default handling
        // once there is none left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        // The HOME key is consumed here after a reload, so it never reaches the base class.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (mWebView != null) {
                mWebView.reload();
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the title bar, status view and toolbar again, landscape hides them so the
        // content fills the screen, and other orientations change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleBar.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
            tool_bar.setVisibility(View.VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBar.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            tool_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Created with the activity on its thread, so launch runs on the UI thread. Each message
     * launches one effect whatever its what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            superLikeLayout.launch(imgX, imgY);
        }
    };

    /**
     * Views may only be touched on the UI thread, so the background task just posts messages. With
     * no initial delay and 200 ms between runs, a press held for 1 s gives about 6 launches, at 0,
     * 200, 400, 600, 800 and 1000 ms. vid is copied into message.what, but handler does not read
     * it.
     */
    private void updateAddOrSubtract(final int vid) {
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = vid;
                handler.sendMessage(message);
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }

    private void stopAddOrSubtract() {
        if (scheduledExecutor != null) {
            // shutdownNow stops further runs, and clearing the field makes a second stop, as from
            // an up event after a cancel, do nothing.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

}
