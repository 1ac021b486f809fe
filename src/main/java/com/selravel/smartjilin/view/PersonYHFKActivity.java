/*
 * Lets the signed-in member send written feedback to the MemberFeedBack Add endpoint. init wires
 * the back button and the submit button. The submit handler checks the text and only then calls
 * httpUp, which posts the member id and the text and closes the screen once the server reports
 * success. On failure the error goes to LocalConfig.HttpLogErr together with the context, and the
 * screen stays open with the text still in place.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.classichu.lineseditview.LinesEditView;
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

/*
 * 用户反馈*/
public class PersonYHFKActivity extends BaseActivity {
    private static final String TAG = "PersonYHFKActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;
    @BindView(R.id.btn_ok)
    Button btn_ok;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void init() {
        // Only the left button acts, closing the screen; title and right clicks are ignored.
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


        //提交
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先验证数据
                if (et_n_nr.getContentText().length() < 10 || EmojiToString.containsEmoji(et_n_nr.getContentText())) {
                    Toast.makeText(getCtx(), "您输入的内容不符合规定，过短或有特殊符号", Toast.LENGTH_SHORT).show();
                    return;
                }

                //提交服务器
                httpUp();
            }
        });

    }


    /*
     * 提交信息
     * */
    public void httpUp() {
        Map<String, String> params = new HashMap<>();
        // The member id comes from ProjectApp's user data. The content is read from the field
        // again here, so the request sends whatever text the field holds at this moment.
        params.put("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        params.put("FEEDBACK_CONTENT", et_n_nr.getContentText());

        EasyHttp.post(URL.Api_MemberFeedBack_Add)
                .params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_MemberFeedBack_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean AD) {
                        // The screen closes right after the success toast, so a second submit from
                        // the same screen can only happen while the request is still pending.
                        Toast.makeText(getCtx(), "您的反馈已提交至后台", Toast.LENGTH_SHORT).show();
                        ActivityUtil.finishActivity(getAct());
                    }
                }) {
                });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_yhfk;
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
