/*
 * Screen that shows one submission for review in an X5WebView and lets the reviewer approve it.
 * The URL, item id and category id come from the launching intent. The OK button sends a GET to
 * the audit API. The back button, the Back key and every parsed audit response return to
 * PersonAuditActivity. Each of these exits passes tab position "0" when the category id is "0" and
 * "1" otherwise. onActivityResult hands files picked for a web page back to the web view's pending
 * upload callbacks.
 */
package com.selravel.smartjilin.wlq.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.example.moduletools.utils.ActivityUtil;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.MessageBean;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.wlq.widget.X5WebView;
import com.qdxwModel.afinal.activity.FinalActivity;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.squareup.okhttp.Response;

public class AuditWebActivity extends FinalActivity {

    private final String TAG = "AuditWebActivity";

    /**
     * Injected by the framework, then set again by findViewById in onCreate.
     */
    @ViewInject(id = R.id.web_filechooser)
    X5WebView x5web;
    @ViewInject(id = R.id.bt_ok)
    Button bt_ok;
    SQDApplication app;
    String urlString;
    private Activity mActivity;
    private Context mContext;
    /**
     * Never changed here, so the header text starts empty before it is handed to the web view.
     */
    String titleName = "";
    String newsId = "";
    /**
     * "0" picks the circle audit path and tab 0; any other value picks the news path and tab 1.
     */
    String newsCatId = "";

