/*
 * Hosts a full-screen WebView page opened from an Intent carrying a URL and a title, with back,
 * close and share controls. onCreate reads the extras, records short titles in the application's
 * footprint list, and picks one of three loading paths: a pending push URL in SQDConstant, shop
 * URLs containing the koudaitong marker, or any other URL. The back button, the back key and the
 * close button read and clear the same static push fields. When a push page closes with no history
 * left, the app's welcome activity is launched. A chrome client turns page file requests into
 * image-picker activities, and onActivityResult hands the picked image back through the stored
 * callbacks.
 */
package com.selravel.smartjilin.wlq.activity;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;
import com.selravel.smartjilin.models.SQDServiceColumnModel;
import com.selravel.smartjilin.utils.ContractUtil;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.views.SQDWebViewColumnInit;
import com.qdxwModel.afinal.activity.FinalActivity;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is only usable after onCreate has run, because urlString and app are read later by
 * onPause, onResume and the WebView clients.
 */
public class WLQPicWebViewActivity extends FinalActivity {
    private static final String TAG = "WLQPicWebViewActivity";
    // 有赞UA标识
    private static final String APP_YOUZAN_UA = "kdtunion_your_app_id";
    // UA中拼接的版本号
    private static final String APP_VERSION = "1.0";
    /**
     * Each view field is filled from the layout by id through the ViewInject annotation rather
     * than by findViewById.
     */
    @ViewInject(id = R.id.activity_webview_service_column_layout_webview)
    WebView activity_webview_service_column_layout_webview;
    @ViewInject(id = R.id.activity_load_Progessbar_Layout)
    RelativeLayout activity_load_Progessbar_Layout;
    @ViewInject(id = R.id.activity_webview_service_column_layout_back)
    ImageView activity_webview_service_column_layout_back;
    @ViewInject(id = R.id.activity_webview_service_column_layout_Close)
    TextView activity_webview_service_column_layout_Close;
    @ViewInject(id = R.id.activity_webview_service_column_layout_Comment)
    TextView activity_webview_service_column_layout_Comment;
    @ViewInject(id = R.id.activity_webview_service_column_layout_more_share)
    ImageView activity_webview_service_column_layout_more_share;
    /**
     * The same client instance serves the shop path and the generic path in onCreate, so its
     * callbacks always read the live urlString field.
     */
    private final YouzanWebViewClient youzanWebViewClient = new YouzanWebViewClient();
    /**
     * Holds the URL from the intent extras; onPause and onPageFinished compare against it even
     * when a push URL was loaded instead.
     */
    String urlString;
    String titleName = "";
    int firstCount = 0;
    /**
     * The application object, cast in onCreate; it owns the footprint list and the upload callback
     * used by request code 100.
     */
    SQDApplication app;
    /**
     * Callback for pre-Lollipop file requests, holding a single Uri; it is set by openFileChooser
     * and answered in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback for Lollipop and later file requests, holding a Uri array; it is set by
     * onShowFileChooser.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * Request code shared by both chooser paths; it matches the first case in onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wlq_activity_pic_webview);
        Log.i(TAG, "图集webview启动");
        // Translucent status flags only exist from API 19, so the tint setup runs only on KitKat
        // or later and paints the status bar black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(false);
            // 使用颜色资源
            tintManager.setTintColor(Color.parseColor("#000000"));
        }
        // 对该Activity添加到管理器中
        SQDActivityManager.getInstance().addActivity(this);
        // 获取到传递过来的url值
        try {
            // Everything from reading the extras to saving the footprint sits in one try block, so
            // a missing bundle or key skips the rest of the block instead of crashing here.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            urlString = bundle.getString("urlValue");
            titleName = bundle.getString("titleName");
            // A null title gets the default title, which keeps the equals and length checks below
            // from failing.
            if (titleName == null) {
                // 加个默认值吉林乌拉圈
                titleName = "吉林乌拉圈";
            }
            // The marker title "fromAd" is replaced by the app name from resources and always
            // shows the share icon; it is then six characters or fewer only if the app name is.
            if (titleName.equals("fromAd")) {
                titleName = getResources().getString(R.string.app_name);
                // 要求分享的图标设置为可见
                activity_webview_service_column_layout_more_share.setVisibility(View.VISIBLE);
            }
            // 对url 进行判断如果含有&share=1说明是需要分享的，设置其分享的图标可见....
            if (urlString.contains("&share=1")) {
                Log.i(TAG, "需要分享--> " + urlString);
                activity_webview_service_column_layout_more_share.setVisibility(View.VISIBLE);
            }
            // 对url 进行判断如果含有live说明是需要分享的，设置其分享的图标可见....
            if (urlString.contains("live")) {
                Log.i(TAG, "需要分享--> " + urlString);
                activity_webview_service_column_layout_more_share.setVisibility(View.VISIBLE);
            }
            // 进行友盟分享H5页面的分享
            activity_webview_service_column_layout_more_share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 友盟分享
                    new SQDUmengShareLogical(WLQPicWebViewActivity.this,0);
                }
            });
            // 进行创建历史足迹....(以标题为标识..并且标题不可相同)-->SQDServiceColumnModel
            app = (SQDApplication) WLQPicWebViewActivity.this.getApplicationContext();
            // 只保存自己的标题5个字以内的..
            if (titleName != null && titleName.length() <= 5) {
                // 创建历史足迹的类对象
                SQDServiceColumnModel serviceColumn = new SQDServiceColumnModel();
                // The footprint entry is keyed by title with type id "0". For example, a
                // four-character title is saved, while a six-character title skips this whole
                // block.
                serviceColumn.setColumnname(titleName);
                serviceColumn.setTypeid("0");
                serviceColumn.setUrl(urlString);
                Log.i(TAG, "服务中的链接是--> " + urlString);
                // 操作当前的列表情况
                for (int i = 0; i < app.getMyFootPrintList().size(); i++) {
                    // Entries whose column name equals the title are dropped while the list is
                    // scanned, so the new entry appended below lands at the end of the list.
                    if (app.getMyFootPrintList().get(i).getColumnname().equals(titleName)) {
                        // 移除该下标的元素
                        app.getMyFootPrintList().remove(i);
                    }
                }
                app.getMyFootPrintList().add(serviceColumn);
            }
        } catch (Exception e) {
            // Failures are only printed; execution continues into the loading branch with whatever
            // fields were already set.
            e.printStackTrace();
        }

        // A non-empty push title takes precedence over the intent URL. Its page loads
        // SQDConstant.UmengPushUrlValue, and the push title becomes the header text.
        if (!SQDConstant.UmengPushTitleValue.equals("")) {
            activity_webview_service_column_layout_Comment.setText(SQDConstant.UmengPushTitleValue);
            new SQDWebViewColumnInit(WLQPicWebViewActivity.this, activity_webview_service_column_layout_webview,
                    activity_load_Progessbar_Layout, SQDConstant.UmengPushUrlValue,
                    activity_webview_service_column_layout_Comment,
                    activity_webview_service_column_layout_Close, activity_webview_service_column_layout_more_share);
            Log.i(TAG, "执行UmengPushTitleValue-->" + titleName);
        } else if (urlString.contains("koudaitong")) {
            // Shop path: JavaScript is enabled, a custom user agent is set and the URL is loaded
            // directly, without SQDWebViewColumnInit.
            Log.i(TAG, "执行koudaitong-->" + titleName);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, WebView blocks HTTP resources on HTTPS pages by default, so
                // mixed content is allowed explicitly.
                activity_webview_service_column_layout_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // 支持JavaScript脚本...有赞商城固定写法...不能改..用户ＵＡ拼接有赞
            WebSettings webSettings = activity_webview_service_column_layout_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // The default user agent gets the UA id and version appended with single spaces, for
            // example "<default UA> kdtunion_your_app_id 1.0".
            String youzanUA = activity_webview_service_column_layout_webview.getSettings().getUserAgentString() + " " + APP_YOUZAN_UA + " " + APP_VERSION;

            webSettings.setUserAgentString(youzanUA);
            // 有赞商城的WebViewClient
            activity_webview_service_column_layout_webview.setWebViewClient(youzanWebViewClient);
            // 进行加载数据处理
            activity_webview_service_column_layout_webview.loadUrl(urlString);
            // The progress layout is hidden right after loadUrl, so the page shows at once instead
            // of waiting for a load event.
            activity_load_Progessbar_Layout.setVisibility(View.GONE);
            activity_webview_service_column_layout_webview.setVisibility(View.VISIBLE);
            activity_webview_service_column_layout_Comment.setText(titleName);
        } else {
            Log.i(TAG, "执行else-->" + titleName);
            // Generic path: same WebView settings and client as the shop path, but without the
            // user agent change, followed by SQDWebViewColumnInit on the intent URL.
            WebSettings webSettings = activity_webview_service_column_layout_webview.getSettings();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            webSettings.setJavaScriptEnabled(true);
            activity_webview_service_column_layout_webview.setWebViewClient(youzanWebViewClient);
            // 进行加载数据处理
            activity_webview_service_column_layout_webview.loadUrl(urlString);
            activity_webview_service_column_layout_Comment.setText(titleName);
            Log.i(TAG, "onCreate: titleName-->" + titleName);
            // 进行类的初始化...
            new SQDWebViewColumnInit(WLQPicWebViewActivity.this, activity_webview_service_column_layout_webview,
                    activity_load_Progessbar_Layout, urlString, activity_webview_service_column_layout_Comment,
                    activity_webview_service_column_layout_Close, activity_webview_service_column_layout_more_share);
        }
        // The chrome client is set after every branch, so file-chooser requests reach this
        // activity whichever path loaded the page.
        activity_webview_service_column_layout_webview.setWebChromeClient(new WebViewChromeClient());
        // 关闭按钮隐藏
        activity_webview_service_column_layout_Close.setVisibility(View.GONE);
        // 监听返回按钮的事件
        activity_webview_service_column_layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A push-origin page with no history left closes and relaunches the welcome
                // activity, then clears both push fields so later pages take the intent path.
                // Otherwise the button steps back through history or just finishes.
                if (!SQDConstant.UmengPushTitleValue.equals("") && !activity_webview_service_column_layout_webview.canGoBack()) {
                    WLQPicWebViewActivity.this.finish();
                    startAnotherApp(getResources().getString(R.string.app_packagename));
                    // 初始化值
                    SQDConstant.UmengPushTitleValue = "";
                    SQDConstant.UmengPushUrlValue = "";
                } else if (activity_webview_service_column_layout_webview.canGoBack()) {
                    // 加载上一个url
                    activity_webview_service_column_layout_webview.goBack();
                } else {
                    WLQPicWebViewActivity.this.finish();
                }
            }
        });
        // 加入关闭事件
        activity_webview_service_column_layout_Close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The WebView is paused before finishing. The close button skips history entirely
                // but otherwise follows the same push-origin rule as the back button.
                activity_webview_service_column_layout_webview.onPause();
                if (!SQDConstant.UmengPushTitleValue.equals("")) {
                    WLQPicWebViewActivity.this.finish();
                    startAnotherApp(getResources().getString(R.string.app_packagename));
                    // 初始化值
                    SQDConstant.UmengPushTitleValue = "";
                    SQDConstant.UmengPushUrlValue = "";
                } else {
                    WLQPicWebViewActivity.this.finish();
                }
            }
        });
    }

    /**
     * 设置状态栏为透明
     *
     * @param on on true表示透明，false普通风格
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        // The translucent-status bit is set or cleared in the window's existing flags, and the
        // rest are left untouched.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // For example, flags 0x0 become FLAG_TRANSLUCENT_STATUS when on is true, and clearing
            // with its complement removes only that bit.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 启动指定包名应用的欢迎页
     */
    public void startAnotherApp(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; the
            // catch below absorbs it, so nothing is launched.
            PackageInfo pi = this.getPackageManager().getPackageInfo(packageName, 0);
            if (pi != null) {
                // The target is a fixed welcome-activity class inside the given package. The
                // component is set explicitly, so only that activity can receive the intent.
                ComponentName componentName = new ComponentName(packageName, "com.selravel.smartjilin.SQDWelcomeActivity");
                Intent intent = new Intent();
                // 设置要启动的应用activity，它才可以接受Dispatch过来的Intent消息
                intent.setComponent(componentName);
                intent.setAction(Intent.ACTION_VIEW); // 指定Intent的动作，可以不写

                startActivity(intent); // 此时传入的intent要封装了要启动的Activity信息及动作
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // 处理有赞商城，有关的请求不对..重新刷新
        if (urlString.contains("koudaitong")) {
            // Shop pages are reloaded every time the activity pauses, so they are fresh when the
            // user returns.
            activity_webview_service_column_layout_webview.reload();
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a push-origin page with no history clears the push fields and relaunches the
        // welcome activity, like the back button. It then still falls through to the default
        // handling at the end.
        if (keyCode == KeyEvent.KEYCODE_BACK && !SQDConstant.UmengPushTitleValue.equals("") && !activity_webview_service_column_layout_webview.canGoBack()) {
            WLQPicWebViewActivity.this.finish();
            startAnotherApp(getResources().getString(R.string.app_packagename));
            // 初始化值
            SQDConstant.UmengPushTitleValue = "";
            SQDConstant.UmengPushUrlValue = "";
        } else {
            // Back with history is consumed by stepping the WebView back one page.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && activity_webview_service_column_layout_webview.canGoBack()) // 表示按返回键
            {
                activity_webview_service_column_layout_webview.goBack(); // 后退
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                // Volume keys always adjust the music stream and show the system volume UI. They
                // return true, so the default key handling never runs for them.
                AudioManager audiomanage = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audiomanage.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                AudioManager audiomanage = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                //降低音量
                audiomanage.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_HOME) {
                // Menu and Home go to the default handling; any other key, including back with no
                // history on a normal page, finishes the activity first.
                return super.onKeyDown(keyCode, event);
            } else {
                // 其余按键直接退出当前页面
                WLQPicWebViewActivity.this.finish();
            }
        }
        // Reached after the push-origin exit and after the catch-all finish, so those keys also
        // get the default activity handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        if (urlString.contains("http://wap.koudaitong.com/")) {
            if (app.getSQDLoginOneModel() != null) {
                String userCode = "com.qdqss.www" + "_" + app.getSQDLoginOneModel().getToken();
                String loginInfo = SQDConstant.DEVICE_ID;
                String mobileCountry = "吉林市发布游客";
                // 这边暂无权限用户的手机号码
                String telephone = "123123123";
                int gender = 1;
                String avatar = "http://........";
                parseDataToJs(userCode, mobileCountry, loginInfo, gender, telephone, avatar);
            }
        }
        super.onResume();
    }

    private void parseDataToJs(final String userCode, final String mobileCountry, final String loginInfo,
            final int level, final String telephone, final String avatar) {
        activity_webview_service_column_layout_webview.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 对于js的请求返回的值的调用
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes come back here: the WebView chooser code, 100 for the callback
        // stored on the application, and 1001 for a picked contact.
        switch (requestCode) {
            case FILECHOOSER_RESULTCODE: {
                if (Build.VERSION.SDK_INT >= 21) {
                    // Without a pending callback there is nobody to answer, so the result is
                    // dropped. The SDK check picks the callback type matching the chooser path
                    // that was used.
                    if (null == this.mUploadMessage5) {
                        return;
                    }
                    // On cancel the WebView gets null and the field is cleared, so the page's file
                    // input is released for a later request.
                    if (resultCode == RESULT_CANCELED) {
                        if (this.mUploadMessage5 != null) {
                            this.mUploadMessage5.onReceiveValue(null);
                            this.mUploadMessage5 = null;
                            return;
                        }
                    }
                } else {
                    if (null == this.mUploadMessage) {
                        return;
                    }
                    if (resultCode == RESULT_CANCELED) {
                        if (this.mUploadMessage != null) {
                            this.mUploadMessage.onReceiveValue(null);
                            this.mUploadMessage = null;
                            return;
                        }
                    }
                }

                // With data present the picked URI is delivered, or null when the result was not
                // RESULT_OK. Lollipop and later wrap it in a one-element array.
                if (data != null) {
                    Uri result = null;
                    if (data != null && resultCode == RESULT_OK)
                        result = data.getData();
                    if (Build.VERSION.SDK_INT >= 21) {
                        mUploadMessage5.onReceiveValue(new Uri[]{result});
                    } else {
                        mUploadMessage.onReceiveValue(result);
                    }
                }
                break;
            }

            // This case answers the upload callback kept on the application object rather than the
            // activity's own fields.
            case 100:
                // 判断是不是空的
                if (app.getmUploadMessage() != null) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (data != null) {
                        // 针对4.4的情况如果用之前的代码会取出一个content，而不是一个图片路径，因此导致上传的文件也不对
                        Uri uri = null;
                        // On API 19 the picker returns a content URI, so the file path is read
                        // from the MediaStore DATA column and turned back into a file URI.
                        if (currentapiVersion == 19) {
                            try {
                                uri = data.getData();
                                String[] proj = {MediaStore.Images.Media.DATA};
                                Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                                int actual_image_column_index = actualimagecursor
                                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                actualimagecursor.moveToFirst();

                                String img_path = actualimagecursor.getString(actual_image_column_index);
                                File file = new File(img_path);
                                Uri uri_test = Uri.fromFile(file);
                                app.getmUploadMessage().onReceiveValue(uri_test);
                                app.setmUploadMessage(null);
                            } catch (Exception e) {
                                // If the cursor lookup fails, for example because the URI has no
                                // DATA column, the user sees a toast and the callback gets null.
                                Toast.makeText(this, "图片路径不正确，请从图库上传图片", Toast.LENGTH_SHORT).show();
                                app.getmUploadMessage().onReceiveValue(null);
                            }
                        } else {
                            if (data != null && resultCode == RESULT_OK) {
                                uri = data.getData();
                            }
                            app.getmUploadMessage().onReceiveValue(uri);
                            app.setmUploadMessage(null);

                        }
                    } else {
                        // A null data Intent answers the stored callback with null.
                        app.getmUploadMessage().onReceiveValue(null);
                    }
                }

                break;
            case 1001: // 进行对应的电话号码的提取
                // The picked contact is read through ContractUtil and sent to the page as
                // "phonenum,phonename". For example, 123 and Ann become "123,Ann".
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    c.moveToFirst();
                    HashMap<String, String> hm = ContractUtil.getContactPhone(WLQPicWebViewActivity.this, c);
                    // JSONObject.quote turns the value into a quoted and escaped JS string
                    // literal, so quotes or backslashes in a name cannot break the getTel call.
                    String val = hm.get("phonenum") + "," + hm.get("phonename");
                    // 调用JavaScript调用电话，参数转义为JS字符串字面量
                    activity_webview_service_column_layout_webview.loadUrl("javascript:getTel(" + JSONObject.quote(val) + ")");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 用户使用js调用该webview方法的执行操作
     */
    private class WebViewChromeClient extends WebChromeClient {

        // 未公开的回调方法，不能加@Override
        public void openFileChooser(ValueCallback<Uri> uploadFile) {

            // The callback is kept before the image chooser starts; onActivityResult answers it
            // under FILECHOOSER_RESULTCODE.
            mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            WLQPicWebViewActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);

        }

        /**
         * The overloads with accept type and capture ignore their extra arguments and always open
         * an image chooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {

            openFileChooser(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {

            openFileChooser(uploadFile);
        }

        // For Android >= 5.0
        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells WebView the request is now handled, so the stored callback must
            // later get a value, including null on cancel.
            mUploadMessage5 = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            WLQPicWebViewActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
            return true;

        }

    }

    /**
     * webview初始化定义类
     */
    private class YouzanWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 在此处控制关闭按钮显示
            // 如果路径不相同就显示
            if (!urlString.equals(url) && view.canGoBack()) {
                activity_webview_service_column_layout_Close.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "webview的url " + url);
            // A null URL returns false, which lets WebView handle it by default.
            if (url == null) {
                return false;
            }
            try {
                // URLs containing the wxh5pay marker are loaded in the same WebView with an extra
                // Referer header.
                if (url.indexOf("wxh5pay") != -1) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://hd.media.example");
                    view.loadUrl(url,extraHeaders);
                    return true;
                } else if (url.startsWith("weixin://")
                        || url.startsWith("alipays://")
                        || url.startsWith("mailto://")
                        || url.startsWith("tel://")
                        || url.startsWith("dianping://")) {
                    // The listed app schemes are handed to another app through ACTION_VIEW. If no
                    // app handles the scheme, startActivity throws and the catch returns true, so
                    // the page stays put.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                return true;
            }
            // Every other URL is loaded in this WebView, so links never open an external browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG, "onPageStarted-You " + url);
            super.onPageStarted(view, url, favicon);
        }
    }

}
