/*
 * Lets a signed-in member change their password. The screen takes the current password, a new one
 * and a repeat of the new one. The OK button runs Infocheck first, and httpUp posts the member id,
 * old password and new password to the change-password endpoint only when that check returns true.
 * On success a toast is shown and the activity finishes; on failure the error goes to
 * LocalConfig.HttpLogErr. The title bar's left button finishes the activity without sending
 * anything.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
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
 * 个人中心-用户修改密码
 */
public class PersonUserPassActivity extends BaseActivity {
    private static final String TAG = "PersonUserPassActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_pass1)
    EditText et_pass1;
    @BindView(R.id.et_pass2)
    EditText et_pass2;
    @BindView(R.id.btn_ok)
    Button btn_ok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_user_pass;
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
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Infocheck()) {
                    //调用接口修改密码
                    httpUp();
                }
            }
        });
    }

    /**
     * 信息检测
     */
    private boolean Infocheck() {
        // EditText.length() counts the characters as typed, without trimming. A 5-character new
        // password such as "abc12" fails here, while "abc123" goes on to the match check.
        if (et_pass1.length() <6) {
            Toast.makeText(getCtx(), getCtx().getResources().getString(R.string.check_info_pass), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The repeat must equal the new password exactly: "abc123" against "abc124" shows the
        // mismatch toast and no request is sent.
        if (!et_pass1.getText().toString().equals(et_pass2.getText().toString())) {
            Toast.makeText(getCtx(), getCtx().getResources().getString(R.string.check_info_pass_value), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 网络请求-修改密码
     */
    public void httpUp() {
        Map<String, String> params = new HashMap<>();
        // The member id comes from the user data held by the ProjectApp singleton. Only et_pass1
        // is sent as the new password; et_pass2 is used only by the check in Infocheck.
        params.put("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        params.put("oldPassword", et_pass.getText().toString());
        params.put("newPassword", et_pass1.getText().toString());
        EasyHttp.post(URL.Api_Member_ChangePassword)
                .params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are passed to LocalConfig.HttpLogErr with the endpoint, error
                        // code and message, and the activity stays open.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_ChangePassword, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        Toast.makeText(getCtx(), getCtx().getResources().getString(R.string.toast_callback_xgcg), Toast.LENGTH_SHORT).show();
                        ActivityUtil.finishActivity(getAct());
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