    @ViewInject(id = R.id.activity_webview_service_column_layout_back)
    ImageView activity_webview_service_column_layout_back;
    @ViewInject(id = R.id.activity_webview_service_column_layout_more_share)
    ImageView activity_webview_service_column_layout_more_share;
    @ViewInject(id = R.id.activity_webview_service_column_layout_Comment)
    TextView activity_webview_service_column_layout_Comment;
    @ViewInject(id = R.id.activity_load_Progessbar_Layout)
    RelativeLayout activity_load_Progessbar_Layout;
    @ViewInject(id = R.id.rl_x5)
    RelativeLayout rl_x5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wlq_activity_audit_web);
        RLocalData.setStatusBarColor(this);
        mContext = this;
        mActivity = this;
        Log.i("AuditWebActivity", "审核稿件详情页");
        app = (SQDApplication) mContext.getApplicationContext();
        SQDActivityManager.getInstance().addActivity(this);
        // If the intent has no extras, the exception is caught and the fields keep their defaults.
        try {
            Intent intent = this.getIntent();
            Bundle bundle = intent.getExtras();
            urlString = bundle.getString("urlValue");
            newsId = bundle.getString("id");
            newsCatId = bundle.getString("catid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        rl_x5.setVisibility(View.VISIBLE);
        x5web = (X5WebView) findViewById(R.id.web_filechooser);
        activity_webview_service_column_layout_Comment.setText(titleName);
        // Passes the title, share and progress views to the web view, and is called before the
        // first loadUrl.
        x5web.setWebView(urlString, activity_webview_service_column_layout_Comment, activity_webview_service_column_layout_more_share, activity_load_Progessbar_Layout);
        x5web.loadUrl(urlString);
        // Returns to the audit list on the tab matching this item's category.
        activity_webview_service_column_layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (newsCatId.equals("0")) {
                    bundle.putString("position", "0");
                } else {
                    bundle.putString("position", "1");
                }
                ActivityUtil.startActivity(mActivity, PersonAuditActivity.class, bundle, true);
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with uid 7 and id 42, a circle item sends "&u=7&id=42". With catid 3, a
                // news item sends "&u=7&id=42&catid=3".
                if (newsCatId.equals("0")) {//乌拉圈
                    MyLog.i(TAG, "乌拉圈审核");
                    SubmitAudit("&u=" + app.getSQDLoginOneModel().getData().getUid() + "&id=" + newsId);

                } else {//新闻
                    MyLog.i(TAG, "本地审核");
                    SubmitAudit("&u=" + app.getSQDLoginOneModel().getData().getUid() + "&id=" + newsId + "&catid=" + newsCatId);
                }
            }
        });



    }

    /**
     * Appends the query fragment to API_PERSON_AUDIT and issues a GET. On a parsed response, it
     * shows a success toast or the server message. Either way it then goes back to the audit list.
     * On error it only logs, and the screen stays open.
     */
    private void SubmitAudit(String Url) {
        MyLog.i(TAG, "审核稿件：" + SQDInterFaceConstant.API_PERSON_AUDIT + Url);
        OkHttpHelper.getInstance().get(SQDInterFaceConstant.API_PERSON_AUDIT + Url, new SpotsCallBack<MessageBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, MessageBean mBean) {
                if (mBean.isResult()) {
                    Toast.makeText(mContext, "审核成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, mBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                Bundle bundle = new Bundle();
                if (newsCatId.equals("0")) {
                    bundle.putString("position", "0");
                } else {
                    bundle.putString("position", "1");
                }
                ActivityUtil.startActivity(mActivity, PersonAuditActivity.class, bundle, true);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // The logging is wrapped so nothing thrown there escapes the callback.
                try {
                    MyLog.e(TAG, "responseErr:" + e.getMessage());
                } catch (Exception io) {
                    io.printStackTrace();
                }
            }
        });
    }


    /**
     * Request code 0 carries a file chosen for a web upload. The Uri goes to whichever callback is
     * pending, the single-file one or the array one. Each callback is then cleared so the next
     * chooser starts fresh. On cancel both pending callbacks get null. For any other result code
     * neither branch runs and the callbacks stay pending.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (x5web.uploadFile != null) {
                        Uri result = intent == null || resultCode != RESULT_OK ? null
                                : intent.getData();
                        x5web.uploadFile.onReceiveValue(result);
                        x5web.uploadFile = null;
                    }
                    if (x5web.uploadFiles != null) {
                        Uri result = intent == null || resultCode != RESULT_OK ? null
                                : intent.getData();
                        x5web.uploadFiles
                                .onReceiveValue(new Uri[]{result});
                        x5web.uploadFiles = null;
                    }
                    break;
            }
        }
        if (resultCode == RESULT_CANCELED) {
            if (x5web.uploadFile != null) {
                x5web.uploadFile.onReceiveValue(null);
                x5web.uploadFile = null;
            }
            if (x5web.uploadFiles != null) {
                x5web.uploadFiles.onReceiveValue(null);
                x5web.uploadFiles = null;
            }
        }
        return;
    }

    /**
     * Launches the fixed welcome activity inside the named package with a VIEW action.
     * getPackageInfo throws when the package is not installed; the catch then leaves the user on
     * this screen.
     */
    public void startAnotherApp(String packageName) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                ComponentName componentName = new ComponentName(packageName, "com.selravel.smartjilin.SQDWelcomeActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Back first walks the web history, resetting the frame image and RLocalData. With no history,
     * a single press returns to the audit list. Auto-repeat events from a held key skip both
     * branches, reload the page and fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5web.canGoBack()) {
                x5web.setWVFrImg("");
                x5web.goBack(); // goBack()表示返回WebView的上一页面
                RLocalData.clearConstant();
                return true;
            }
            if (event.getRepeatCount() == 0) {
                Bundle bundle = new Bundle();
                if (newsCatId.equals("0")) {
                    bundle.putString("position", "0");
                } else {
                    bundle.putString("position", "1");
                }
                ActivityUtil.startActivity(mActivity, PersonAuditActivity.class, bundle, true);
                return true;
            }
            if (x5web != null) {
                x5web.reload();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The web view is hidden and destroyed, and RLocalData is cleared, before super.onDestroy
     * runs.
     */
    @Override
    protected void onDestroy() {
        if (x5web != null) {
            x5web.setVisibility(View.GONE);
        }
        x5web.destroy();
        RLocalData.clearConstant();
        super.onDestroy();
    }


}
