/*
 * Collects a complaint or suggestion from the signed-in member and posts it to the server. init
 * wires the title bar's back action and the submit button. The submit button checks the text
 * before httpUp sends it together with the member id. A successful reply shows a toast and closes
 * the page. A failure is only logged, so the page and its text stay as they were.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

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

/**
 * 个人中心的投诉建议页面
 */
public class PersonTSJYActivity extends BaseActivity {

    /**
     * Filled in by PersonTSJYActivity_ViewBinding from R.id.titleBar.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;//标题栏对象

    /**
     * Its getContentText value is both checked by the submit button and sent as COMPLANIT_CONTENT.
     */
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;//收集用户投诉内容
    @BindView(R.id.btn_ok)
    Button btn_ok;//提交投诉

    private static final String TAG = "PersonTSJYActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_tsjy;
    }

    @Override
    public void init() {
        // Only the left click does anything, closing this page; title and right clicks are empty.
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
                // Text shorter than 10 characters is refused (9 fails, 10 passes), and any emoji
                // refuses it whatever the length.
                if (et_n_nr.getContentText().length() < 10 || EmojiToString.containsEmoji(et_n_nr.getContentText())) {
                    Toast.makeText(getCtx(), "您输入的内容不符合规定，过短或有特殊符号", Toast.LENGTH_SHORT).show();
                }else{
                    // Only text that passed both checks reaches the network call.
                    httpUp();
                }
            }
        });

    }

    /**
     * 提交用户投诉信息
     */
    public void httpUp() {
        // MEMBER_ID is read from the member cached in ProjectApp and sent as a decimal string.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        hashMap.put("COMPLANIT_CONTENT", et_n_nr.getContentText());

        // The empty braces at the end create an anonymous subclass, so the generic arguments
        // BaseAPI<MessageBean> and MessageBean stay in its class signature where they can be read
        // by reflection.
        EasyHttp.post(URL.Api_MemberComplanit_Add)
                .params(hashMap)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged with the URL, code and message; the page stays
                        // open so the user can submit again.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_MemberComplanit_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBeanBaseAPI) {
                        // The returned MessageBean is not inspected: any successful response
                        // counts as submitted.
                        Toast.makeText(getCtx(), "您的留言已提交至后台", Toast.LENGTH_SHORT).show();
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

    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
