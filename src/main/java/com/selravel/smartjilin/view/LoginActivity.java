/*
 * Drives the login screen. The user signs in either with a phone number and password or through
 * the UMThirdLogin WeiXin flow, and both paths end by opening TabHostActivity. init wires the
 * title bar, builds the two agreement texts with tappable spans, and prepares one reusable
 * progress dialog whose message view is cached in msg. The phone path validates the form and posts
 * it to Api_Member_CheckLogin. The WeiXin path first asks Api_Member_CheckOpenid whether the
 * openid is known, then either posts to Api_Member_CheckLoginWX or hands the third-party map to
 * WXPerfectActivity. After a successful login, LocalConfig loads the user data, and the screen
 * moves on only when the PersonDataCallBack registered here fires.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.callback.PersonDataCallBack;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.model.SerializableMap;
import com.selravel.smartjilin.umeng.third.UMThirdLogin;
import com.selravel.smartjilin.umeng.third.UMThirdLoginCallBack;
import com.selravel.smartjilin.widget.IntegralUtil;
import com.umeng.socialize.UMShareAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.tv_wjmm)
    TextView tv_wjmm;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.tvAlreadyRead)
    TextView tvAlreadyRead;
    @BindView(R.id.cb_txt)
    CheckBox cb_txt;
    @BindView(R.id.btn_reg)
    Button btn_reg;
    @BindView(R.id.ll_wx_login)
    LinearLayout ll_wx_login;
    @BindView(R.id.qq_qy)
    TextView qq_qy;

    /**
     * Built once in init and reused by showDialog and cancelDialog; only the WeiXin path shows it.
     */
    private Dialog progressDialog;
    /**
     * Message line inside progressDialog, looked up once so showDialog can swap its text without
     * searching the layout again.
     */
    private TextView msg;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        //初始化控件
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow on the title bar closes this screen; title and right clicks do
                // nothing.
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        setRead();
        setReadQQ();

        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        // Cancelable, so the back key can dismiss the dialog while a request is still running.
        progressDialog.setCancelable(true);
        Window window = progressDialog.getWindow();
        // The transparent window background drops the default dialog frame, so only the
        // dialog_updata layout is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
    }

    @OnClick({R.id.btn_ok, R.id.tv_wjmm, R.id.btn_reg, R.id.ll_wx_login})
    public void onViewClicked(View view) {
        // All four ids are wired to this method by the bindings class, so each case must match one
        // of the @OnClick ids.
        switch (view.getId()) {
            case R.id.btn_ok://点击登录
                MyLog.i(TAG, "点击登录");
                // The request map is built only after Infocheck passes; device and version come
                // from string resources, not from user input.
                if (Infocheck()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("tel", et_tel.getText().toString());
                    map.put("password", et_pass.getText().toString());
                    map.put("device", getCtx().getResources().getString(R.string.device));
                    map.put("version", getCtx().getResources().getString(R.string.version_str_value));
                    httplogin(map);
                }
                break;
            case R.id.tv_wjmm://点击忘记密码
                MyLog.i(TAG, "点击忘记密码");
                ActivityUtil.startActivity(getAct(), ResetPassActivity.class, null, false);
                break;
            case R.id.btn_reg://点击注册
                MyLog.i(TAG, "点击注册");
                ActivityUtil.startActivity(getAct(), RegActivity.class, null, false);
                break;
            case R.id.ll_wx_login://点击微信登录
                MyLog.i(TAG, "点击微信登录");
                // This path skips Infocheck, so the agreement checkbox is tested here on its own;
                // the dialog then stays up until the openid check or the WeiXin login request
                // ends.
                if (cb_txt.isChecked()) {
                    showDialog("登录中，请稍后");
                    UMThirdLogin.getInstance(getAct(), getCtx()).setWeiXinLogin().setCallBack(new UMThirdLoginCallBack() {
                        @Override
                        public void onComplete(Map<String, String> map, String s) {
                            // The third-party result map is passed on as is; its openid and
                            // unionid entries are read by the next requests.
                            httpWXDetection(map);
                        }

                        @Override
                        public void onError(String s) {
                            MyLog.i(TAG, s);
                            // Error and cancel both close the dialog and show the message text
                            // passed to the callback.
                            cancelDialog();
                            Toast.makeText(getCtx(), s, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(String s) {
                            MyLog.i(TAG, s);
                            cancelDialog();
                            Toast.makeText(getCtx(), s, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(getCtx(), "请阅读用户协议和隐私政策并勾选同意", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //检查数据
    private boolean Infocheck() {
        // Checks run in order and stop at the first failure, so only one toast appears: phone,
        // then password, then agreement. The text is not trimmed, so a field holding only spaces
        // passes.
        if ("".equals(et_tel.getText().toString())) {
            Toast.makeText(getCtx(), "请输入账号", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(et_pass.getText().toString())) {
            Toast.makeText(getCtx(), "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!cb_txt.isChecked()) {
            Toast.makeText(getCtx(), "请阅读用户协议和隐私政策并勾选同意", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    //手机号登录
    private void httplogin(Map<String, String> map) {
        // CallBackProxy parses the BaseAPI envelope, and only its PersonBean payload reaches
        // onSuccess.
        EasyHttp.post(URL.Api_Member_CheckLogin).params(map).execute(new CallBackProxy<BaseAPI<PersonBean>, PersonBean>(new SimpleCallBack<PersonBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_CheckLogin, e.getCode(), e.getMessage());
                // Every error is logged through HttpLogErr, but only code 2000 is shown to the
                // user as a toast.
                if (e.getCode() == 2000) {
                    Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(PersonBean personBean) {
                // Profile data is loaded through LocalConfig by the typed phone number, and
                // navigation waits for the callback registered next.
                LocalConfig.getPersonInfo(et_tel.getText().toString());
                LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
                    @Override
                    public void onPersonDataCallBack() {
                        IntegralUtil.addRegisterIntegral();
                        // The tab host is opened and this screen is finished, so back from the
                        // main screen does not return to login.
                        ActivityUtil.startActivity(getAct(), TabHostActivity.class, null, true);
                        ActivityUtil.finishActivity(getAct());
                    }
                });
            }
        }) {
        });
    }

    //检查微信是否存在
    private void httpWXDetection(Map<String, String> map) {
        // Only the openid is sent; the result decides between logging in directly and completing a
        // new account.
        EasyHttp.get(URL.Api_Member_CheckOpenid).params("openid", map.get("openid")).execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_Member_CheckOpenid, e.getCode(), e.getMessage());
                if (e.getCode() == 2000) {
                    Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on every error, whatever its code.
                cancelDialog();
            }

            @Override
            public void onSuccess(MessageBean result) {
                // For a known openid the dialog stays up while httploginWX runs. Otherwise the raw
                // map is wrapped in SerializableMap so it can be put into the Bundle under the key
                // map for WXPerfectActivity.
                if (result.isExist()) {
                    httploginWX(map);
                } else {
                    cancelDialog();
                    Bundle bundle = new Bundle();
                    SerializableMap myMap = new SerializableMap();
                    myMap.setStringMap(map);
                    bundle.putSerializable("map", myMap);
                    ActivityUtil.startActivity(getAct(), WXPerfectActivity.class, bundle, true);
                }
            }
        }) {
        });
    }

    //微信登录
    private void httploginWX(Map<String, String> map) {
        // Sends openid and unionid from the third-party map, plus the same device and version
        // values as the phone login.
        EasyHttp.post(URL.Api_Member_CheckLoginWX)
                .params("openid", map.get("openid"))
                .params("unionid", map.get("unionid"))
                .params("device", getCtx().getResources().getString(R.string.device))
                .params("version", getCtx().getResources().getString(R.string.version_str_value))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_CheckLoginWX, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        cancelDialog();
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        // When isSuccess is true, stored user data is cleared before the profile
                        // is loaded by openid; opening the tab host waits for the
                        // PersonDataCallBack.
                        if (messageBean.isSuccess()) {
                            cancelDialog();
                            Toast.makeText(getCtx(), "微信登录成功", Toast.LENGTH_SHORT).show();
                            ProjectApp.getInstance().clearUserData();
                            LocalConfig.getPersonInfoWX(map.get("openid"));
                            LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
                                @Override
                                public void onPersonDataCallBack() {
                                    IntegralUtil.addRegisterIntegral();
                                    ActivityUtil.startActivity(getAct(), TabHostActivity.class, null, true);
                                }
                            });
                        }
                    }
                }) {
                });
    }

    /**
     * 设置用户协议和隐私
     */
    private void setRead() {
        // Span offsets count characters of this string: 3 to 9 cover the six characters of 《用户协议》,
        // and 10 to 16 cover 《隐私政策》, leaving 和 at offset 9 plain.
        SpannableString spannableString = new SpannableString("已阅读《用户协议》和《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //点击
                MyLog.i(TAG, "点击用户协议");
                Bundle bundle = new Bundle();
                // WebActivity receives the page to show under url; IsShare is set to 1 for each
                // agreement page.
                bundle.putString("url", URL.url_xy_6);
                bundle.putInt("IsShare", 1);
                ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
            }

            // updateDrawState overrides the link look that ClickableSpan applies by default,
            // setting the tab colour and removing the underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //点击事件去掉下划线，设置字体颜色
                ds.setColor(ContextCompat.getColor(getCtx(), R.color.selector_tab_text_a));
                ds.setUnderlineText(false);
            }
        }, 3, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //点击
                MyLog.i(TAG, "点击隐私政策");
                Bundle bundle = new Bundle();
                bundle.putString("url", URL.url_xy_3);
                bundle.putInt("IsShare", 1);
                ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //点击事件去掉下划线，设置字体颜色
                ds.setColor(ContextCompat.getColor(getCtx(), R.color.selector_tab_text_a));
                ds.setUnderlineText(false);
            }
        }, 10, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The ForegroundColorSpan repeats the link colour over the same two ranges as the
        // clickable spans.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.selector_tab_text_a)), 3, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.selector_tab_text_a)), 10, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAlreadyRead.setText(spannableString);
        //必须写这一句，才能让点击事件生效
        tvAlreadyRead.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * QQ迁移政策
     */
    private void setReadQQ() {
        // Offset 4 is the opening bracket right after the four-character prefix 点击查看; both spans
        // here use the range 4 to 11.
        SpannableString spannableString = new SpannableString("点击查看《QQ迁移政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //点击
                MyLog.i(TAG, "点击迁移政策");
                Bundle bundle = new Bundle();
                bundle.putString("url", URL.url_xy_4);
                bundle.putInt("IsShare", 1);
                ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //点击事件去掉下划线，设置字体颜色
                ds.setColor(ContextCompat.getColor(getCtx(), R.color.selector_tab_text_a));
                ds.setUnderlineText(false);
            }
        }, 4, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.selector_tab_text_a)), 4, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        qq_qy.setText(spannableString);
        //必须写这一句，才能让点击事件生效
        qq_qy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the third-party login started by
        // setWeiXinLogin can deliver its outcome to the UMThirdLoginCallBack.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showDialog(String content) {
        // The text is set before show, so the dialog appears with the new message.
        msg.setText(content);
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }
}
