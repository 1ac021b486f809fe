/*
 * Shows a news article in a web view created at runtime and connects a bottom bar of comment,
 * like, favourite and share actions to HTTP endpoints keyed by member id and news id. init reads
 * the article fields from the launching Intent's extras and loads the URL. After each page
 * finishes loading, it retitles the bar and re-arms the share button. For a logged-in user it
 * queries favourite and like state, records the view, attaches the action listeners and schedules
 * a message that adds reading points five seconds later; otherwise the same controls only show a
 * login prompt. While a finger is held on the like icon, a scheduled executor posts to a
 * main-thread Handler every 200 ms to launch the like animation, and the release sends the like
 * toggle. onDestroy tears down the web view, the pending points message, the executor, the shared
 * article text and the share API.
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
import com.example.moduletools.utils.PickPhotoUtil;
import com.example.moduletools.utils.StringUtils;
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
 * All setup lives in the overridden init rather than onCreate, which only defers to
 * BaseWebActivity; the layout comes from getContentViewResId at the bottom.
 */
public class WebNewsActivity extends BaseWebActivity {

    private static final String TAG = "WebNewsActivity";
    /**
     * MESSAGE_START is the what code of the delayed reading-points message, and MESSAGE_TIME is
     * its delay in milliseconds; onDestroy removes pending messages by this same code.
     */
    private static final int MESSAGE_START = 1;
    private static final int MESSAGE_TIME = 5000;

