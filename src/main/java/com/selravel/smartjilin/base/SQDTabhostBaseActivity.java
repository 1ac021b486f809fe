/*
 * Base activity that keeps the logged-in user's profile in the "sqd_user_info" preferences file
 * and mirrors it into public fields. onCreate drops the title bar, tints the status bar and calls
 * getUserData. getUserData loads every field and, if a user id is stored, rebuilds the login
 * models on the application object; with no id it logs out. setUserData and clearUserData write
 * the same keys, each with its own editor and apply(), and getSignUserData re-reads only the
 * sign-in count and score.
 */
package com.selravel.smartjilin.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.SQDLoginOneModel;
import com.selravel.smartjilin.models.SQDLoginTwoModel;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwModel.afinal.activity.FinalActivity;
import com.sohu.cyan.android.sdk.api.CyanSdk;

public class SQDTabhostBaseActivity extends FinalActivity {
    private static final String TAG = "TabhostBaseActivity_zxl";
    public int pager = 1;
    public String Inviting;
    public String userID;
    public String phone;
    public String realname = "";
    public String gender;
    public String userHeadUrl;
    public String userName;
    public String userToken;
    public String userInviter;
    public String userIntegral;
    public String invitationcode;
    public String location;
    public String birthday;
    public String deadline = "";
    public String signnum = "";
    public String sumscore = "";
    public String company = "";
    SQDApplication app;
    CyanSdk sdk;
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RLocalData.setStatusBarColor(this);
        // Runs on every creation, so subclasses find the fields filled once super.onCreate
        // returns.
        getUserData();
    }

    /**
     * 登录获取数据
     */
    public void getUserData() {
        // Missing keys read as "", so a fresh install yields empty strings rather than null.
        SharedPreferences preferences = getSharedPreferences("sqd_user_info", Context.MODE_MULTI_PROCESS);
        userName = preferences.getString("userName", "");
        userHeadUrl = preferences.getString("userHeadUrl", "");
        userID = preferences.getString("userID", "");
        userToken = preferences.getString("userToken", "");
        userInviter = preferences.getString("userInviter", "");
        userIntegral = preferences.getString("userIntegral", "");
        invitationcode = preferences.getString("userInvitationcode", "");
        Inviting = preferences.getString("userInviting", "");
        gender = preferences.getString("userGender", "");
        location = preferences.getString("userLocation", "");
        birthday = preferences.getString("userBirthday", "");
        deadline = preferences.getString("userDeadline", "");
        signnum = preferences.getString("userSignnum", "");
        sumscore = preferences.getString("userSumscore", "");
        phone = preferences.getString("userPhone", "");
        company = preferences.getString("company", "");
        realname = preferences.getString("realname", "");
        // Also restores the static SQDConstant.IMGHEAD_URl from the key that setUserData writes.
        SQDConstant.IMGHEAD_URl = preferences.getString("SQDConstant.IMGHEAD_URl", "");

        // An empty user id is the only test for being logged out; no other field is checked.
        if (!userID.equals("")) {
            MyLog.i(TAG, "userid存在设置本地用户信息");
            // Token and deadline go on the outer model and the profile fields on the inner one,
            // which becomes its data; signnum and sumscore go into neither model.
            SQDLoginOneModel loginOneModel = new SQDLoginOneModel();
            SQDLoginTwoModel loginTwoModel = new SQDLoginTwoModel();
            app = (SQDApplication) getApplicationContext();
            loginTwoModel.setNickname(userName);
            loginTwoModel.setPhoto(userHeadUrl);
            loginTwoModel.setUid(userID);
            loginTwoModel.setInviter(userInviter);
            loginTwoModel.setIntegral(userIntegral);
            loginTwoModel.setInvitationcode(invitationcode);
            loginOneModel.setToken(userToken);
            loginTwoModel.setSex(gender);
            loginTwoModel.setAddress(location);
            loginTwoModel.setBirthday(birthday);
            loginOneModel.setDeadline(deadline);
            loginTwoModel.setPhone(phone);
            loginTwoModel.setCompany(company);
            loginTwoModel.setRealname(realname);
            loginOneModel.setData(loginTwoModel);
            app.setSQDLoginOneModel(loginOneModel);
        } else {
            MyLog.i(TAG, "userid不存在自动退出登录");
            // With no stored id, LoginOut runs each time an activity built on this class is
            // created.
            SQDHttpUtils.LoginOut(this);
        }
    }

    /**
     * Each key gets its own editor and apply(), so the writes are queued one by one. The sign-in
     * count and score are not written here and keep their previous stored values.
     */
    public void setUserData(String userName, String userHeadUrl, String userID, String userToken, String Inviter, String Integral,
                            String Invitationcode, String Inviting, String gender, String location, String birthday, String deadline,
                            String phone, String company, String realname) {
        Log.d(TAG, "setUserData: ");
        SharedPreferences preferences = getSharedPreferences("sqd_user_info", Context.MODE_MULTI_PROCESS);
        preferences.edit().clear();
        preferences.edit().putString("userName", userName).apply();
        preferences.edit().putString("userHeadUrl", userHeadUrl).apply();
        preferences.edit().putString("userID", userID).apply();
        preferences.edit().putString("userToken", userToken).apply();
        preferences.edit().putString("userInviter", Inviter).apply();
        preferences.edit().putString("userIntegral", Integral).apply();
        preferences.edit().putString("userInvitationcode", Invitationcode).apply();
        preferences.edit().putString("userInviting", Inviting).apply();
        preferences.edit().putString("userGender", gender).apply();
        preferences.edit().putString("userLocation", location).apply();
        preferences.edit().putString("userBirthday", birthday).apply();
        preferences.edit().putString("userDeadline", deadline).apply();
        preferences.edit().putString("userPhone", phone).apply();
        preferences.edit().putString("company", company).apply();
        preferences.edit().putString("realname", realname).apply();
        // This key stores the current SQDConstant.IMG_URl rather than a parameter; getUserData
        // reads it back into SQDConstant.IMGHEAD_URl.
        preferences.edit().putString("SQDConstant.IMGHEAD_URl", SQDConstant.IMG_URl).apply();

        Log.d(TAG, "保存本地数据: ");
        // Logs the stored values after the writes are queued.
        RLocalData.LogLocalData(SQDTabhostBaseActivity.this);
    }

    /**
     * Writes "" to every key that getUserData reads, sign-in count and score included, so the next
     * getUserData takes the logout branch.
     */
    public void clearUserData() {
        SharedPreferences preferences = getSharedPreferences("sqd_user_info", Context.MODE_MULTI_PROCESS);
        preferences.edit().clear();
        preferences.edit().putString("userName", "").apply();
        preferences.edit().putString("userHeadUrl", "").apply();
        preferences.edit().putString("userID", "").apply();
        preferences.edit().putString("userToken", "").apply();
        preferences.edit().putString("userInviter", "").apply();
        preferences.edit().putString("userIntegral", "").apply();
        preferences.edit().putString("userInvitationcode", "").apply();
        preferences.edit().putString("userInviting", "").apply();
        preferences.edit().putString("userGender", "").apply();
        preferences.edit().putString("userLocation", "").apply();
        preferences.edit().putString("userBirthday", "").apply();
        preferences.edit().putString("userDeadline", "").apply();
        preferences.edit().putString("userSignnum", "").apply();
        preferences.edit().putString("userSumscore", "").apply();
        preferences.edit().putString("userPhone", "").apply();
        preferences.edit().putString("company", "").apply();
        preferences.edit().putString("realname", "").apply();
        preferences.edit().putString("SQDConstant.IMGHEAD_URl", "").apply();
        Log.d(TAG, "清除本地数据: ");
        RLocalData.LogLocalData(SQDTabhostBaseActivity.this);
    }

    /**
     * 签到获取用户数据
     */
    public void getSignUserData() {
        SharedPreferences preferences = getSharedPreferences("sqd_user_info", Context.MODE_MULTI_PROCESS);
        signnum = preferences.getString("userSignnum", "");
        sumscore = preferences.getString("userSumscore", "");
    }
}
