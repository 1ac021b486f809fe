/*
 * Shows and edits the logged-in member's account settings: avatar, nickname, phone, password,
 * account deletion and WeChat/QQ/Alipay binding state. init calls refreshData, which asks
 * LocalConfig to reload the profile and, in its callback, runs initData to fill the views and
 * switches from the user data cached in ProjectApp. The WeChat and QQ switches first run a
 * third-party authorization through UMThirdLogin, then call the matching bind endpoint. Switching
 * one off asks for confirmation, calls the unbind endpoint, and then clearBind revokes the SDK
 * authorization. An avatar change runs from a popup to the camera or gallery, then
 * ClipImageActivity, then a Base64 PNG upload, and finally changephoto stores the returned picture
 * path on the profile. onActivityResult routes all of these results and also forwards each one to
 * UMShareAPI.
 */
package com.selravel.smartjilin.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.EasySwitchButton;
import com.example.moduletools.xxutils.PermissionHelper;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.callback.PersonDataCallBack;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.umeng.third.UMThirdLogin;
import com.selravel.smartjilin.umeng.third.UMThirdLoginCallBack;
import com.selravel.smartjilin.widget.IntegralUtil;
import com.umeng.socialize.UMShareAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import evan.wang.ClipImageActivity;
import evan.wang.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Views marked with BindView are ButterKnife bindings into the layout named by
 * getContentViewResId; each one maps to a view id in that layout.
 */
@SuppressLint("NonConstantResourceId")
public class PersonUserMainActivity extends BaseActivity {

    /**
     * Tag for every MyLog call in this class; gotoPhoto, gotoCamera and getBitmapFromUri log under
     * their own literal tags instead.
     */
    private final static String TAG = "PersonUserMainActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    //第三方
    @BindView(R.id.esb_button_wx)
    EasySwitchButton esb_button_wx;//微信绑定
    /**
     * Like the WeChat switch, this shows checked when the cached user data holds a non-null QQ
     * openid; its listener binds or unbinds through the QQ endpoints.
     */
    @BindView(R.id.esb_button_qq)
    EasySwitchButton esb_button_qq;//qq绑定
    /**
     * The Alipay switch only reflects whether MEMBER_ZFB_ID is non-null; initData attaches no
     * change listener to it, so toggling it calls nothing here.
     */
    @BindView(R.id.esb_button_zfb)
    EasySwitchButton esb_button_zfb;//支付宝绑定

    /**
     * The rel_* rows are the click targets that onViewClicked dispatches on; iv_tx, tv_tel_nr and
     * tv_nc_nr are refilled by initData after each refresh.
     */
    @BindView(R.id.rel_tx_set)
    RelativeLayout rel_tx_set;
    @BindView(R.id.rel_nick_set)
    RelativeLayout rel_nick_set;
    @BindView(R.id.iv_tx)
    ImageView iv_tx;

    @BindView(R.id.rel_pass_set)
    RelativeLayout rel_pass_set;

    @BindView(R.id.rel_tel_set)
    RelativeLayout rel_tel_set;

    @BindView(R.id.rel_zx_set)
    RelativeLayout rel_zx_set;

    @BindView(R.id.tv_tel_nr)
    TextView tv_tel_nr;

    @BindView(R.id.tv_nc_nr)
    TextView tv_nc_nr;

    /**
     * Holds the avatar-source popup so onKeyDown can dismiss it; it stays null until
     * uploadHeadImage first runs, and a new popup replaces it on every call.
     */
    private PopupWindow mPopupWindow;

    /**
     * Request codes 100 to 102 select the branches in onActivityResult; capture or pick leads to
     * crop, and crop leads to upload.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * Codes 103 and 104 are matched only in onRequestPermissionsResult, where 104 leads to
     * gotoCamera and 103 leads to gotoPhoto.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Passed unchanged as the "type" extra to ClipImageActivity; nothing in this class assigns it
     * a value other than 1.
     */
    private int type = 1;

