/*
 * Lets a signed-in member bind a new phone number after an SMS code check. The code button
 * requires an 11-character number. Depending on LocalConfig.TESTPRICE, it either first asks the
 * server whether the number is already taken or requests the code at once. The OK button runs
 * Infocheck, which compares the typed number and code with LocalConfig.BQ_SJ and BQ_SJ_YZM; httpUp
 * then posts the member id and new number to the modify-info endpoint. Button clicks reach
 * onViewClicked through the ButterKnife binding, and the title bar's left button finishes the
 * activity.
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
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心——用户手机修改
 */
public class PersonUserTelActivity extends BaseActivity {
    private static final String TAG = "PersonUserTelActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.bt_time)
    Button bt_time;
    @BindView(R.id.btn_ok)
    Button btn_ok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_user_tel;
    }

    @Override
    public void init() {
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
                // The number must be non-blank and exactly 11 characters long. Blankness is tested
                // on the trimmed text but length on the text as typed, so an empty field or a
                // 10-digit entry shows the toast instead.
                if (!"".equals(et_tel.getText().toString().trim()) && et_tel.length() == 11) {
                    // When TESTPRICE is an empty string, the server existence check runs first,
                    // and only that path starts the countdown. Otherwise the code is requested
                    // directly and no countdown starts.
                    if ("".equals(LocalConfig.TESTPRICE)) {
                        //请求短信验证码前的手机校验
                        httpPhoneValidation();
                    } else {
                        LocalConfig.getYzmDate(et_tel.getText().toString(), LocalConfig.SMS_SCENARIO_TEL);
                    }
                } else {
                    Toast.makeText(getCtx(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_ok:
                MyLog.i(TAG, "点击注册");
                if (Infocheck()) {
                    if (Infocheck()) {
                        httpUp();
                    }
                }
                break;
            default:
        }
    }

    /**
     * 信息检测
     */
    private boolean Infocheck() {
        // The checks run in order and stop at the first failure, each with its own toast: length,
        // then number match, then code match.
        if (et_tel.length() != 11) {
            Toast.makeText(getCtx(), "请输入正确手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // When TESTPRICE is empty, the typed number must equal LocalConfig.BQ_SJ exactly.
        // Otherwise this comparison is skipped and only the code is compared.
        if ("".equals(LocalConfig.TESTPRICE)) {
            if (!et_tel.getText().toString().equals(LocalConfig.BQ_SJ)) {
                Toast.makeText(getCtx(), "当前手机号与获取验证码手机号不符", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The code is compared as plain text with LocalConfig.BQ_SJ_YZM in both modes, with no
        // trimming, so a trailing space fails.
        if (!et_yzm.getText().toString().equals(LocalConfig.BQ_SJ_YZM)) {
            Toast.makeText(getCtx(), "验证码错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 请求短信验证码前的手机校验
     */
    private void httpPhoneValidation() {
        EasyHttp.get(URL.Api_Member_ExistTel)//用户存在校验
                .params("member_tel", et_tel.getText().toString())
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_ExistTel, e.getCode(), e.getMessage());
                        // Every failure is logged, but only an error with code 2000 also shows the
                        // server's message to the user.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        // A number that is not yet registered starts a CountTimerYZM on bt_time
                        // and requests the code. A registered number shows a toast and nothing is
                        // requested.
                        if (!messageBean.isExist()) {
                            CountTimerYZM countTimerYZM = new CountTimerYZM(60000, 1000, bt_time, R.string.SMS_Text_Before);//计时器的初始化
                            countTimerYZM.start();
                            LocalConfig.getYzmDate(et_tel.getText().toString(), LocalConfig.SMS_SCENARIO_TEL);
                        } else {
                            Toast.makeText(getCtx(), "此手机号已绑定过其他账号，请更换", Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {

                });
    }

    /**
     * 网络请求-修改基础信息
     */
    public void httpUp() {
        Map<String, String> params = new HashMap<>();
        // This endpoint takes the upper-case keys MEMBER_ID and MEMBER_TEL. Only the number is
        // sent, because the code has already been compared locally by Infocheck.
        params.put("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        params.put("MEMBER_TEL", et_tel.getText().toString());
        EasyHttp.post(URL.Api_Member_ModifyMyInfo)
                .params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_ModifyMyInfo, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        Toast.makeText(getCtx(), "修改成功", Toast.LENGTH_SHORT).show();
                        ActivityUtil.finishActivity(getAct());
                    }
                }) {
                });
    }

    /**
     * The lifecycle overrides do nothing beyond calling the superclass.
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
