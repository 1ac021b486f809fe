/*
 * Registration screen: the user enters a phone number, a password twice and a verification code,
 * ticks the agreement box, then registers. Tapping bt_time either asks the server whether the
 * number already exists before requesting an SMS code and starting a countdown on that button, or
 * requests the code directly, depending on whether LocalConfig.TESTPRICE is empty. Tapping btn_ok
 * runs Infocheck against the fields and the values held in LocalConfig. Only when that passes does
 * it post the number and password to the registration endpoint, closing the screen on success.
 * init wires the title bar's back action and builds the tappable agreement link.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.hjq.bar.OnTitleBarListener;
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
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

public class RegActivity extends BaseActivity {
    private static final String TAG="RegActivity";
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
    @BindView(R.id.tvAlreadyRead)
    TextView tvAlreadyRead;
    @BindView(R.id.cb_txt)
    CheckBox cb_txt;
    @BindView(R.id.btn_ok)
    Button btn_ok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init() {
        //数据
        setRead();

        //标题栏
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes this screen through ActivityUtil.
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {}

            @Override
            public void onRightClick(View v) {}
        });
    }

    @OnClick({R.id.bt_time, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_time://获取验证码
                MyLog.i(TAG,"获取验证码");
                // The emptiness test uses the trimmed text but the length test uses the raw field,
                // so both must hold for the number to be accepted.
                if ("".equals(et_tel.getText().toString().trim())||et_tel.length()!=11){
                    Toast.makeText(getCtx(),"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                }else {
                    // An empty TESTPRICE routes through the server existence check first. Any
                    // other value skips that check and requests the code at once, without starting
                    // the countdown on bt_time.
                    if ("".equals(LocalConfig.TESTPRICE)){
                        httpPhoneValidation();
                    }else {
                        LocalConfig.getYzmDate(et_tel.getText().toString(),LocalConfig.SMS_SCENARIO_REG);
                    }
                }



                break;
            case R.id.btn_ok://验证信息
                MyLog.i(TAG,"点击注册");
                // Registration is sent only when every field check passes; each failed check shows
                // its own toast and stops there.
                if (Infocheck()){
                    if (Infocheck()){
                        httpReg();
                    }
                }
                break;
        }
    }

    //用户信息验证
    private boolean Infocheck(){
        // Checks run in order and return at the first failure, so the user sees one message at a
        // time. Only the character count is tested here, not whether the characters are digits.
        if (et_tel.length()!=11){
            Toast.makeText(getCtx(),"请输入正确手机号码",Toast.LENGTH_SHORT).show();
            return false;
        }
        // Passes when TESTPRICE is non-empty. Otherwise the entered number must equal
        // LocalConfig.BQ_SJ exactly, and the toast describes a mismatch as a number different from
        // the one used to request the code.
        if (!"".equals(LocalConfig.TESTPRICE)||et_tel.getText().toString().equals(LocalConfig.BQ_SJ)){
        }else {
            Toast.makeText(getCtx(),"当前手机号与获取验证码手机号不符",Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only the confirmation field is length-checked, but the equality test below makes the
        // same minimum apply to et_pass. Example: "abc12" has 5 characters and is rejected, while
        // "abc123" passes.
        if (et_pass_qr.length()<6){
            Toast.makeText(getCtx(),"密码必须大于5位",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!et_pass.getText().toString().equals(et_pass_qr.getText().toString())){
            Toast.makeText(getCtx(),"两次密码不同，请重新输入",Toast.LENGTH_SHORT).show();
            return false;
        }

        // The code is compared locally with LocalConfig.BQ_SJ_YZM; this method does not ask the
        // server to verify it.
        if (!et_yzm.getText().toString().equals(LocalConfig.BQ_SJ_YZM)){//与本地验证码比对是否一致
            MyLog.i(TAG,"本地验证码="+et_yzm.getText());
            Toast.makeText(getCtx(),"验证码错误",Toast.LENGTH_SHORT).show();
            return false;
        }
        // The agreement checkbox is checked last, so an unchecked box is reported only after all
        // text fields are valid.
        if (cb_txt.isChecked()){
        }else {
            Toast.makeText(getCtx(),"请阅读注册和使用协议并勾选同意",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    //手机号验证
    private void httpPhoneValidation() {
        ((GetRequest) EasyHttp.get(URL.Api_Member_ExistTel)
                .params("member_tel",et_tel.getText().toString())
        ).execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                // Errors are passed to LocalConfig.HttpLogErr with the endpoint, error code and
                // message, and no SMS code is requested.
                LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_ExistTel, e.getCode(), e.getMessage());
            }

            // When isExist is false the number is not yet registered. Only then does a
            // CountTimerYZM start on bt_time with 60000 and 1000 and the code get requested; an
            // existing number just gets a toast.
            @Override
            public void onSuccess(MessageBean messageBean) {
                //获取验证码
                if (!messageBean.isExist()){//手机号不存在 开始获取验证码
                    new CountTimerYZM(60000, 1000, bt_time, R.string.SMS_Text_Before).start();
                    LocalConfig.getYzmDate(et_tel.getText().toString(),LocalConfig.SMS_SCENARIO_REG);
                }else {
                    Toast.makeText(getCtx(),"此手机号已存在，请直接登录",Toast.LENGTH_SHORT).show();
                }
            }
        }) {
        });
    }

    //注册请求
    private void httpReg() {
        ((PostRequest) EasyHttp.post(URL.Api_Member_Reg)
                .params("MEMBER_TEL", et_tel.getText().toString())
                .params("MEMBER_PWD",et_pass.getText().toString())
        ).execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_Reg, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(MessageBean loginBean) {
                // When isSuccess is false nothing is shown and the screen stays open; only success
                // shows a toast and finishes it.
                if (loginBean.isSuccess()){//注册成功
                    Toast.makeText(getCtx(),"注册成功",Toast.LENGTH_SHORT).show();
                    ActivityUtil.finishActivity(getAct());
                }

            }
        }) {
        });
    }

    /**
     * Builds the agreement sentence with a colored, tappable title that opens WebActivity with
     * URL.url_xy_2 under "url" and IsShare set to 1.
     */
    private void setRead(){
        SpannableString spanString2 = new SpannableString("已阅读并同意《注册和使用协议》");
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MyLog.i(TAG,"注册和使用协议");
                Bundle bundle = new Bundle();
                bundle.putString("url",URL.url_xy_2);
                bundle.putInt("IsShare",1);
                ActivityUtil.startActivity(getAct(),WebActivity.class,bundle,false);

            }
            // Called when the span is drawn: it applies the accent color and removes the default
            // link underline.
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getCtx(), R.color.selector_tab_text_a));
                ds.setUnderlineText(false);
            }
        };
        // The range 6 to 14 includes its start and excludes its end, so characters 6 through 13
        // are clickable and the last character of the 15-character text stays plain. The
        // foreground span repeats the same color over the same range.
        spanString2.setSpan(clickableSpan2, 6, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.selector_tab_text_a)),6,14,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The LinkMovementMethod set next routes touches to the ClickableSpan; without it the
        // title would be colored but not tappable.
        tvAlreadyRead.setText(spanString2);
        //开始响应点击事件
        tvAlreadyRead.setMovementMethod(LinkMovementMethod.getInstance());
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

    @Override
    public int getContentViewResId() {
        // Layout resource holding the view ids that RegActivity_ViewBinding looks up.
        return R.layout.activity_reg;
    }
}
