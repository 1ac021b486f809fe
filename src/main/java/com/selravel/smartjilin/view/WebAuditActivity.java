/*
 * Shows a news item's review page in an X5 web view and lets the reviewer forward, approve or
 * reject it, with the choices set by the user's ROLE_ID. init reads the url and NewsID from the
 * intent extras and picks per-role status codes. It then builds the web view and wires the
 * buttons. Those codes are stored in fields that the click handlers and the three network methods
 * read later, so init must run before any of them. For roles 4 and 5, getRejected fetches earlier
 * rejection records and, when there are any, turns the title bar's right view into a link to them.
 */
package com.selravel.smartjilin.view;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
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
import com.selravel.smartjilin.model.PersonAuditRejectedBean;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.PageStartedCallBack;
import com.selravel.smartjilin.webview.X5WebView;
import com.selravel.smartjilin.widget.ClickUtils;
import com.selravel.smartjilin.widget.UrlConverter;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class WebAuditActivity extends BaseWebActivity {

    /**
     * Log tag passed to MyLog.
     */
    private static final String TAG="WebAuditActivity";

    @BindView(R.id.statusView) View statusView;
    @BindView(R.id.titleBar) TitleBar titleBar;
    @BindView(R.id.tv_songshen) TextView tv_songshen;
    @BindView(R.id.tv_tuihui) TextView tv_tuihui;
    @BindView(R.id.tv_tongguo) TextView tv_tongguo;
    /**
     * Status codes assigned in init according to role. Any code a role does not assign stays null;
     * role 6 leaves songshen and bohuijilu unset, and the default case sets none.
     */
    private String songshen;
    private String bohui;
    private String bohuijilu;
    private String tongguo;

    X5WebView mWebView;
    private ViewGroup mViewParent;

    private String url;

    private String shareTitle;
    private String shareContent;
    private String shareImg;

    /**
     * Read from the extras in init and sent as NEWS_ID or news_id in every request and launched
     * screen.
     */
    private int NewsID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void init() {

        // The intent must carry extras, or getExtras() returns null and these calls throw. A
        // missing "NewsID" reads as 0 through Bundle.getInt.
        MyLog.i(TAG, "原地址:"+getIntent().getExtras().getString("url"));
        MyLog.i(TAG, "审核地址:"+ UrlConverter.convertUrl(getIntent().getExtras().getString("url")));
        url= UrlConverter.convertUrl(getIntent().getExtras().getString("url"));
        NewsID=getIntent().getExtras().getInt("NewsID");

        // Role 5, for example, shows all three buttons. Forward and approve both send "1350",
        // reject hands "1251" to the rejection screen, and "1351" is the code queried for earlier
        // rejections.
        int jiaose = ProjectApp.getInstance().getUserData().getROLE_ID();
        switch (jiaose) {
            case 6: // 最终审批
                tv_tuihui.setVisibility(View.VISIBLE);
                tv_tongguo.setVisibility(View.VISIBLE);

                tongguo = "1400";
                bohui = "1351";

                titleBar.getRightView().setVisibility(View.GONE);

                break;
            case 5:
                tv_tuihui.setVisibility(View.VISIBLE);
                tv_tongguo.setVisibility(View.VISIBLE);
                tv_songshen.setVisibility(View.VISIBLE);

                songshen = "1350";
                tongguo = "1350";
                bohui = "1251";
                bohuijilu = "1351";

                // Called only after bohuijilu is set, because getRejected sends it as news_check.
                getRejected();
                break;
            case 4:
                tv_tuihui.setVisibility(View.VISIBLE);
                tv_tongguo.setVisibility(View.VISIBLE);
                tv_songshen.setVisibility(View.VISIBLE);

                songshen = "1250";
                tongguo = "1250";
                bohui = "1151";
                bohuijilu = "1251";
                getRejected();
                break;
            default:
                tv_songshen.setVisibility(View.GONE);
                tv_tuihui.setVisibility(View.GONE);
                tv_tongguo.setVisibility(View.GONE);
                // For unknown roles the buttons are hidden and an error dialog is shown, but the
                // page below still loads.
                DialogHelper.showError(getAct(), "您的身份信息存在异常，请重新登录客户端进行操作");
                break;
        }

        // Runs for every role after the switch, so for roles 4 and 5 the right view stays visible
        // until getRejected's callback decides.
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

        // The web view is built in code and added to the video_fullView container so that it fills
        // it.
        mWebView = new X5WebView(WebAuditActivity.this.getCtx(), null);
        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);

        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(url);

        // The web view's own left-click callback closes the activity, the same as the title bar's
        // left button.
        mWebView.setLeftClickCallBack(new LeftClickCallBack(){
            @Override
            public void onLeftClickCallBack() {
                ActivityUtil.finishActivity(getAct());
            }
        });

        PageStartedCallBack pageStartedCallBack = new PageStartedCallBack() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {

            }
        };
        mWebView.setPageStartedCallBack(pageStartedCallBack);

        PageFinishedCallBack pageFinishedCallBack = new PageFinishedCallBack() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (!mWebView.getbiaoTi().equals("")){
                    if (!mWebView.getbiaoTi().startsWith("http")){
                        titleBar.setTitle(mWebView.getbiaoTi());
                    }
                }
            }
        };
        mWebView.setPageFinishedCallBack(pageFinishedCallBack);


        tv_songshen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored when isFastClick returns true.
                if (ClickUtils.isFastClick()) return;
                DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), getCtx().getResources().getString(R.string.dialog_audit_msg_ss), null,
                        () -> { httpSubmit(songshen); });
            }
        });

        tv_tuihui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) return;
                // Reject submits nothing here; it passes NEWS_ID and the role's bohui code to the
                // screen that adds the rejection.
                Bundle bundle = new Bundle();
                bundle.putString("NEWS_ID", String.valueOf(NewsID));
                bundle.putString("NEWS_CHECK", bohui);
                ActivityUtil.startActivity(getAct(), PersonAuditKhdRejectedAddActivity.class, bundle, true);
            }
        });

        tv_tongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) return;
                // The first callback submits tongguo directly. The second opens
                // PersonAuditKhdApprovalAddActivity with the same NEWS_ID and NEWS_CHECK instead.
                DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), getCtx().getResources().getString(R.string.dialog_audit_msg_tg), getCtx().getResources().getString(R.string.dialog_no),
                        getCtx().getResources().getString(R.string.dialog_yes), () -> {
                            // The role is read again at click time. Role 6 posts to
                            // AddExamineMember, and every other role posts to OverExamineMember.
                            if (ProjectApp.getInstance().getUserData().getROLE_ID()==6){
                                httpSubmit(tongguo);
                            }else{
                                httpAutoSubmit(tongguo);
                            }
                        }, () -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("NEWS_ID", String.valueOf(NewsID));
                            bundle.putString("NEWS_CHECK", tongguo);
                            ActivityUtil.startActivity(getAct(), PersonAuditKhdApprovalAddActivity.class, bundle, true);
                        });
            }
        });
    }

    /**
     * Posts the news id, the given status code, the current MEMBER_ID and EXAMINE_MODEL "android".
     * CallBackProxy parses the reply as BaseAPI<MessageBean> and hands the inner MessageBean to
     * onSuccess.
     */
    private void httpSubmit(String s) {
        EasyHttp.post(URL.Api_DmExamine_AddExamineMember)
                .params("NEWS_ID", String.valueOf(NewsID))
                .params("NEWS_CHECK", s)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("EXAMINE_MODEL", "android")
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged, and the activity stays open.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_DmExamine_AddExamineMember,e.getCode(),e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        if (bean.isSuccess()) {
                            Toast.makeText(getCtx(), "提交成功", Toast.LENGTH_SHORT).show();
                        }
                        // Finishes after any successful response; the toast appears only when
                        // isSuccess is true.
                        ActivityUtil.finishActivity(getAct());
                    }
                }) {
                });
    }

    /**
     * Same request as httpSubmit but sent to OverExamineMember; only the approve action uses it,
     * for roles other than 6.
     */
    private void httpAutoSubmit(String s) {
        EasyHttp.post(URL.Api_DmExamine_OverExamineMember)
                .params("NEWS_ID", String.valueOf(NewsID))
                .params("NEWS_CHECK", s)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("EXAMINE_MODEL", "android")
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_DmExamine_OverExamineMember,e.getCode(),e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        if (bean.isSuccess()) {
                            Toast.makeText(getCtx(), "提交成功", Toast.LENGTH_SHORT).show();
                        }
                        ActivityUtil.finishActivity(getAct());
                    }
                }) {
                });
    }

    /**
     * 获取被驳回的记录
     *
     */
    private void getRejected() {
        // Asks for page 1 with up to 1000 rows, filtered by this news id and the role's bohuijilu
        // code.
        EasyHttp.get(URL.Api_DmExamine_GetList)
                .params("rows", String.valueOf(1000))
                .params("page", String.valueOf(1))
                .params("news_id", String.valueOf(NewsID))
                .params("news_check", bohuijilu)
                .execute(new CallBackProxy<BaseAPI<PersonAuditRejectedBean>, PersonAuditRejectedBean>(new SimpleCallBack<PersonAuditRejectedBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmExamine_GetList,e.getCode(),e.getMessage());
                        // On failure the link to rejection records is hidden.
                        titleBar.getRightView().setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(PersonAuditRejectedBean bean) {
                        // 判断有无驳回记录
                        MyLog.i(TAG, "检测到驳回记录:"+bean.getRows().size()+"条");
                        // Role 6 hides the link even when records exist. Other roles get a click
                        // handler that opens the record list, passing the id under the key
                        // "NewsID" rather than "NEWS_ID".
                        if (bean.getRows().size() > 0) {
                            if (ProjectApp.getInstance().getUserData().getROLE_ID()==6){
                                titleBar.getRightView().setVisibility(View.GONE);
                            }else{
                                titleBar.getRightView().setVisibility(View.VISIBLE);
                                titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("NewsID", String.valueOf(NewsID));
                                        ActivityUtil.startActivity(getAct(), PersonAuditKhdRejectedActivity.class, bundle, false);
                                    }
                                });
                            }

                        } else {
                            // An empty list hides the link.
                            titleBar.getRightView().setVisibility(View.GONE);
                        }

                    }
                }) {
                });
    }

    /**
     * Pause and resume are forwarded so the web view follows the activity's lifecycle.
     */
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is hidden before it is destroyed, and the UMShareAPI instance is released
        // before the superclass teardown.
        if(mWebView!=null) {
            mWebView.setVisibility(View.GONE);
        }
        mWebView.destroy();
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history first; default back handling runs only when
        // there is no page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        else if(keyCode == KeyEvent.KEYCODE_HOME){
            // The home key reloads the page and is consumed.
            if(mWebView!=null) mWebView.reload();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Portrait shows the title bar and status view, and landscape hides both. Other
        // orientation values leave them unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleBar.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBar.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getContentViewResId() {
        // This layout must contain the five ids bound in WebAuditActivity_ViewBinding plus
        // video_fullView, or init fails.
        return R.layout.activity_web_audit;
    }
}
