/*
 * Shows the account-cancellation page. A web view loads the address passed in the intent's "url"
 * extra. Below it, two buttons either leave the page or start the cancellation. The cancel button
 * first asks for confirmation, and only the confirm action calls httpUserDel, which sends
 * member_id to the freeze endpoint. When the reply reports success, the push alias is deleted,
 * cached user data cleared, all activities finished and WelcomeMainActivity started. The web view
 * is created in init and receives the activity's pause, resume and destroy calls.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.AppManager;
import com.example.moduletools.utils.MyLog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.umeng.UmInitConfig;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.PageStartedCallBack;
import com.selravel.smartjilin.webview.X5WebView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 个人中心的注销账号页面
 */
public class PersonUserDelActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;//标题栏对象
    @BindView(R.id.btn_black)
    Button btn_black; //返回
    @BindView(R.id.btn_del)
    Button btn_del; //注销

    /**
     * Created in code in init rather than bound, so it is null until init runs; the lifecycle
     * methods check for that.
     */
    X5WebView mWebView;
    private ViewGroup mViewParent;
    private String url;

    private static final String TAG = "PersonUserDelActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_user_del;
    }

    @Override
    public void init() {

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Precondition: the launcher must supply a "url" string extra; an intent with no extras
        // makes getExtras() return null and this line throw.
        url = getIntent().getExtras().getString("url");
        MyLog.i(TAG, "接收地址:" + url);

        // Built with no attribute set and added to fill the R.id.video_fullView container, so the
        // layout only has to provide that container.
        mWebView = new X5WebView(getCtx(), null);

        mViewParent = findViewById(R.id.video_fullView);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(url);
        //进行webview的一些事件监听，可以自己定义
        mWebView.setLeftClickCallBack(new LeftClickCallBack() {
            @Override
            public void onLeftClickCallBack() {
                ActivityUtil.finishActivity(getAct());
            }
        });
        // Page start and finish callbacks are registered but do nothing.
        mWebView.setPageStartedCallBack(new PageStartedCallBack() {
            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
            }
        });

        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
            }
        });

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

        btn_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }
        });

        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth argument is null and the fifth runs httpUserDel, so no request is
                // sent until the user confirms the warning about the 30-day recovery period.
                DialogHelper.showConfirm(getAct(),
                        getCtx().getResources().getString(R.string.dialog_warning),
                        "您将有30天犹豫期，在此期间重新登录星河客户端可恢复账号使用，您确认注销此账号吗?",
                        null,
                        () -> httpUserDel());
            }
        });
    }

    /**
     * Success here depends on isSuccess() in the reply body, not only on the request completing.
     */
    private void httpUserDel() {

        EasyHttp.get(URL.Api_Member_MemberFrozen)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged, using the overload without a context; the member
                        // stays logged in.
                        LocalConfig.HttpLogErr(URL.Api_Member_MemberFrozen, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean user) {
                        if (user.isSuccess()) {
                            // Order: the alias is deleted and the cached member cleared before
                            // every activity is finished and the welcome screen started from this
                            // one.
                            new UmInitConfig().deleteAlias();

                            ProjectApp.getInstance().clearUserData();
                            AppManager.getInstance().finishAllActivity();
                            ActivityUtil.startActivity(getAct(), WelcomeMainActivity.class, null, true);

                            Toast.makeText(getCtx(), "注销成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // The server answered but refused, so only a toast is shown and
                            // nothing local changes.
                            Toast.makeText(getCtx(), "注销失败，请联系管理员", Toast.LENGTH_SHORT).show();
                        }

                    }
                }) {
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers calls arriving before init has created the web view.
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
        // The view is hidden and destroyed before super.onDestroy runs.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web history; only when there is none does the superclass
        // handle it, e.g. after one link click the first Back returns to the start page and the
        // second leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) { //表示按返回键 时的操作
            mWebView.goBack();    //后退
            return true;
        }
        // Home reloads the page and is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (mWebView != null) {
                mWebView.reload();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
