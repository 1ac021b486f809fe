/*
 * Offers WeChat and QQ login buttons that run through the shared UMThirdLogin instance and show
 * its result message in a toast. Each click passes getAct() and getCtx() to getInstance, starts
 * the platform request, then installs a callback that logs and toasts the outcome.
 * onActivityResult forwards results to UMShareAPI so a request started here can finish, and the
 * title bar's left button closes the screen.
 */
package com.selravel.smartjilin.umeng.third;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

public class ThirdLoginActivity extends BaseActivity {

    private static final String TAG = "ShareTest";

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.btn_wx)
    Button mBtnWx;
    @BindView(R.id.btn_qq)
    Button mBtnQq;

    @Override
    public int getContentViewResId() {
        return R.layout.third_login;
    }

    @Override
    public void init() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {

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

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields and wires onViewClicked through
        // ThirdLoginActivity_ViewBinding; until then mTitleBar, mBtnWx and mBtnQq are null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_wx, R.id.btn_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wx:
                // setWeiXinLogin starts the request before setCallBack runs; the listener reads
                // the callback only when a result comes back, so the one set here receives it.
                UMThirdLogin.getInstance(getAct(), getCtx()).setWeiXinLogin().setCallBack(new UMThirdLoginCallBack() {

                    @Override
                    public void onComplete(Map<String, String> loginInfo, String msg) {
                        MyLog.i(TAG, " UNION_ID:" + loginInfo.get("UNION_ID"));
                        Toast.makeText(getCtx(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        // onError and onCancel get only a message, never user data.
                        MyLog.i(TAG, msg);

                        Toast.makeText(getCtx(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(String msg) {
                        MyLog.i(TAG, msg);

                        Toast.makeText(getCtx(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.btn_qq:
                // The QQ result map holds only "openid"; this callback uses just the message.
                UMThirdLogin.getInstance(getAct(), getCtx()).setQQLogin().setCallBack(new UMThirdLoginCallBack() {

                    @Override
                    public void onComplete(Map<String, String> loginInfo, String msg) {
                        Toast.makeText(getCtx(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        MyLog.i(TAG, msg);

                        Toast.makeText(getCtx(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(String msg) {
                        MyLog.i(TAG, msg);

                        Toast.makeText(getCtx(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first; passing the result on lets UMShareAPI complete a login that
        // left this activity for the platform app.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
