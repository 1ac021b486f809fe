/*
 * Lets the signed-in member change their nickname. init wires the title bar and OK button and
 * fills the input with the nickname cached in ProjectApp. Pressing OK checks the length before
 * httpUp posts MEMBER_ID and MEMBER_NICKNAME. Success closes the page with a toast; errors are
 * only logged.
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
import com.example.moduletools.utils.MyLog;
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

/**
 * 个人中心的昵称修改页面
 */
public class PersonUserNickActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;//标题栏对象

    @BindView(R.id.btn_ok)
    Button btn_ok;
    /**
     * Holds the nickname to send; it is prefilled by init and read again in httpUp.
     */
    @BindView(R.id.et_nick)
    EditText et_nick;

    private static final String TAG = "PersonUserNickActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_user_nick;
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
                // The isEmpty test is already covered by length < 4: "abc" (3 characters) is
                // refused and "abcd" passes, and spaces count toward the length.
                if (et_nick.getText().toString().isEmpty() || et_nick.getText().length() < 4) {
                    Toast.makeText(getCtx(), "昵称不符合标准!", Toast.LENGTH_SHORT).show();
                } else {
                    httpUp();
                }
            }
        });

        // An empty stored nickname leaves the field as the layout defines it.
        if (!ProjectApp.getInstance().getUserData().getMEMBER_NICKNAME().isEmpty()) {
            et_nick.setText(ProjectApp.getInstance().getUserData().getMEMBER_NICKNAME());
        }
    }


    /**
     * 上传数据昵称
     */
    public void httpUp() {
        // The field is read again at send time, so the value sent is whatever the field holds when
        // httpUp runs.
        MyLog.i(TAG, "当前上传昵称:" + et_nick.getText().toString());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        hashMap.put("MEMBER_NICKNAME", et_nick.getText().toString());

        EasyHttp.post(URL.Api_Member_ModifyMyInfo)
                .params(hashMap)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged; the page stays open with the typed nickname.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_ModifyMyInfo, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBeanBaseAPI) {
                        // This callback closes the page without changing the nickname cached in
                        // ProjectApp.
                        ActivityUtil.finishActivity(getAct());
                        Toast.makeText(getCtx(), "修改成功", Toast.LENGTH_SHORT).show();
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

    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
