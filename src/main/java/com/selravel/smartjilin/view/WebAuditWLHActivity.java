/*
 * Shows an audit page in an X5WebView built at runtime and lets the current user act on the item
 * given by the NewsID extra. init reads the url and NewsID extras. It then uses the user's ROLE_ID
 * to pick which action buttons show and which NEWS_CHECK codes they send. Roles 4 and 5 also query
 * the rejection list to decide whether the title bar's right view opens it. tv_songshen (after a
 * confirm dialog) and tv_tongguo post their code through httpSubmit, while tv_tuihui passes NewsID
 * and bohui to PersonAuditWLHRejectedAddActivity. The lifecycle and key overrides pause, resume,
 * reload and release the web view along with the activity.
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
import com.umeng.socialize.UMShareAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

public class WebAuditWLHActivity extends BaseWebActivity {
    private static final String TAG = "WebAuditWLHActivity";

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_songshen)
    TextView tv_songshen;
    @BindView(R.id.tv_tuihui)
    TextView tv_tuihui;
    @BindView(R.id.tv_tongguo)
    TextView tv_tongguo;

    /**
     * Converted page address, set in init and loaded once into mWebView.
     */
    private String url;

    /**
     * Built in code inside init rather than bound from the layout, so it stays null until init has
     * run.
     */
    X5WebView mWebView;
    private ViewGroup mViewParent;

    private String shareImg;
    private String shareTitle;
    private String shareContent;

    /**
     * Item id read from the NewsID int extra; every request and both follow-up bundles send it as
     * a string.
     */
    private int NewsID;
    /**
     * NEWS_CHECK codes chosen per role in init. Role 6 leaves songshen and bohuijilu null, and
     * every other role leaves all four null while hiding the three buttons.
     */
    private String songshen;
    private String tongguo;
    private String bohui;
    private String bohuijilu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_web_audit;
    }

    @Override
    public void init() {
        // The url extra is logged raw, then converted, then converted again for use. getExtras()
        // must return a bundle, so the caller has to supply extras.
        MyLog.i(TAG,"原地址:"+getIntent().getExtras().getString("url"));
        MyLog.i(TAG,"审核地址:"+UrlConverter.convertUrl(getIntent().getExtras().getString("url")));
        url = UrlConverter.convertUrl(getIntent().getExtras().getString("url"));
        // getInt gives 0 when there is no NewsID extra, and that 0 would then be sent as the item
        // id.
        NewsID = getIntent().getExtras().getInt("NewsID");
        // Example: ROLE_ID 5 shows all three buttons, so tv_songshen posts 1350, tv_tongguo posts
        // 1400, tv_tuihui forwards 1251 and getRejected queries 1351. Role 6 shows only tv_tuihui
        // and tv_tongguo and never calls getRejected.
        switch (ProjectApp.getInstance().getUserData().getROLE_ID()) {
            case 4:
                tv_songshen.setVisibility(View.VISIBLE);
                tv_tuihui.setVisibility(View.VISIBLE);
                tv_tongguo.setVisibility(View.VISIBLE);
                songshen = "1250";
                tongguo = "1400";
                bohui = "1151";
                bohuijilu = "1251";
                // Must run after bohuijilu is assigned, because the request sends it as
                // news_check.
                getRejected();
                break;
            case 5:
                tv_songshen.setVisibility(View.VISIBLE);
                tv_tuihui.setVisibility(View.VISIBLE);
                tv_tongguo.setVisibility(View.VISIBLE);
                songshen = "1350";
                tongguo = "1400";
                bohui = "1251";
                bohuijilu = "1351";
                getRejected();
                break;
            case 6:
                tv_tuihui.setVisibility(View.VISIBLE);
                tv_tongguo.setVisibility(View.VISIBLE);
                tongguo = "1400";
                bohui = "1351";
                break;
            default:
                tv_songshen.setVisibility(View.GONE);
                tv_tuihui.setVisibility(View.GONE);
                tv_tongguo.setVisibility(View.GONE);
                break;
        }
        // Made visible before any reply arrives. getRejected later hides it on error or on an
        // empty list, and attaches its click action only when rows exist.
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
        // Created with the activity context and added to the video_fullView container, filling it
        // in both dimensions, before the converted url is loaded.
        mWebView = new X5WebView(getCtx(), null);
        //获取布局容器
        mViewParent = findViewById(R.id.video_fullView);
        //把X5WebView的视图加入到mViewParent中
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(url);
        //设置左键接口回调
        mWebView.setLeftClickCallBack(new LeftClickCallBack() {
            @Override
            public void onLeftClickCallBack() {
                ActivityUtil.finishActivity(getAct());
            }
        });
        mWebView.setPageStartedCallBack(new PageStartedCallBack() {
            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
            }
        });
        //设置加载完成接口回调
        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                // The web view's getbiaoTi value replaces the title only when it is non-empty and
                // does not begin with http; otherwise the current title stays.
                if (!mWebView.getbiaoTi().equals("")&&!mWebView.getbiaoTi().startsWith("http")){
                    titleBar.setTitle(mWebView.getbiaoTi());
                }
            }
        });

        tv_songshen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtils.isFastClick reports true, so a rapid second tap
                // sends nothing.
                if (ClickUtils.isFastClick())
                    return;
                // httpSubmit runs only from the lambda passed to showConfirm, so nothing is posted
                // unless the dialog's action fires.
                DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), getCtx().getResources().getString(R.string.dialog_audit_msg_ss), null, () -> httpSubmit(songshen));
            }
        });
        tv_tuihui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick())
                    return;
                // Nothing is submitted here. The next screen receives NEWS_ID and this role's
                // bohui code, both as strings.
                Bundle bundle = new Bundle();
                bundle.putString("NEWS_ID", String.valueOf(NewsID));
                bundle.putString("NEWS_CHECK", bohui);
                ActivityUtil.startActivity(getAct(), PersonAuditWLHRejectedAddActivity.class, bundle, false);
            }
        });
        tv_tongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick())
                    return;
                // Unlike tv_songshen, this posts at once without a confirmation dialog.
                httpSubmit(tongguo);
            }
        });
    }

    /**
     * Posts the item id, the given check code, the current MEMBER_ID and the fixed EXAMINE_MODEL
     * value. CallBackProxy unwraps the BaseAPI response into a MessageBean.
     */
    private void httpSubmit(String news_check) {
        PostRequest postRequest = EasyHttp.post(URL.Api_DmExamineWl_AddExamineMember)
                .params("NEWS_ID", String.valueOf(NewsID))
                .params("NEWS_CHECK", news_check)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("EXAMINE_MODEL", "android");
        postRequest.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(getCtx(), URL.Api_DmExamineWl_AddExamineMember, e.getCode(), e.getMessage());
                // Every error is logged, but only code 2000 shows its message to the user. The
                // screen stays open on error.
                if (e.getCode() == 2000) {
                    Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(MessageBean messageBean) {
                // The screen finishes even when isSuccess is false; only the toast is skipped.
                if (messageBean.isSuccess()) {
                    Toast.makeText(getCtx(), "提交成功", Toast.LENGTH_SHORT).show();
                }
                ActivityUtil.finishActivity(getAct());
            }
        }) {
        });
    }

    /**
     * Fetches up to 1000 rows of page 1, filtered by news_id and the bohuijilu code. Only whether
     * the row count is above zero is used, to decide if the right title view opens
     * PersonAuditKhdRejectedActivity.
     */
    private void getRejected() {
        GetRequest getRequest = EasyHttp.get(URL.Api_DmExamineWl_GetList)
                .params("rows", String.valueOf(1000))
                .params("page", String.valueOf(1))
                .params("news_id", String.valueOf(NewsID))
                .params("news_check", bohuijilu);
        getRequest.execute(new CallBackProxy<BaseAPI<PersonAuditRejectedBean>, PersonAuditRejectedBean>(new SimpleCallBack<PersonAuditRejectedBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_DmExamine_GetList, e.getCode(), e.getMessage());
                titleBar.getRightView().setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(PersonAuditRejectedBean personAuditRejectedBean) {
                // The ROLE_ID test repeats init's choice, since only roles 4 and 5 call this
                // method.
                if (personAuditRejectedBean.getRows().size() > 0 && ProjectApp.getInstance().getUserData().getROLE_ID() != 6) {
                    titleBar.getRightView().setVisibility(View.VISIBLE);
                    titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The key here is NewsID, unlike the NEWS_ID key used for the add
                            // screen.
                            bundle.putString("NewsID", String.valueOf(NewsID));
                            ActivityUtil.startActivity(getAct(), PersonAuditKhdRejectedActivity.class, bundle, false);
                        }
                    });
                } else {
                    titleBar.getRightView().setVisibility(View.GONE);
                }
            }
        }) {
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause and resume to the web view that init created.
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

        // Releases the UMShareAPI instance tied to this activity before the base teardown.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //改写物理按键——返回的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the web view's history and is consumed. Only when there is
            // no history does it fall through to super.onKeyDown.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        // A HOME key event reloads the page and is always consumed.
        if(keyCode == KeyEvent.KEYCODE_HOME){
            if (mWebView!=null)
            {
                mWebView.reload();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar and status view so the page gets the full height; portrait
        // shows them again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleBar.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBar.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }
    }
}
