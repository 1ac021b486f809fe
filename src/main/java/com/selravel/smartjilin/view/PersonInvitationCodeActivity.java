/*
 * Shows the member's invitation code from LocalConfig.INVITATION_CODE, lets the user copy it,
 * opens YaoQingActivity with it under the key yqm, and lists invited friends. init fills the code
 * field and wires the buttons, then initFriendList builds the adapter and requests the friend list
 * for the member id. The response string is parsed with Gson into BaseStringAPI. Each outcome ends
 * in bindFriendList, handleFriendListEmpty or handleFriendListError, and each of these replaces
 * the adapter's whole list and the count text.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.PersonInvitationCodeAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseStringAPI;
import com.selravel.smartjilin.model.InvitationCodeListBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.umeng.share.YaoQingActivity;
import com.selravel.smartjilin.widget.ClipboardUtils;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.obtelio.latticeedittext.LatticeEditText;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class PersonInvitationCodeActivity extends BaseActivity {

    private static final String TAG = "PersonInvitationCodeActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.my_code)
    LatticeEditText my_code;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.tv_yqr_count)
    TextView tv_yqr_count;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    private PersonInvitationCodeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
            }
        });

        //我的邀请码
        if (!LocalConfig.INVITATION_CODE.equals("")) {
            // When INVITATION_CODE is empty, the field stays editable and tv_copy gets no click
            // listener, so tapping it does nothing.
            my_code.setContent(LocalConfig.INVITATION_CODE);
            // Disabling the field keeps the shown code fixed, since btn_share reads it back from
            // the field.
            my_code.setEnabled(false);

            // The copied text is the prefix 我的邀请码: followed by the code.
            tv_copy.setOnClickListener(v -> ClipboardUtils.copyText(getCtx(), "我的邀请码:" + LocalConfig.INVITATION_CODE, "邀请码:"));
        }
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The code is read from the field rather than from LocalConfig, so with an empty
                // INVITATION_CODE whatever the user typed is passed on.
                bundle.putString("yqm", my_code.getContent());
                ActivityUtil.startActivity(getAct(), YaoQingActivity.class, bundle, false);
            }
        });

        initFriendList();
    }

    /**
     * 初始化邀请好友列表
     */
    private void initFriendList() {
        bindListLoad();
        // The adapter must exist before the request is sent, because every response path calls
        // adapter.replaceData.
        fetchFriendData();
    }

    private void bindListLoad() {
        adapter = new PersonInvitationCodeAdapter(getCtx());
        rv_list.setAdapter(adapter);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyLinearLayoutManager(getCtx()));

        adapter.setItemClickListener(new PersonInvitationCodeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InvitationCodeListBean.Data.FriendList invitation) {
                // Tapping a friend only shows a toast with the nickname.
                Toast.makeText(getCtx(), "点击了: " + invitation.getFriendNickname(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchFriendData() {
        MyLog.i(TAG, "开始获取好友列表数据");

        // The body is taken as a raw string and parsed here, rather than unwrapped by the HTTP
        // library.
        EasyHttp.get(URL.Api_invitationCode_List)
                .params("user_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_invitationCode_List, e.getCode(), e.getMessage());
                        handleFriendListError();
                    }

                    @Override
                    public void onSuccess(final String response) {
                        try {
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds the nested Data object instead of a plain map.
                            java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<BaseStringAPI<InvitationCodeListBean.Data>>() {
                            }.getType();
                            BaseStringAPI<InvitationCodeListBean.Data> baseResponse = new Gson().fromJson(response, type);

                            // Success needs a non-null parse result, isOk() and non-null data. The
                            // data is then wrapped in a new InvitationCodeListBean, because
                            // bindFriendList takes the wrapper.
                            if (baseResponse != null && baseResponse.isOk() && baseResponse.getData() != null) {
                                InvitationCodeListBean bean = new InvitationCodeListBean();
                                bean.setData(baseResponse.getData());
                                bindFriendList(bean);
                            } else {
                                MyLog.w(TAG, "好友列表数据为空或请求失败");
                                // Gson returns null for an empty body, which is why a fallback
                                // message is chosen here.
                                String errorMsg = baseResponse != null ? baseResponse.getMsg() : "请求失败";
                                Toast.makeText(getCtx(), errorMsg, Toast.LENGTH_SHORT).show();
                                handleFriendListEmpty();
                            }
                            
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is logged and then handled the same way as a network
                            // error.
                            MyLog.e(TAG, "好友列表JSON解析失败: " + e.getMessage());
                            handleFriendListError();
                        }
                    }
                });
    }

    private void bindFriendList(InvitationCodeListBean response) {
        try {
            // A null friend list goes to the empty path even when InvitedCount is present.
            if (response.getData() != null && response.getData().getFriendList() != null) {
                List<InvitationCodeListBean.Data.FriendList> friends = response.getData().getFriendList();
                
                // 绑定数据到adapter
                adapter.replaceData(friends);
                
                // 更新统计信息
                if (tv_yqr_count != null) {
                    // The count shown comes from InvitedCount, not from friends.size(), so the two
                    // can differ. A null count is shown as 0.
                    Integer invitedCount = response.getData().getInvitedCount();
                    if (invitedCount != null) {
                        tv_yqr_count.setText("已邀请好友:" + invitedCount + "人");
                    } else {
                        tv_yqr_count.setText("已邀请好友:0人");
                    }
                }
                
                MyLog.i(TAG, "好友列表数据绑定成功，共" + friends.size() + "条数据");
                
            } else {
                handleFriendListEmpty();
            }
            
        } catch (Exception e) {
            // Any exception while binding, including one from the adapter, falls back to the error
            // state.
            MyLog.e(TAG, "bindFriendList绑定失败:" + e.getMessage());
            handleFriendListError();
        }
    }

    /**
     * Differs from handleFriendListError only in the count text and the log line. Both clear the
     * list.
     */
    private void handleFriendListEmpty() {
        if (tv_yqr_count != null) {
            tv_yqr_count.setText("已邀请好友: 0人");
        }
        adapter.replaceData(new ArrayList<>());
        MyLog.i(TAG, "好友列表为空");
    }

    private void handleFriendListError() {
        if (tv_yqr_count != null) {
            tv_yqr_count.setText("已邀请好友: 获取失败");
        }
        adapter.replaceData(new ArrayList<>());
        MyLog.e(TAG, "好友列表数据获取失败");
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
        // Supplies the layout that holds the views bound by the @BindView fields.
        return R.layout.activity_person_invitation_code;
    }

    /**
     * 标准响应结构基类
     */
    public class BaseResponse<T> {
        private String code;
        private String message;
        private T data;

        /**
         * Returns true only when code is exactly the string 1000. A null code gives false.
         */
        public boolean isSuccess() {
            return "1000".equals(code);
        }

        public T getData() {
            return data;
        }
        
        public void setCode(String code) {
            this.code = code;
        }
        
        public String getMessage() {
            return message;
        }
        
        public void setMessage(String message) {
            this.message = message;
        }
        
        public void setData(T data) {
            this.data = data;
        }
    }
}