    /**
     * gotoCamera sets this before launching the camera, and the REQUEST_CAPTURE branch reads it
     * back to hand the photo to the crop screen; it is an ordinary instance field only.
     */
    private File tempFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only defers to BaseActivity; the screen's own setup happens in the overridden init.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the same bundle to UMShareAPI so the Umeng SDK can store its own state alongside
        // the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void init() {
        // Views are not filled here directly: refreshData reloads the profile first, and initData
        // runs from its callback, so the screen shows freshly fetched values.
        refreshData();
    }


    /**
     * Runs again after every refresh callback, reading the cached user from ProjectApp each time,
     * so the switch states and listeners are set anew on each run; in each run the states are set
     * before the listeners are attached.
     */
    @SuppressLint("NonConstantResourceId")
    public void initData() {

        //点击退出按钮
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes this screen through ActivityUtil.
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        // Only null counts as unbound; an empty-string openid would leave the switch on.
        if(ProjectApp.getInstance().getUserData().getMEMBER_WX_OPENID() == null){
            esb_button_wx.setStatus(false);
        }else{
            esb_button_wx.setStatus(true);
        }
        if(ProjectApp.getInstance().getUserData().getMEMBER_QQ_OPENID() == null){
            esb_button_qq.setStatus(false);
        }else{
            esb_button_qq.setStatus(true);
        }
        if(ProjectApp.getInstance().getUserData().getMEMBER_ZFB_ID() == null){
            esb_button_zfb.setStatus(false);
        }else{
            esb_button_zfb.setStatus(true);
        }

        //微信绑定事件
        esb_button_wx.setOnCheckChangedListener(new EasySwitchButton.OnOpenedListener() {
            @Override
            public void onChecked(View view, boolean isChecked) {
                // Turning the switch on starts the WeChat authorization. The switch stays on
                // unless authorization fails or is cancelled, or the server bind fails, and each
                // of those cases sets it back off.
                if (isChecked){
                    UMThirdLogin.getInstance(getAct(),getCtx()).setWeiXinLogin().setCallBack(new UMThirdLoginCallBack() {
                        @Override
                        public void onComplete(Map<String, String> data, String message) {
                            // The whole map returned by the authorization is passed on; httpBindWx
                            // adds the phone number to it and posts it as JSON.
                            httpBindWx(data);
                        }

                        @Override
                        public void onError(String message) {
                            MyLog.i(TAG,message);
                            esb_button_wx.setStatus(false);
                            Toast.makeText(getCtx(),message,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(String message) {
                            MyLog.i(TAG,message);
                            esb_button_wx.setStatus(false);
                            Toast.makeText(getCtx(),message,Toast.LENGTH_SHORT).show();
                        }

                    });
                }else {
                    // Turning the switch off only opens a confirmation dialog. The first callback,
                    // paired with the cancel label, turns the switch back on; the second, paired
                    // with the ok label, calls the unbind request.
                    DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), getCtx().getResources().getString(R.string.dialog_msg_wx), getCtx().getResources().getString(R.string.dialog_cancel), getCtx().getResources().getString(R.string.dialog_ok), () -> {
                        esb_button_wx.setStatus(true);
                    }, () -> {
                        httpClearWx();
                    });
                }
            }
        });

        //qq绑定事件
        esb_button_qq.setOnCheckChangedListener(new EasySwitchButton.OnOpenedListener() {
            @Override
            public void onChecked(View view, boolean isChecked) {
                // Mirrors the WeChat branch, except that httpBindQQ sends only the openid taken
                // from the authorization data rather than the whole map.
                if(isChecked){
                    UMThirdLogin.getInstance(getAct(),getCtx()).setQQLogin().setCallBack(new UMThirdLoginCallBack() {

                        @Override
                        public void onComplete(Map<String, String> data, String message) {
                            MyLog.i(TAG,"绑定QQ:"+data.toString());
                            MyLog.i(TAG,"绑定QQs:"+message);
                            httpBindQQ(data);
                        }

                        @Override
                        public void onError(String message) {
                            MyLog.i(TAG,message);
                            esb_button_qq.setStatus(false);
                            Toast.makeText(getCtx(),message,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(String message) {
                            MyLog.i(TAG,message);
                            esb_button_qq.setStatus(false);
                            Toast.makeText(getCtx(),message,Toast.LENGTH_SHORT).show();
                        }

                    });
                }else {
                    // Same confirmation pattern as WeChat: cancel restores the switch to on, and
                    // ok runs httpClearQQ.
                    DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), getCtx().getResources().getString(R.string.dialog_msg_qq), getCtx().getResources().getString(R.string.dialog_cancel), getCtx().getResources().getString(R.string.dialog_ok), () -> {
                        esb_button_qq.setStatus(true);
                    }, () -> {
                        httpClearQQ();
                    });
                }
            }
        });

        // StringUtils.getImgUrl turns the stored MEMBER_TX value into a loadable URL, and the
        // ImgUtils.newCircular options make Glide draw it as a circle.
        Glide.with(getCtx()).load(StringUtils.getImgUrl(ProjectApp.getInstance().getUserData().getMEMBER_TX())).apply(ImgUtils.newCircular()).into(iv_tx);
        MyLog.i(TAG,"当前昵称:"+ProjectApp.getInstance().getUserData().getMEMBER_NICKNAME());
        tv_nc_nr.setText(ProjectApp.getInstance().getUserData().getMEMBER_NICKNAME());
        tv_tel_nr.setText(ProjectApp.getInstance().getUserData().getMEMBER_TEL());

    }

    //点击事件
    @OnClick({R.id.rel_tx_set, R.id.rel_nick_set, R.id.rel_pass_set, R.id.rel_tel_set, R.id.rel_zx_set})
    public void onViewClicked(View view) {
        // The nickname, password and phone screens all use request code 9001, so any of them
        // returning triggers refreshData in onActivityResult, whatever the result code.
        switch (view.getId()) {
            case R.id.rel_tx_set://头像设置
                MyLog.i(TAG,"点击头像设置");
                uploadHeadImage();
                break;
            case R.id.rel_nick_set://昵称设置
                MyLog.i(TAG,"点击昵称设置");
                ActivityUtil.startActivityForResult(getAct(), PersonUserNickActivity.class,9001,null,false);
                break;
            case R.id.rel_pass_set://密码设置
                MyLog.i(TAG,"点击密码修改");
                ActivityUtil.startActivityForResult(getAct(), PersonUserPassActivity.class,9001,null,false);
                break;
            case R.id.rel_tel_set://手机设置
                MyLog.i(TAG,"点击电话设置");
                ActivityUtil.startActivityForResult(getAct(), PersonUserTelActivity.class,9001,null,false);
                break;
            case R.id.rel_zx_set://注销账号
                MyLog.i(TAG,"点击注销账户");
                //跳转协议
                Bundle bundle = new Bundle();
                // Account deletion is started without a result; it receives a "url" extra from
                // URL.url_xy_5 and "IsShare" set to 1.
                bundle.putString("url", URL.url_xy_5);
                bundle.putInt("IsShare", 1);
                ActivityUtil.startActivity(getAct(), PersonUserDelActivity.class, bundle, false);
                break;
        }
    }

    //绑定微信
    private void httpBindWx(Map<String ,String> wxData){

        // Adds MEMBER_TEL straight into the map from the login callback, so the posted JSON is
        // that map plus the phone number.
        wxData.put("MEMBER_TEL",ProjectApp.getInstance().getUserData().getMEMBER_TEL());

        PostRequest request = EasyHttp.post(URL.Api_Member_BindingWx)
                .upJson(new Gson().toJson(wxData));
        // CallBackProxy unwraps BaseAPI<MessageBean>, so the SimpleCallBack receives only the
        // MessageBean. The empty body after the constructor makes an anonymous subclass, which
        // keeps the generic type arguments available at runtime.
        request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException apiexception) {
                // Any bind error turns the switch back off; the server message is shown as a toast
                // only for code 2000, and every other code is only logged through HttpLogErr.
                esb_button_wx.setStatus(false);
                LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_BindingWx, apiexception.getCode(), apiexception.getMessage());
                if (apiexception.getCode() == 2000) {
                    Toast.makeText(getCtx(), apiexception.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onSuccess(MessageBean messageBean) {
                // A reply with isSuccess false does nothing here, so the switch stays on until the
                // next initData resets it from the cached openid.
                if (messageBean.isSuccess()) {
                    refreshData(); //刷新最新数据
                    // Bind points are added only after the server confirms success, and in the
                    // same step the refresh that updates the cached openid is started.
                    IntegralUtil.addBindPlatformIntegral();//增加积分
                    Toast.makeText(getCtx(), "绑定成功", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
        });
    }

    //解绑微信
    private void httpClearWx(){
        // Unbinding is a GET with a lowercase member_id parameter, unlike the uppercase keys used
        // by the bind calls.
        GetRequest request = EasyHttp.get(URL.Api_Member_MemberReWxBinding)
                .params("member_id",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException apiexception) {
                // The unbind failed, so the switch returns to on to match the still-bound account.
                esb_button_wx.setStatus(true);
                LocalConfig.HttpLogErr(getCtx(),URL.Api_Member_MemberReWxBinding,apiexception.getCode(),apiexception.getMessage());
                if (apiexception.getCode() == 2000) {
                    Toast.makeText(getCtx(), apiexception.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onSuccess(MessageBean messageBean) {
                if (messageBean.isSuccess()){
                    refreshData(); //刷新最新数据
                    // After the server unbinds, clearBind(0) also revokes the WeChat authorization
                    // in the SDK. The refresh started just above may already have turned the
                    // switch off through initData.
                    clearBind(0);
                }

            }
        }) {
        });
    }

    //绑定QQ
    private void httpBindQQ(Map<String ,String> qqData){
        // QQ binding sends form parameters rather than JSON: the member id and the "openid" entry
        // of the authorization map, which is null if that key is absent.
        MyLog.i(TAG,"账号："+ProjectApp.getInstance().getUserData().getMEMBER_ID());
        MyLog.i(TAG,"QQ_OPENID："+qqData.get("openid"));
        PostRequest request = EasyHttp.post(URL.Api_Member_BindingQQ)
                .params("MEMBER_ID",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("MEMBER_QQ_OPENID",qqData.get("openid"));
        request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException apiexception) {
                esb_button_qq.setStatus(false);
                LocalConfig.HttpLogErr(getCtx(),URL.Api_Member_BindingQQ,apiexception.getCode(),apiexception.getMessage());
                if (apiexception.getCode() == 2000) {
                    Toast.makeText(getCtx(), apiexception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(MessageBean messageBean) {
                if (messageBean.isSuccess()) {
                    refreshData(); //刷新最新数据
                    IntegralUtil.addBindPlatformIntegral();//增加积分
                    Toast.makeText(getCtx(), "绑定成功", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
        });
    }

    //解绑QQ
    private void httpClearQQ(){
        GetRequest request = EasyHttp.get(URL.Api_Member_MemberReQQBinding)
                .params("member_id",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException apiexception) {
                // Unlike the other three requests, a QQ unbind error never shows a toast, whatever
                // its code.
                esb_button_qq.setStatus(true);
                LocalConfig.HttpLogErr(getCtx(),URL.Api_Member_MemberReQQBinding,apiexception.getCode(),apiexception.getMessage());

            }

            @Override
            public void onSuccess(MessageBean messageBean) {
                if (messageBean.isSuccess()){
                    refreshData(); //刷新最新数据
                    clearBind(1);
                }

            }
        }) {
        });
    }

    /**
     * Code 0 selects WeChat and any other value selects QQ; for example, httpClearQQ passes 1. A
     * failed or cancelled revocation only shows a toast, because the server side has already been
     * unbound.
     */
    private void clearBind(int code){
        if (code == 0){
            UMThirdLogin.getInstance(getAct(),getCtx()).delWeiXinLogin().setCallBack(new UMThirdLoginCallBack() {
                @Override
                public void onComplete(Map<String, String> data, String message) {
                    esb_button_wx.setStatus(false);
                    Toast.makeText(getCtx(),message,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(getCtx(),"解除失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(String message) {
                    Toast.makeText(getCtx(),"解除失败",Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            UMThirdLogin.getInstance(getAct(),getCtx()).delQQLogin().setCallBack(new UMThirdLoginCallBack() {
                @Override
                public void onComplete(Map<String, String> data, String message) {
                    esb_button_qq.setStatus(false);
                    Toast.makeText(getCtx(),message,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(getCtx(),"解除失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(String message) {
                    Toast.makeText(getCtx(),"解除失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    //刷新数据
    private void refreshData() {
        // With no login, the screen shows a toast and opens LoginActivity, passing true as
        // ActivityUtil's last argument, and loads no profile.
        if (!LocalConfig.isLogin()) {
            Toast.makeText(getCtx(), "您的账号纯在异常，请重新登录", Toast.LENGTH_SHORT).show();
            ActivityUtil.startActivity(getAct(), LoginActivity.class, null, true);
        } else {
            LocalConfig.getPersonInfo();
            // The callback is registered just after getPersonInfo starts the reload; initData runs
            // only when LocalConfig fires it.
            LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
                @Override
                public void onPersonDataCallBack() {
                    //初始化数据
                    initData();
                }
            });
        }
    }

    //头像修改
    public void changephoto(String str) {
        // str is the picture path returned by the upload in setImageToView; it is saved as
        // MEMBER_TX through the modify-info endpoint together with the member id.
        Map<String, String> map = new HashMap<>();
        map.put("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        map.put("MEMBER_TX", str);
        PostRequest request = EasyHttp.post(URL.Api_Member_ModifyMyInfo)
                .params(map);
        request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException apiexception) {
                LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_ModifyMyInfo, apiexception.getCode(), apiexception.getMessage());
            }

            @Override
            public void onSuccess(MessageBean messageBean) {
                // This re-saves the cached user exactly as it is, without writing the new
                // MEMBER_TX into it; the new avatar value arrives through the getPersonInfo reload
                // below.
                PersonBean personBean = ProjectApp.getInstance().getUserData();
                ProjectApp.getInstance().saveUserData(personBean);
                MyLog.i(TAG, "保存成功");
                LocalConfig.getPersonInfo();
                LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
                    @Override
                    public void onPersonDataCallBack() {
                        // When the reloaded MEMBER_TX is empty, the image is not reloaded and the
                        // old avatar stays in iv_tx.
                        if (!ProjectApp.getInstance().getUserData().getMEMBER_TX().isEmpty()) {
                            Glide.with(getCtx()).load(StringUtils.getImgUrl(ProjectApp.getInstance().getUserData().getMEMBER_TX())).apply(ImgUtils.newCircular()).into(iv_tx);
                        }

                    }
                });
            }
        }) {
        });
    }

    //头像来源选择弹窗
    private void uploadHeadImage() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.head_layout_popupwindow, null);
        TextView btn_camera = (TextView) contentView.findViewById(R.id.btn_camera);
        TextView btn_photo = (TextView) contentView.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        // A new full-width popup is built on every call and shown at the bottom of the screen over
        // a freshly inflated root view.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Touches outside the popup do not dismiss it, so it closes only through its three buttons
        // or through a key press handled in onKeyDown.
        mPopupWindow.setOutsideTouchable(false);
        View rootview = LayoutInflater.from(this).inflate(R.layout.head_activity_main, null);
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to half alpha while the popup is open; the dismiss listener sets it
        // back to 1, and each button dismisses the popup, so every way out restores full
        // brightness.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera opens only if PermissionHelper reports that all requested permissions
                // are granted; the popup is dismissed right away, without waiting for the
                // permission result.
                PermissionHelper.requestCameraOnly(getAct(), (allGranted, shouldRequest)->{
                    if (allGranted) {
                        gotoCamera();
                    }
                });
                mPopupWindow.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for the gallery: the permission request comes first, gotoPhoto runs
                // only if every permission is granted, and the popup closes immediately.
                PermissionHelper.requestPhotoOnly(getAct(), (allGranted, shouldRequest)->{
                    if (allGranted) {
                        gotoPhoto();
                    }
                });
                mPopupWindow.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked; code 104 opens the camera and code 103
        // opens the gallery.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片");
        // The chooser wraps an ACTION_PICK on external images; the selected image's URI comes back
        // in the REQUEST_PICK branch of onActivityResult.
        startActivityForResult(intent, REQUEST_PICK);
    }

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(FileUtil.checkDirPath(PathUtils.getCacheImg(getCtx())), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getCtx(), getApplication().getPackageName() + ".fileprovider", tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);

    }

    /**
     * 上传裁剪之后的图片
     *
     * @param uri 裁剪后的图片地址
     */
    protected void setImageToView(Uri uri) {
        // A null URI does nothing, and a bitmap that cannot be decoded makes the method return
        // without uploading.
        if (uri != null) {
            Bitmap bitmap = getBitmapFromUri(uri);
            if (bitmap == null) {
                return;
            }
            //剪裁得到的bitmap
            //上传——转头像为base64字符串
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100 here; the full cropped
            // image is encoded as PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] byteArray = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks into the output; the whole string is sent as the
            // "base64Str" form field.
            String photo = Base64.encodeToString(byteArray, Base64.DEFAULT);
            Map<String, String> map = new HashMap<>();
            map.put("base64Str", photo);
            PostRequest request = EasyHttp.post(URL.Api_Member_UploadPictureA)
                    .params(map);
            request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                @Override
                public void onError(ApiException apiexception) {
                    LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, apiexception.getCode(), apiexception.getMessage());
                }

                @Override
                public void onSuccess(MessageBean messageBean) {
                    // Uploading is a two-step process: the server returns the stored picture path
                    // through getPicture, and changephoto then saves that path on the member's
                    // profile.
                    changephoto(messageBean.getPicture());
                }
            }) {
            });
        }

    }

    //跳转裁剪页面
    public void gotoClipActivity(Uri uri) {
        // The crop screen receives the source image as the intent data and the type field as an
        // extra; its result comes back as REQUEST_CROP_PHOTO.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            // Any exception while decoding, including a missing file or an unreadable URI, is
            // logged together with the URI and turned into a null return.
            return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (Exception e) {
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回值回接口回调
     * @param requestCode 请求值
     * @param resultCode 结果值
     * @param data 回调数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 9001 case refreshes even when the child screen was cancelled; the pick, capture and
        // crop cases act only on RESULT_OK.
        switch (requestCode){
            case 9001:
                refreshData(); //刷新最新数据
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    MyLog.i(TAG,"相册返回");
                    gotoClipActivity(data.getData());
                }
                break;
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    MyLog.i(TAG,"相机返回");
                    // ClipImageActivity is started with setClass inside this app, so a plain file
                    // URI for tempFile is passed here on every API level.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // Returning here also skips forwarding the result to UMShareAPI at the end of
                    // the method.
                    if (uri == null) {
                        return;
                    }
                    //上传裁剪后的图片
                    setImageToView(uri);
                    MyLog.i(TAG,"裁剪返回");
                }
                break;
        }
        // Every result is forwarded to UMShareAPI, including those handled above, so that the
        // Umeng SDK can complete the WeChat and QQ authorization flows.
        UMShareAPI.get(getCtx()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key empties the window's decor view before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Window window = getWindow();
            final ViewGroup viewGroup = (ViewGroup) window.getDecorView();
            viewGroup.removeAllViews();
        }
        // On any key press, a popup that is still showing is dismissed, which also runs its
        // listener that restores the window alpha.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
        return super.onKeyDown(keyCode, event);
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
        // Releases the Umeng SDK resources tied to this screen once the activity is destroyed.
        UMShareAPI.get(getCtx()).release();
    }


    @Override
    public int getContentViewResId() {
        // The layout that the BindView fields and the OnClick ids refer to.
        return R.layout.activity_person_user_main;
    }
}