    /**
     * Container with id video_fullView that receives the web view at full width and height.
     */
    private ViewGroup mViewParent;
    /**
     * Created in code inside init instead of being bound, so it stays null until init has run.
     */
    X5WebView mWebView;
    //自定义标题栏
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    //收藏点赞评论View

    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.tool_bar)
    RelativeLayout tool_bar;
    @BindView(R.id.iv_pinglun)
    ImageView iv_pinglun;
    @BindView(R.id.tv_pinglun)
    TextView tv_pinglun;
    @BindView(R.id.iv_dianzan)
    ImageView iv_dianzan;
    @BindView(R.id.iv_soucang)
    ImageView iv_soucang;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    //跳转传值的数据
    private String url;//URL地址
    /**
     * Sent as NEWS_ID in every request below; Bundle.getInt yields 0 if the extra is absent.
     */
    private int NewsID;//新闻ID
    private String NewsTitle;//新闻标题
    private String NewsSummary;//新闻摘要
    private String NewsImg;//新闻封面图

    //控制栏控制
    private int IsShare;
    /**
     * Same rule for comments: 0 enables both comment buttons, and any other value shows the
     * comments-closed toast.
     */
    private int IsComment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }




    @Override
    public void init() {

        // Any message reaching this callback adds reading points; returning true marks it handled.
        handlerJF = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                MyLog.i(TAG, "延迟5秒增加积分");
                httpIntegral();
                return true;
            }
        });




        // Every extra is read from getExtras(), so the launching Intent must carry extras or these
        // calls fail with a null reference.
        MyLog.i(TAG, "接收地址:" + getIntent().getExtras().getString("url"));
        url = getIntent().getExtras().getString("url");
        NewsID = getIntent().getExtras().getInt("NewsID");
        NewsTitle = getIntent().getExtras().getString("NewsTitle");
        NewsImg = getIntent().getExtras().getString("NewsImg");
        NewsSummary = getIntent().getExtras().getString("NewsSummary");

        IsShare = getIntent().getExtras().getInt("IsShare");
        IsComment = getIntent().getExtras().getInt("IsComment");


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

        // The web view is built with the activity context and no attribute set, then stretched to
        // fill the container.
        mWebView = new X5WebView(getCtx(), null);
        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        mWebView.loadUrl(url);

        // A left-click reported by the web view closes the activity, the same as the title bar's
        // left button.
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

        // Runs for every finished page load, so the title update and the share listener are redone
        // on each in-page navigation; setOnClickListener replaces the earlier listener rather than
        // adding another.
        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                try {


                    //延迟1秒，检测读报有数据没
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // One second after the page finishes, only logs when the shared
                                // news text is non-empty and the title bar is still bound; any
                                // exception is swallowed.
                                if (ProjectApp.getInstance().getNewsTxt().length() > 0 && titleBar != null) {

                                    MyLog.i(TAG, "检测读报有数据显示按钮");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    handler.postDelayed(runnable, 1000);//第一个参数为要执行的Runnable对象,第二个参数表示要在多少毫秒以后执行该任务。

                    if (!mWebView.getbiaoTi().equals("") && !mWebView.getbiaoTi().startsWith("http")) {
                        titleBar.setTitle(mWebView.getbiaoTi());
                    }

                    iv_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyLog.i(TAG, "点击分享");
                            if(IsShare==0) {

                                // Title and URL are taken from the web view at click time, so they
                                // follow the page currently shown. The image is the launch cover
                                // image passed through StringUtils.getImgUrl when one was given,
                                // otherwise the first image found in the page.
                                ShareContent shareContent = new ShareContent();
                                shareContent.UMengTitle = mWebView.getTitle();
                                shareContent.UmengURL = mWebView.getUrl();
                                if (NewsImg != null && !NewsImg.equals("")) {
                                    shareContent.UMengIMG = StringUtils.getImgUrl(NewsImg);
                                } else {
                                    shareContent.UMengIMG = mWebView.getfirstImg();//获取网页的 第一张IMG
                                }
                                shareContent.UMengContent = NewsSummary;
                                shareContent.UMengNewsID = String.valueOf(NewsID);
                                shareContent.UMengType = "haibao";

                                new ShareUtilsNew(getAct(), shareContent).openShare();
                            }else{
                                Toast.makeText(getCtx(), "本文已关闭分享", Toast.LENGTH_SHORT).show();
                            }


                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mWebView.setVideoFullScreen(getCtx(), false);



        // Login state is checked once here, so logging in while this screen is open does not
        // re-arm the controls until the activity is recreated.
        if (LocalConfig.isLogin()) {
            setLoginOk();
            // Reading points are added only if the user stays 5000 ms; leaving earlier lets
            // onDestroy remove the pending message.
            handlerJF.sendEmptyMessageDelayed(MESSAGE_START, MESSAGE_TIME);
        } else {
            setLoginErr();
        }

        // Opens the page's comment area through the web view when comments are enabled,
        // independent of login.
        iv_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(IsComment==0) {
                    mWebView.goPingLun();
                }else{
                    Toast.makeText(getCtx(), "评论已关闭", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    //浏览记录，登陆了调用
    private void httpRecord() {
        // Records this article as viewed for the current member; a false isNowType result is
        // ignored and errors are only logged.
        MyLog.i(TAG, "浏览记录ID：" + NewsID);
        MyLog.i(TAG, "浏览记录用户ID：" + ProjectApp.getInstance().getUserData().getMEMBER_ID());
        EasyHttp.post(URL.Api_DmLookLog_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmLookLog_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        if (bean.isNowType()) {
                            MyLog.i(TAG, "浏览记录添加成功");
                        }
                    }
                }) {
                });

    }

    //收藏是否已经存在
    private void httpIsSC() {
        // Reads whether the member has already favourited this article and sets the favourite icon
        // to the a image if so, otherwise the b image.
        EasyHttp.get(URL.Api_CoreCollect_Info)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        if (bean.isNowType()) {
                            iv_soucang.setImageResource(R.mipmap.xiangqing_bottom_shoucang_a);
                        } else {
                            iv_soucang.setImageResource(R.mipmap.xiangqing_bottom_shoucang_b);
                        }
                    }
                }) {
                });

    }

    //收藏，登陆了调用
    private void httpSCAdd() {
        // The same add endpoint acts as a toggle: the server's isNowType answer says whether the
        // favourite now exists and picks the icon, so repeated taps alternate between add and
        // remove.
        EasyHttp.post(URL.Api_CoreCollect_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_Add, e.getCode(), e.getMessage());
                        // Only error code 2000 shows the server message to the user; other errors
                        // are just logged.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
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

    //点赞是否已经存在
    private void httpIsZan() {
        // Besides the icon, sets isLike, which decides whether the next press on the like icon
        // starts the animation.
        EasyHttp.get(URL.Api_CoreSupport_Info)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreSupport_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        if (bean.isNowType()) {
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_a);
                            isLike =true;
                        } else {
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_b);
                            isLike =false;
                        }
                    }
                }) {
                });

    }

    //点赞，登陆了调用
    private void httpZanAdd() {
        // Toggle like the favourite call: the response, not the tap, sets isLike and the final
        // icon, and this overrides the filled icon shown optimistically on touch-down.
        EasyHttp.post(URL.Api_CoreSupport_Add)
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
                    public void onSuccess(MessageBean bean) {
                        if (bean.isNowType()) {
                            MyLog.i(TAG, "添加点赞");
                            isLike = true;
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_a);
                        } else {
                            MyLog.i(TAG, "取消点赞");
                            isLike =false;
                            iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_b);
                        }
                    }
                }) {
                });
    }


    //添加新闻评论
    private void httpPingLunAdd(final String inputTxt) {
        // Posts the typed text as COMMENT_NR for this member and article.
        EasyHttp.post(URL.Api_NewsComment_Add)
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
                    public void onSuccess(MessageBean bean) {
                        // Whether or not the server reports success, the page is reloaded, the
                        // text is echoed into the comment field and comment points are requested.
                        if (bean.isSuccess()) {
                            MyLog.i(TAG, "评论发布成功");
                            Toast.makeText(getCtx(), "评论发布成功", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getCtx(), bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }

                        mWebView.reload();

                        tv_pinglun.setText(inputTxt);
                        IntegralUtil.addNewsCommentIntegral(NewsID);

                    }
                }) {
                });
    }

    //登陆后延迟5秒才增加积分
    private Handler handlerJF;

    /**
     * Adds reading points for NewsID; reached only through handlerJF's delayed message.
     */
    private void httpIntegral(){
        IntegralUtil.addNewsReadIntegral(NewsID);
    }

    /**
     * Called only when logged in. It first syncs the favourite and like icons and records the
     * view, then creates one comment dialog that every tap on the comment field reuses.
     */
    private void setLoginOk() {

        httpIsSC();
        httpIsZan();

        httpRecord();

        final KeyMapDailog dialog = new KeyMapDailog("请输入评论内容", new KeyMapDailog.SendListener() {
            @Override
            public void sendComment(String inputContent) {
                MyLog.i(TAG, "准备发布的内容：" + inputContent);
                httpPingLunAdd(inputContent);//调用接口发布评论
            }
        });

        //评论
        tv_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(IsComment==0) {
                    // The dialog opens only when the member's verification value equals 2; any
                    // other value shows the toast saying real-name verification is required to
                    // comment.
                    if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK() == 2) {
                        dialog.show(getSupportFragmentManager(), "");

                    } else {
                        Toast.makeText(getCtx(), "根据相关法律，您的账号没有进行实名认证，无法发布评论", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getCtx(), "评论已关闭", Toast.LENGTH_SHORT).show();
                }
            }
        });


        //收藏
        iv_soucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpSCAdd();

            }
        });

        //点赞
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getCtx()));

        // This click listener never fires, because the touch listener below returns true for every
        // event and so consumes the touches before click handling.
        iv_dianzan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        // Handles the whole like gesture: down may start the repeating animation, up stops it and
        // sends the toggle, and cancel only stops it.
        iv_dianzan.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                //手指触摸点，x,y是屏幕上的坐标。
                imgX = (int) event.getRawX();     //getX()获取的是相对控件左上角的坐标。getRawX()获取的是手指触点相对屏幕左上角的坐标。
                // The launch point sits above the finger by twice the icon's bottom coordinate;
                // for example, a raw Y of 1800 with getBottom() of 120 gives 1800 − 240 = 1560.
                imgY = (int) event.getRawY() - v.getBottom()*2;

                    switch(event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            // When not yet liked, the filled icon shows at once and animation
                            // starts; when already liked, nothing starts, but the release still
                            // sends a toggle that the server may turn into an unlike.
                            if (!isLike) {
                                iv_dianzan.setImageResource(R.mipmap.xiangqing_bottom_dianzan_a);
                                updateAddOrSubtract(v.getId());

                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            stopAddOrSubtract();//停止连续点赞效果
                            // Every release sends a request, so one press and release is one
                            // toggle on the server.
                            httpZanAdd();
                            break;
                        // A cancelled gesture stops the animation without sending any request.
                        case MotionEvent.ACTION_CANCEL:
                            stopAddOrSubtract();
                            break;
                    }

                    return true;

            }
        });





    }

    /**
     * Every action needs login in this state, so the comment, favourite and like controls only
     * prompt the user to log in.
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
        // The share API sees every result first. A result the web view's gallery handler consumes
        // then ends processing, request code 274 goes to the web photo-upload helper, and finally
        // any file callback still pending is answered.
        super.onActivityResult(requestCode, resultCode, data);


        /**友盟分享回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


        /**处理WEB页面的调普通相册的回传结果*/
        if (mWebView != null && mWebView.onActivityResult_2(requestCode, resultCode, data)) {
            return;
        }



        /**处理WEB页面调拍照的回传结果*/
        if (requestCode == 274) {
            //web调用拍照
            new WebUpLoadImgUtil().pickPhotoResult(getCtx(), resultCode, data);

        }




        //web上传图片监听响应
        if(PickPhotoUtil.mFilePathCallback != null) {
            // Delivers null and clears the stored callback, so a pending web file request is
            // closed with no file instead of being left open.
            PickPhotoUtil.mFilePathCallback.onReceiveValue(null);
            PickPhotoUtil.mFilePathCallback = null;
        }



    }



    @Override
    protected void onPause() {
        super.onPause();

        // Forwards pause and resume to the web view so its page activity follows the activity
        // lifecycle.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: it hides and destroys the web view, drops the
        // pending points message, stops the like executor, clears the shared article text and
        // releases the share API.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        mWebView.destroy();


        if (handlerJF != null) {
            handlerJF.removeMessages(MESSAGE_START);
        }

        stopAddOrSubtract();

        /**清除临时存放文章内容的变量*/
        ProjectApp.getInstance().getWebViewTXTList().clear();

        /**释放友盟分享**/
        UMShareAPI.get(this).release();

        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history and closes the activity only when there
        // is none left; HOME reloads the page and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (mWebView != null) {
                mWebView.reload();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 切换全屏
     *
     * @param newConfig
     */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait shows the title bar, status background and bottom bar, and landscape hides all
        // three so a full-screen video gets the whole screen; other orientation values change
        // nothing.
        super.onConfigurationChanged(newConfig);
        // 检查屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            //竖向的时候
            titleBar.setVisibility(View.VISIBLE);//显示标题栏
            statusView.setVisibility(View.VISIBLE);//显示状态栏背景
            tool_bar.setVisibility(View.VISIBLE);//显示底部控制栏
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横向的时候
            titleBar.setVisibility(View.GONE);//隐藏标题栏
            statusView.setVisibility(View.GONE);//隐藏状态栏背景
            tool_bar.setVisibility(View.GONE);//隐藏底部控制栏
        }
    }

    //点赞的连续效果
    private void updateAddOrSubtract(final int vid) {
        // Each press creates a fresh single-thread executor that posts a message immediately and
        // then every 200 ms; holding for one second gives about six launches. The message's what
        // carries the view id, but the handler ignores it.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = vid;
                handler.sendMessage(msg);
            }
        }, 0, 200, TimeUnit.MILLISECONDS);

    }
    /**
     * Non-null only while a like press is animating; stopAddOrSubtract shuts it down and resets
     * it.
     */
    private ScheduledExecutorService scheduledExecutor;
    /**
     * Launch coordinates written by the touch listener on the main thread and read by the handler
     * on the main thread for each animation burst.
     */
    int imgX = 0;
    int imgY = 0;
    private long secondClickTime;
    private long firstClickTime;
    /**
     * Mirrors the server's like state as set by httpIsZan and httpZanAdd; false until the first
     * answer arrives.
     */
    boolean isLike = false;

    /**
     * Created with the activity on the main thread, so animation launches requested from the
     * executor thread run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            superLikeLayout.launch(imgX, imgY);
        }
    };

    /**
     * Safe to call repeatedly, including from onDestroy when no press is active, because it checks
     * for null and clears the field after shutdownNow.
     */
    private void stopAddOrSubtract() {
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

    private boolean isUp = false;
    private boolean isDoubleClick = false;
    private long stillTime;

    @Override
    public int getContentViewResId() {
        // Layout supplied to BaseWebActivity; it must contain every view id bound above as well as
        // video_fullView.
        return R.layout.activity_web_news;
    }

}
