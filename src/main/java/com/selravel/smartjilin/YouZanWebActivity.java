/*
 * Hosts a Youzan store web page and connects its bridge events to the app. The URL comes from the
 * "urlValue" extra, or from the stored push value when the extra is empty. Share events open the
 * system share sheet. A user-info request from the page syncs the logged-in user or first sends
 * the user to the login screen. Results from that login, and from file choosers started by the
 * page, come back through onActivityResult.
 */
package com.selravel.smartjilin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.bridge.IBridgeEnv;
import com.youzan.sdk.web.event.ShareDataEvent;
import com.youzan.sdk.web.event.UserInfoEvent;
import com.youzan.sdk.web.plugin.YouzanBrowser;

public class YouZanWebActivity extends BaseActiviity {

    /**
     * Intent extra key holding the URL to load.
     */
    public static final String SIGN_URL = "urlValue";

    private YouzanBrowser mWebView;
    /**
     * Request code for the login screen, kept apart from the file chooser codes handled in
     * onActivityResult.
     */
    public static final int REQUEST_LOGIN = 16;
    SQDApplication app;

    private boolean fromPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app=(SQDApplication)getApplicationContext();
        initWebView();
        String url = getIntent().getStringExtra(SIGN_URL);
        if (!TextUtils.isEmpty(url)) {
            fromPush = false;
            mWebView.loadUrl(url);
        } else if(!SQDConstant.UmengPushValue.equals("")){
            fromPush = true;
            mWebView.loadUrl(SQDConstant.UmengPushValue);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_youzan_web_layout;
    }

    private void initWebView() {
        mWebView = (YouzanBrowser) findViewById(R.id.webview);
        mWebView.subscribe(new ShareDataEvent() {
            @Override
            public void call(IBridgeEnv env, GoodsShareModel data) {
                // The shared text is the description followed directly by the link, with no
                // separator.
                String content = data.getDesc() + data.getLink();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, content);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, data.getTitle());
                // NEW_TASK lets the share chooser be started with this flag from the bridge
                // callback.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        // The page asks for user info. A logged-in model syncs at once; otherwise login starts for
        // result and the sync happens in onActivityResult.
        mWebView.subscribe(new UserInfoEvent() {
            @Override
            public void call(IBridgeEnv env) {

                // 已登录则同步用户，未登录则跳转至app登录页面
                if(app.getSQDLoginOneModel()!=null){
                    syncYzUser();
                }else{
                    Intent intent = new Intent(YouZanWebActivity.this, SQDLoginActivity.class);
                    startActivityForResult(intent, REQUEST_LOGIN);
                }

            }
        });

        mWebView.setOnChooseFileCallback(new YouzanBrowser.OnChooseFile() {
            @Override
            public void onWebViewChooseFile(Intent intent, int requestCode) throws ActivityNotFoundException {
                // The page's own request code is used, so its result falls to the else branch of
                // onActivityResult.
                startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * 同步有赞用户信息
     */
    private void syncYzUser() {
        YouzanUser user = new YouzanUser();
        // The Youzan user id is a fixed prefix plus the app's uid.
        user.setUserId("com.example.www" + app.getSQDLoginOneModel().getData().getUid());
        user.setNickName(app.getSQDLoginOneModel().getData().getNickname());
        // 没有手机号码时跳转登录页面
        if(app.getSQDLoginOneModel().getData().getPhone().equals("")){
            // An empty phone number opens login without a result code, so no sync follows
            // automatically.
            Intent intent = new Intent(this, SQDLoginActivity.class);
            startActivity(intent);
        }else{
            user.setTelephone(app.getSQDLoginOneModel().getData().getPhone());
            YouzanSDK.syncRegisterUser(mWebView, user);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                syncYzUser();
            }else {
                // A failed or cancelled login backs out of the page, or out of the activity when
                // no history is left.
                onBackPressed();
            }
        }else{
            // Every code other than REQUEST_LOGIN is treated as a file chooser result for the web
            // view.
            mWebView.isReceiveFileForWebView(requestCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The web view steps back through its history first; the activity handles back only when
        // pageGoBack returns false.
        if (!mWebView.pageGoBack()) {
            super.onBackPressed();
        }
    }
}
