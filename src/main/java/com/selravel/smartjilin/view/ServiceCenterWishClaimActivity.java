/*
 * Lets a member claim an existing wish order by giving a name, a phone number and optional
 * content. The order id arrives as the "wish_order_id" string extra, which
 * ServiceCenterWishInfoActivity sets when its claim button is tapped. init stores it before
 * anything can be submitted. Submitting runs Infocheck, then httpSubmit posts the id, the member
 * id from ProjectApp and the form text to the claim endpoint. A successful reply sends a local
 * broadcast tagged "WishClaim", shows a toast and closes the screen.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.classichu.lineseditview.LinesEditView;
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

public class ServiceCenterWishClaimActivity extends BaseActivity {

    private static final String TAG = "ServiceCenterWishClaimActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_n_name)
    EditText et_n_name;

    @BindView(R.id.et_n_tel)
    EditText et_n_tel;

    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    private LocalBroadcastManager localBroadcastManager; //本地广播管理器
    /**
     * String form of the order id being claimed, passed unchanged as WISH_ORDER_ID.
     */
    private String wish_order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Expects the launching intent to carry extras. The id is read as a String, matching how
        // the info screen stores it with String.valueOf.
        wish_order_id = getIntent().getExtras().getString("wish_order_id");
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

    /**
     * Receives debounced clicks from the ViewBinding class; only the submit button id is handled.
     */
    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok://点击提交
                MyLog.i(TAG, "点击提交");
                if (Infocheck()) {
                    httpSubmit();
                }
                break;
        }
    }

    /**
     * Only name and phone are required, checked in that order, with one toast for the first empty
     * field. The content box et_n_nr is never checked, so an empty string can be sent.
     */
    private boolean Infocheck() {
        if (et_n_name.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请填写您的真实姓名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_n_tel.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请填写您的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void httpSubmit() {
        // The claimant's member id is read from the app-wide user data at the moment of the tap,
        // not from the wish order.
        EasyHttp.post(URL.Api_WishOrder_Claim)
                .params("WISH_ORDER_ID", wish_order_id)
                .params("MEMBER_ID_CLAIM", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("WISH_ORDER_CONTENT", et_n_nr.getContentText())
                .params("WISH_ORDER_NAME_CLAIM", et_n_name.getText().toString())
                .params("WISH_ORDER_TEL_CLAIM", et_n_tel.getText().toString())
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    // Failures are only logged through LocalConfig.HttpLogErr with the claim
                    // endpoint. The screen stays open with its input.
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_WishOrder_Claim, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        // Only a reply whose isSuccess is true broadcasts and closes the screen;
                        // any other reply leaves the form as it is.
                        if (bean.isSuccess()) {
                            send();
                            Toast.makeText(getCtx(), "信息已提交，等待审核", Toast.LENGTH_SHORT).show();
                            ActivityUtil.finishActivity(getAct());
                        }
                    }
                }) {
                });
    }

    /**
     * Uses the same action and "96696" bundle key as the add screen, with "From" set to
     * "WishClaim" so a receiver can tell the two apart.
     */
    private void send() {
        Intent intent = new Intent("com.selravel.smartjilin.LOCAL_96696_WISH");
        Bundle bundle = new Bundle();
        //1.1 将Bundle添加到Intent中
        intent.putExtra("96696", bundle);
        //2.1 往Bundle中添加数据
        bundle.putString("From", "WishClaim");
        localBroadcastManager = LocalBroadcastManager.getInstance(getCtx());
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * These lifecycle overrides only call through to BaseActivity.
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

    @Override
    public int getContentViewResId() {
        return R.layout.activity_servicecenter_wish_claim;
    }
}
