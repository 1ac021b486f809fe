/*
 * Complaint form: it collects a name, a phone number and the complaint text, and checks them in a
 * fixed order. It then posts them with the user's member id to the complaint endpoint. init wires
 * the title bar's back button and the submit button. Submitting runs Infocheck first and calls
 * httpUp only when every check passes. On success the activity shows a toast and closes; on
 * failure the error is only logged and the form stays open.
 */
package com.selravel.smartjilin.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.classichu.lineseditview.LinesEditView;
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
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

public class CommunityTSJYActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;//标题
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    public CommunityTSJYActivity() {

    }

    private static final String TAG = "CommunityTSJYActivity";

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public void init() {
        //标题栏
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes the activity without submitting.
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
            public void onClick(View view) {
                // Nothing is sent unless all three checks pass.
                if (Infocheck()) {
                    httpUp();
                }
            }
        });
    }

    /**
     * 信息校验
     */
    private boolean Infocheck() {
        // The first failing check shows its toast and stops, so only one message appears per tap.
        if (et_name.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请正确输入您的称呼", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(et_tel.getText().toString())) {
            Toast.makeText(getCtx(), "请输入您的手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_n_nr.getContentText().length() < 10) {
            Toast.makeText(getCtx(), "您输入的内容过于简短", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 提交投诉
     */
    public void httpUp() {
        HashMap map = new HashMap<String, String>();
        // The member id is read from the stored user data, so this expects that data to be
        // present.
        map.put("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        map.put("COMPLANIT_NAME", et_name.getText().toString());
        map.put("COMPLANIT_TEL", et_tel.getText().toString());
        map.put("COMPLANIT_CONTENT", et_n_nr.getContentText());

        ((PostRequest) EasyHttp.post(URL.Api_CommunityComplanit_Reg)
                .params(map)

        ).execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

            @Override
            public void onError(ApiException e) {
                // Only logs the error; the activity stays open with the input kept, so the user
                // can tap submit again.
                LocalConfig.HttpLogErr(getCtx(),URL.Api_CommunityComplanit_Reg, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(MessageBean response) {
                Toast.makeText(getCtx(), "您的投诉已成功提交，请等待平台联系", Toast.LENGTH_SHORT).show();
                // Closes the form only after the server has accepted the complaint.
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

    @Override
    public int getContentViewResId() {
        return R.layout.activity_community_tsjy;
    }
}
