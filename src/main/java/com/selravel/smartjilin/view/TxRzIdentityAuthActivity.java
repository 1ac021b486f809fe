/*
 * Runs a real-name check with face verification. The form's name and 18-character ID number are
 * checked locally, then sent to the backend, which answers with a face ID, order number, nonce and
 * signature. These go into the cloud face SDK, and once the face check passes, a second request
 * records the name and ID number against the member. Control moves by callbacks: click listener,
 * HTTP callback, SDK login listener, SDK result listener, HTTP callback, then a person-data
 * callback that either finishes the screen or opens login. The fields holding the backend answer
 * are shared state, filled by the first request and read when the SDK starts.
 */
package com.selravel.smartjilin.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.callback.PersonDataCallBack;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.FaceDataBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.widget.IntegralUtil;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.xuexiang.xutil.tip.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class TxRzIdentityAuthActivity extends BaseActivity {

    private static final String TAG = "TxRzIdentityAuthActivity";

    /**
     * Filled by the ButterKnife binder from these layout ids, and set back to null when it
     * unbinds.
     */
    @BindView(R.id.tx_rz_et_name)
    EditText txRzEtRealName;
    @BindView(R.id.tx_rz_et_id_card)
    EditText txRzEtIdNumber;
    @BindView(R.id.tx_rz_btn_submit)
    Button txRzBtnConfirm;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Created anew on each submit and made non-cancelable; both callbacks of the first request
     * dismiss it, and onDestroy dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;
    String faceId; //唯一标识faceid，由后台返回
    String agreementNo; //本次刷脸的订单号，由后台返回
    //app仅接收密钥授权信息，请求openApi的签名由后台完成
    String openApiAppId;
    String openApiAppVersion;
    String openApiNonce;    //openApi随机串，后台生成
    String openApiUserId;   //openApi用户id，取当前会员id
    String openApiSign; //openApi签名信息，后台生成
    String keyLicence = "YOUR_KEY_LICENCE";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_tx_rz_identity_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void init() {

        // 提交认证按钮
        findViewById(R.id.tx_rz_btn_submit).setOnClickListener(v -> {
            // Nothing is sent unless every check in validateInput passes.
            if (validateInput()) {
                submitToBackend();
            }
        });
        // Makes the agreement title in the label tappable so it opens the agreement page.
        setRead();
    }

    private void submitToBackend() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在启动认证检测...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // GET with the member ID and the raw, untrimmed name and ID number; the body arrives as a
        // String and is parsed by hand with Gson below.
        EasyHttp.get(URL.Api_Get_Fase)
                .params("user_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("name", txRzEtRealName.getText().toString())
                .params("idNo", txRzEtIdNumber.getText().toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only logged; the form stays filled in, so the user can tap submit again.
                        LocalConfig.HttpLogErr(URL.Api_Get_Fase, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A code of "0" means the face session was created; any other code shows
                        // the backend's message through handleAuthFailure.
                        FaceDataBean bean = new Gson().fromJson(s, FaceDataBean.class);
                        if (bean.getCode().equals("0")) {
                            faceId = bean.getResult().getFaceId();
                            agreementNo = bean.getResult().getOrderNo();
                            // The app ID, version and licence are fixed in the app, and only the
                            // nonce and sign come from the backend; the user ID is the same member
                            // ID sent as user_id.
                            openApiAppId = "YOUR_APP_ID";
                            openApiAppVersion = "1.0.0";
                            openApiNonce = bean.getResult().getNonce();
                            openApiUserId = String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID());
                            openApiSign = bean.getResult().getSign();
                            keyLicence = "YOUR_KEY_LICENCE";
                            // Dismissed before the SDK is started so it is not left showing once
                            // control passes to the face screen.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            openCloudFaceService();
                        }else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            handleAuthFailure(bean.getMsg());
                        }
                    }
                });

    }


    /**
     * Called only after the SDK reports a passed face check; it reads the two fields again, so the
     * text they hold at this moment, untrimmed, is what gets recorded.
     */
    private void handleAuthSuccess() {

        EasyHttp.post(URL.Api_Member_MemberSfzCheck_Face)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("MEMBER_NAME", txRzEtRealName.getText().toString()   )
                .params("MEMBER_SFZ", txRzEtIdNumber.getText().toString())
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure here is only logged and the activity stays open.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_MemberSfzCheck_Face, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean data) {
                        // On success: show a toast, award points, refresh the person info, and
                        // decide whether to leave the screen when that data arrives.
                        if (data.isSuccess()) {
                            Toast.makeText(getCtx(), "您已完成身份验证", Toast.LENGTH_SHORT).show();
                            IntegralUtil.addRealNameAuthIntegral();
                            LocalConfig.getPersonInfo();
                            LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
                                @Override
                                public void onPersonDataCallBack() {
                                    // If the refreshed data shows no login, open the login screen
                                    // with request code 9001; otherwise just finish this activity.
                                    if (!LocalConfig.isLogin()) {
                                        Toast.makeText(getCtx(), "您的账号纯在异常，请重新登录", Toast.LENGTH_SHORT).show();
                                        ActivityUtil.startActivityForResult(getAct(), LoginActivity.class, 9001, null, true);
                                    } else {
                                        ActivityUtil.finishActivity(getAct());
                                    }
                                }
                            });

                        }
                    }
                }) {
                });
    }

    private void handleAuthFailure(String s) {
        // Used both when the backend refuses and when the face check fails, prefixing the given
        // reason with a fixed label.
        ToastUtils.toast("认证失败:"+s);
    }

    private boolean validateInput() {
        // Both values are trimmed only for checking; the requests send the field text as typed.
        String name = txRzEtRealName.getText().toString().trim();
        String idNumber = txRzEtIdNumber.getText().toString().trim();

        // 姓名校验（2-10位中文）
        if (name.isEmpty() || !name.matches("^[\\u4e00-\\u9fa5]{2,10}$")) {
            ToastUtils.toast("请输入2-10位中文姓名");
            txRzEtRealName.requestFocus();
            return false;
        }

        // 身份证号校验（仅18位）
        if (!validateIDCard(idNumber)) {
            ToastUtils.toast("身份证号码格式错误");
            txRzEtIdNumber.requestFocus();
            return false;
        }


        // 协议勾选校验
        if (!cbAgreement.isChecked()) {
            // Checked last, so only the first failing check shows a message, and errors in the
            // name or ID number are reported before this one.
            ToastUtils.toast("请先阅读《人脸识别授权协议》并勾我已阅读并同意");
            return false;
        }

        return true;
    }

    /**
     * Only exactly 18 characters pass. Each of the first 17 becomes a number by subtracting '0'
     * and is multiplied by the weight at its position. The sum mod 11 then picks the expected 18th
     * character from charMap.
     */
    private boolean validateIDCard(String idCard) {
        // 18位身份证校验算法
        if (idCard == null || idCard.length() != 18) return false;
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] charMap = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weight[i];
        }

        // Upper-casing lets a lower-case 'x' match 'X'. For example, a sum of 123 gives 123 % 11 =
        // 2, so the 18th character must be charMap[2], 'X'.
        char checkCode = Character.toUpperCase(idCard.charAt(17));
        return checkCode == charMap[sum % 11];
    }

    private void setRead() {
        // The first seven characters come before the title, which runs from index 7 to 16. So
        // spans from 7 to 17 (end exclusive) cover exactly the bracketed title.
        String str = "我已阅读并同意《人脸识别授权协议》";
        SpannableString s = new SpannableString(str);
        // A tap opens WebActivity with the agreement URL; updateDrawState colours the link and
        // removes the default underline.
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //设置链接
                MyLog.i(TAG, "人脸识别授权协议");
                Bundle b = new Bundle();
                b.putString("url", URL.url_xy_7);
                b.putInt("IsShare", 1);
                ActivityUtil.startActivity(getAct(), WebActivity.class, b, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getCtx(), R.color.selector_tab_text_a));
                ds.setUnderlineText(false);
            }
        };
        s.setSpan(cs, 7, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置链接文字
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.selector_tab_text_a)), 7, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAgreement.setText(s);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void openCloudFaceService() {
        MyLog.e(TAG, "拉起扫脸");
        Bundle data = new Bundle();
        // Packs, in order, the face ID, order number, app ID, version, nonce, user ID, sign, GRADE
        // mode and licence into the SDK input.
        data.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(
                faceId,
                agreementNo,
                openApiAppId,
                openApiAppVersion,
                openApiNonce,
                openApiUserId,
                openApiSign,
                FaceVerifyStatus.Mode.GRADE,
                keyLicence
        ));
        // initSdk logs in first; the face screen is started only from onLoginSuccess.
        WbCloudFaceVerifySdk.getInstance().initSdk(getCtx(), data, new WbCloudFaceVerifyLoginListener() {

            @Override
            public void onLoginSuccess() {
                //登录成功后拉起刷脸页
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(getCtx(), new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A null result skips both handlers, but the SDK is still released below.
                        if (result != null) {
                            MyLog.e(TAG, "扫脸返回");
                            if (result.isSuccess()) {
                                MyLog.i(TAG, "刷脸成功");
                                handleAuthSuccess();

                            } else {
                                MyLog.i(TAG, "刷脸失败");
                                handleAuthFailure(result.getError().toString());
                            }
                        }
                        // Released after every finish, whether success, failure or null, just as
                        // it is on login failure.
                        WbCloudFaceVerifySdk.getInstance().release();
                    }
                });
            }

            @Override
            public void onLoginFailed(final WbFaceError error) {
                MyLog.i(TAG, "登录失败");
                // Login failure is only logged before release, and the form stays open for another
                // try.
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity when a callback never
        // arrived.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


}
