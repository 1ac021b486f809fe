/*
 * Collects a phone number, password and SMS code to complete an account that started from a WeChat
 * sign-in, then registers it and logs in. The WeChat fields arrive as a string map in the
 * launching intent and are kept in WxMap. Tapping the code button starts a countdown and asks
 * LocalConfig for an SMS code. Tapping OK runs Infocheck; if it passes, httpReg adds the phone and
 * password to WxMap and posts it. On success, httploginWX logs in with the map's openid and
 * unionid, loads the profile and opens the main tab screen.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.CountTimerYZM;
import com.google.gson.Gson;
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
import com.selravel.smartjilin.model.SerializableMap;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class WXPerfectActivity extends BaseActivity {
    private static final String TAG = "RegActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_pass_qr)
    EditText et_pass_qr;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.bt_time)
    Button bt_time;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.tvAlreadyRead)
    TextView tvAlreadyRead;
    @BindView(R.id.cb_txt)
    CheckBox cb_txt;

    /**
     * Starts empty but is replaced in onCreate by the map from the intent; httpReg adds MEMBER_TEL
     * and MEMBER_PWD to it and httploginWX reads openid and unionid from it, so those keys must
     * come from the caller.
     */
    Map<String, String> WxMap = new HashMap<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wx_perfect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras with a SerializableMap under "map"; if the extras
        // are missing this throws NullPointerException, and any other type under that key throws
        // ClassCastException.
        WxMap = ((SerializableMap) getIntent().getExtras().get("map")).getStringMap();
    }

    @Override
    public void init() {
        setRead();
        // Only the left (back) button does anything: it closes this screen through ActivityUtil;
        // title and right clicks are ignored.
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

    }

    @OnClick({R.id.bt_time, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_time:
                MyLog.i(TAG, "获取验证码");
                // The phone must be non-empty after trimming and exactly 11 characters, measured
                // on the untrimmed text, before a code is requested.
                if (!"".equals(et_tel.getText().toString().trim()) && et_tel.length() == 11) {
                    // Runs the countdown on bt_time with a total of 60 * 1000 = 60000 ms and a
                    // step of 1000 ms.
                    new CountTimerYZM(60 * 1000, 1000, bt_time, R.string.SMS_Text_Before).start();
                    // Requests the code for the typed number under the SMS_SCENARIO_BQINFO
                    // scenario; Infocheck later compares input against LocalConfig.BQ_SJ and
                    // BQ_SJ_YZM.
                    LocalConfig.getYzmDate(et_tel.getText().toString(), LocalConfig.SMS_SCENARIO_BQINFO);
                } else {
                    Toast.makeText(getCtx(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_ok:
                MyLog.i(TAG, "点击注册");
                if (Infocheck()) {
                    if (Infocheck()) {
                        httpReg();
                    }
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast and
     * returns false; true means every check passed and httpReg may be called.
     */
    private boolean Infocheck() {
        if (et_tel.length() != 11) {
            Toast.makeText(getCtx(), "请输入正确手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(LocalConfig.TESTPRICE) && !et_tel.getText().toString().equals(LocalConfig.BQ_SJ)) {
            Toast.makeText(getCtx(), "当前手机号与获取验证码手机号不符", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_pass_qr.length() < 6) {
            Toast.makeText(getCtx(), "密码必须大于5位", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!et_pass.getText().toString().equals(et_pass_qr.getText().toString())) {
            Toast.makeText(getCtx(), "两次密码不同，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!et_yzm.getText().toString().equals(LocalConfig.BQ_SJ_YZM)) {
            MyLog.i(TAG, "本地验证码=" + et_yzm.getText());
            Toast.makeText(getCtx(), "验证码错误", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!cb_txt.isChecked()) {
            Toast.makeText(getCtx(), "请阅读微信账号绑定协议并勾选同意", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    //注册
    private void httpReg() {
        // Adds the phone and password to the WeChat map so the registration JSON carries the
        // WeChat fields and the new credentials together.
        WxMap.put("MEMBER_TEL", et_tel.getText().toString());
        WxMap.put("MEMBER_PWD", et_pass.getText().toString());
        EasyHttp.post(URL.Api_Member_RegWX)
                .upJson(new Gson().toJson(WxMap))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged through LocalConfig.HttpLogErr.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_RegWX, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        // If isSuccess is false nothing further happens and the user stays on this
                        // screen.
                        if (messageBean.isSuccess()) {
                            // Passes the same WxMap, so the login below uses the openid and
                            // unionid received in the intent.
                            httploginWX(WxMap);
                        }
                    }
                }) {
                });
    }

    //微信登录
    private void httploginWX(final Map<String, String> map) {
        // Sends openid, unionid and the device and version strings from resources as form
        // parameters, unlike the JSON body of the registration call.
        EasyHttp.post(URL.Api_Member_CheckLoginWX)
                .params("openid", map.get("openid"))
                .params("unionid", map.get("unionid"))
                .params("device", getCtx().getResources().getString(R.string.device))
                .params("version", getCtx().getResources().getString(R.string.version_str_value))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_CheckLoginWX, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isSuccess()) {
                            Toast.makeText(getCtx(), "微信登录成功", Toast.LENGTH_SHORT).show();
                            // Clears stored user data before loading the WeChat profile for the
                            // new session.
                            ProjectApp.getInstance().clearUserData();

                            LocalConfig.getPersonInfoWX(map.get("openid"));
                            // Navigation to TabHostActivity happens only when LocalConfig invokes
                            // this person-data callback, not directly after the login response.
                            LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
                                @Override
                                public void onPersonDataCallBack() {
                                    ActivityUtil.startActivity(getAct(), TabHostActivity.class, null, false);
                                }
                            });
                        }
                    }
                }) {
                });
    }

    // 阅读协议
    private void setRead() {
        // The text has 16 characters; indices 6 to 16 cover the bracketed agreement title, from 《
        // at index 6 through 》 at index 15.
        SpannableString spannableString = new SpannableString("已阅读并同意《微信账号绑定协议》");
        //设置文字的单击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();

                bundle.putString("url", URL.url_xy_1);
                bundle.putInt("IsShare", 1);// 是否可分享
                ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置文字颜色
                ds.setColor(ContextCompat.getColor(getCtx(), R.color.selector_tab_text_a));
                //设置下划线
                ds.setUnderlineText(false);
            }
        }, 6, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.selector_tab_text_a)), 6, 16
                , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvAlreadyRead.setText(spannableString);
        // LinkMovementMethod is required for the ClickableSpan to receive taps; without it the
        // title is colored but does nothing.
        tvAlreadyRead.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * These lifecycle overrides only call the superclass.
     */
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


}
