/*
 * Lets a user reset a password by phone number. The timer button checks the number and asks for an
 * SMS code, and the submit button checks every field and sends the new password. onViewClicked is
 * reached through the generated binding's click listeners. It routes the timer button to
 * httpPhoneValidation or LocalConfig.getYzmDate, and the submit button to Infocheck followed by
 * httpResetPass. The phone and code that the inputs are matched against are read from static
 * LocalConfig fields when submit is tapped. A successful reset opens LoginActivity.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.CountTimerYZM;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;


public class ResetPassActivity extends BaseActivity {

    private static final String TAG = "ResetPassActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login_resetpass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Only the left action does anything: it finishes this activity, while title and right
        // clicks are ignored.
        titleBar.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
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


    @BindView(R.id.et_tel)
    EditText et_tel;

    @BindView(R.id.et_pass1)
    EditText et_pass1;

    @BindView(R.id.et_pass2)
    EditText et_pass2;

    @BindView(R.id.et_yzm)
    EditText et_yzm;

    @BindView(R.id.bt_time)
    Button bt_time;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Both bound buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.bt_time, R.id.btn_ok})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.bt_time) {
            MyLog.i(TAG, "获取验证码");
            // The trim test rejects blank input, while the length test counts raw characters, so
            // exactly 11 characters are required; a 10-character entry is rejected here before any
            // request is made.
            if ("".equals(et_tel.getText().toString().trim()) || et_tel.length() != 11) {
                Toast.makeText(getCtx(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else {
                // With LocalConfig.TESTPRICE empty, the number is first checked against the server
                // and the countdown starts there; otherwise the code is requested at once and
                // bt_time gets no countdown.
                if ("".equals(LocalConfig.TESTPRICE)) {
                    httpPhoneValidation();
                } else {
                    LocalConfig.getYzmDate(et_tel.getText().toString(), LocalConfig.SMS_SCENARIO_RESETPASS);
                }
            }
        } else if (i == R.id.btn_ok) {
            MyLog.i(TAG, "点击提交");
            if (Infocheck()) {
                httpResetPass();
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first one that fails, showing its toast and
     * returning false; httpResetPass is called only when every check passes.
     */
    private boolean Infocheck() {
        if ("".equals(et_tel.getText().toString())) {
            Toast.makeText(getCtx(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Only when TESTPRICE is empty must the typed phone equal LocalConfig.BQ_SJ exactly, with
        // no trimming.
        if ("".equals(LocalConfig.TESTPRICE) && !et_tel.getText().toString().equals(LocalConfig.BQ_SJ)) {
            Toast.makeText(getCtx(), "当前手机号与获取验证码手机号不符", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(et_pass1.getText().toString())) {
            Toast.makeText(getCtx(), "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }

        // EditText.length() counts raw characters, so a 5-character password fails here and spaces
        // count toward the minimum of 6.
        if (et_pass1.length() < 6) {
            Toast.makeText(getCtx(), getCtx().getResources().getString(R.string.check_info_pass), Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(et_pass2.getText().toString())) {
            Toast.makeText(getCtx(), "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Both entries must match exactly; only et_pass1 is later sent to the server.
        if (!et_pass1.getText().toString().equals(et_pass2.getText().toString())) {
            Toast.makeText(getCtx(), getCtx().getResources().getString(R.string.check_info_pass_value), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The entered code is compared with LocalConfig.BQ_SJ_YZM on the device, and the reset
        // request built afterwards carries only phone and password.
        if (!et_yzm.getText().toString().equals(LocalConfig.BQ_SJ_YZM)) {
            MyLog.i(TAG, "本地验证码与远程验证码不一致");
            Toast.makeText(getCtx(), "验证码错误", Toast.LENGTH_SHORT).show();
            return false;
        } else {

            return true;
        }
    }

    //接口请求
    private void httpPhoneValidation() {
        // Asks the server whether the number is registered; the countdown and the SMS request
        // happen only when the response says it exists.
        EasyHttp.get(URL.Api_Member_ExistTel)//
                .params("member_tel", et_tel.getText().toString())//
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_ExistTel, e.getCode(), e.getMessage());
                        // Every error is logged, but only code 2000 shows the server's message on
                        // screen; other failures produce no toast.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean response) {
                        if (response.isExist()) {
                            //获取验证码
                            CountTimerYZM timer = new CountTimerYZM(60000, 1000, bt_time, R.string.SMS_Text_Before);
                            timer.start();//开始计时
                            LocalConfig.getYzmDate(et_tel.getText().toString(), LocalConfig.SMS_SCENARIO_RESETPASS);
                        } else {
                            Toast.makeText(getCtx(), "无法查询到您的手机号码", Toast.LENGTH_SHORT).show();
                        }

                    }
                }) {
                });
    }

    //接口请求
    private void httpResetPass() {
        // Sends the phone number and the first password field. A response whose isSuccess is false
        // still arrives in onSuccess, and its getErrorMsg text is shown instead.
        EasyHttp.get(URL.Api_Member_ResetPwd)//
                .params("member_tel", et_tel.getText().toString())//
                .params("member_pwd", et_pass1.getText().toString())//
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_ResetPwd, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean response) {
                        if (!response.isSuccess()) {
                            Toast.makeText(getCtx(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getCtx(), "密码重置成功", Toast.LENGTH_SHORT).show();

                            ActivityUtil.startActivity(getAct(), LoginActivity.class, null, true);
                        }

                    }
                }) {
                });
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


}
