/*
 * Lets a signed-in member submit a new wish order. Tapping the submit button runs Infocheck, and
 * only when every field has text does httpSubmit post them to the wish-order add endpoint, with
 * the member id taken from ProjectApp's user data. A successful reply calls send, which fires a
 * local broadcast tagged "WishAdd", then shows a toast and closes the screen. A failed or
 * unsuccessful reply leaves the form open with the user's input intact.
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

public class ServiceCenterWishAddActivity extends BaseActivity {

    private static final String TAG = "ServiceCenterWishAddActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_n_title)
    EditText et_n_title;
    @BindView(R.id.et_n_xyr)
    EditText et_n_xyr;
    @BindView(R.id.et_n_jj)
    LinesEditView et_n_jj;
    @BindView(R.id.et_n_fqr)
    EditText et_n_fqr;
    @BindView(R.id.et_n_tel)
    EditText et_n_tel;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Assigned only inside send, which fetches the LocalBroadcastManager instance each time before
     * broadcasting.
     */
    private LocalBroadcastManager localBroadcastManager; //本地广播管理器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only wires the title bar here: its left button closes this screen, and the title and right
     * button do nothing.
     */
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

    /**
     * The ViewBinding class forwards debounced clicks here. The switch leaves room for other ids,
     * but only the submit button is handled.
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
     * Checks the fields top to bottom and stops at the first empty one, so each tap shows at most
     * one toast. For example, a filled title with an empty wisher field toasts about the wisher
     * and returns false without looking at the rest. Text made only of spaces passes, because the
     * test is isEmpty alone.
     */
    private boolean Infocheck() {
        if (et_n_title.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请输入标题", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_n_xyr.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请输入许愿人", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_n_jj.getContentText().isEmpty()) {
            Toast.makeText(getCtx(), "请输入简介", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_n_fqr.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请输入发起人", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_n_tel.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请填写您的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void httpSubmit() {
        // Parameter names do not follow the on-screen order: the summary comes from et_n_jj,
        // WISH_ORDER_NAME_MAKE from et_n_xyr and WISH_ORDER_NAME from et_n_fqr. The empty braces
        // after the proxy make it an anonymous subclass, so its generic arguments are kept for
        // response parsing.
        EasyHttp.post(URL.Api_WishOrder_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("WISH_ORDER_TITLE", et_n_title.getText().toString())
                .params("WISH_ORDER_SUMMARY", et_n_jj.getContentText())
                .params("WISH_ORDER_NAME_MAKE", et_n_xyr.getText().toString())
                .params("WISH_ORDER_NAME", et_n_fqr.getText().toString())
                .params("WISH_ORDER_TEL", et_n_tel.getText().toString())
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    // Failures are only handed to LocalConfig.HttpLogErr with this endpoint, the
                    // code and the message. The form stays open, so the user can tap submit again.
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_WishOrder_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        // The proxy unwraps the reply from BaseAPI. When isSuccess is false
                        // nothing happens: no toast appears and the screen stays open.
                        if (bean.isSuccess()) {
                            send();
                            Toast.makeText(getCtx(), "您的心愿已提交，等待审核", Toast.LENGTH_SHORT).show();
                            ActivityUtil.finishActivity(getAct());
                        }
                    }
                }) {
                });
    }

    /**
     * Sends a local broadcast with action LOCAL_96696_WISH, carrying a Bundle under key "96696"
     * whose "From" entry is "WishAdd". The claim screen sends the same action with "WishClaim", so
     * a receiver can tell which form submitted.
     */
    private void send() {
        Intent intent = new Intent("com.selravel.smartjilin.LOCAL_96696_WISH");
        Bundle bundle = new Bundle();
        //1.1 将Bundle添加到Intent中
        intent.putExtra("96696", bundle);
        //2.1 往Bundle中添加数据
        bundle.putString("From", "WishAdd");
        localBroadcastManager = LocalBroadcastManager.getInstance(getCtx());
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * These lifecycle overrides only call through to BaseActivity and add no behaviour.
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

    /**
     * Layout for this screen, supplied to BaseActivity through this override.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_servicecenter_wish_add;
    }
}
