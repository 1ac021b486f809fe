/*
 * Lets the logged-in member edit their reporter description and send it to the server. init wires
 * the back button and the OK button. OK checks the text and, when it passes, calls httpUp, which
 * posts the member id and the text to the modify-info endpoint. Success closes the screen and
 * shows a confirmation toast. Errors are logged, and only code 2000 shows the server's message on
 * screen.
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
import com.example.moduletools.utils.EmojiToString;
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

//修改记者描述
public class ReporterUpMSActivity extends BaseActivity {
    private static final String TAG = "ReporterUpMSActivity";


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_ms)
    EditText et_ms;
    @BindView(R.id.btn_ok)
    Button btn_ok;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_reporter_ms;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                // Text that EmojiToString.containsEmoji reports as holding emoji is refused with a
                // toast and never sent.
                if ((et_ms.getText().toString().isEmpty() && et_ms.getText().length() < 4) || EmojiToString.containsEmoji(et_ms.getText().toString())) {
                    Toast.makeText(getCtx(), "描述不符合规定！", Toast.LENGTH_SHORT).show();
                } else {
                    httpUp();
                }
            }
        });
    }


    public void httpUp() {
        Map<String, String> map = new HashMap<>();
        // MEMBER_ID is read from the application's stored user data, so this screen expects a
        // logged-in member.
        map.put("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        map.put("MEMBER_REPORTER_MS", et_ms.getText().toString());
        EasyHttp.post(URL.Api_Member_ModifyMyInfo)
                .params(map)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>
                        (new SimpleCallBack<MessageBean>() {
                            @Override
                            public void onError(ApiException e) {
                                LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_ModifyMyInfo, e.getCode(), e.getMessage());
                                // Other error codes put nothing on screen, only the log entry.
                                if (e.getCode() == 2000) {
                                    Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onSuccess(MessageBean messageBean) {
                                // On success the screen closes and a toast confirms the change;
                                // the MessageBean content is not read.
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
