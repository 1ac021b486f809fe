package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDUserActivity;
import com.selravel.smartjilin.YouZanWebActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.SQDDailyBenefitDetailsOneModel;
import com.selravel.smartjilin.models.SQDResultAndErrModel;
import com.selravel.smartjilin.parameters.SQDDailyBenefitParameters;
import com.selravel.smartjilin.views.SQDWebChromeClient;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import org.json.JSONObject;

/**
 * 网络工具类
 */
public class SQDHttpUtils {

    /**
     * One client and the token, app and model fields below are shared by every call. Each request
     * method overwrites token and app, so the last call to start wins.
     */
    private static FinalHttp finalHttp = new FinalHttp();
    private static CyanSdk sdk;

    public static String token;
    public static SQDApplication app; // 用来保存全局变量值
    static SQDDailyBenefitDetailsOneModel dailyBenefitDetails;

    public static Gson gson = new Gson();



    /**
     * Toggles the like state of post id, then refreshes the button and the like and reply counts
     * from the response. The button and text views are touched in the callback, so they must still
     * belong to a live screen.
     */
    public static void asynGet(final Context context, final String id,
                               final String interfaceUrl, final Button button, final String message,
                               final TextView listview_post_bar_homepage_layout_Praise_Count,
                               final TextView listview_post_bar_homepage_layout_comment_Count) {
        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            // This overload uses "0" when there is no login model, so the stored-token fallback
            // below is skipped and "0" is sent as the token.
            token = "0";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        // The token is only read from storage when the login model gave an empty one. If nothing
        // is stored, "" is sent.
        if (token.equals("")) {
            SharedPreferences sharepreference = context
                    .getSharedPreferences("sqd_user_info", 0);
            token = sharepreference.getString("userToken", "");
        }
        // The parameters are joined straight onto interfaceUrl, so it must already end with "?" or
        // "&". For example, "...like?" gives "...like?token=T&postid=ID&squuid=U".
        finalHttp.get(interfaceUrl + "token=" + token + "&postid=" + id + "&squuid=" + app.getSQDUUID(context),
                new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jo = new JSONObject(t);
                            // Only "success" changes state. Error code "200" asks the user to log
                            // in, and any other reply is ignored.
                            if ("success".equals(jo.optString("result"))) {
                                // The map must already hold this id as "0" or "1". "0" means not
                                // yet liked: it becomes "1" and the hover drawable is shown. "1"
                                // switches back to "0". Any other value changes nothing, and a
                                // missing id throws inside the try.
                                if (app.getDetailPraiseIDHashMap().get(id)
                                        .equals("0")) {
                                    app.getDetailPraiseIDHashMap().put(id, "1");// 已赞
                                    button.setBackgroundResource(R.drawable.titlebar_home_hover);
                                    listview_post_bar_homepage_layout_Praise_Count.setText(jo.optString("likenumber"));
                                    listview_post_bar_homepage_layout_comment_Count.setText(jo.optString("replynumber"));
                                } else if (app.getDetailPraiseIDHashMap().get(id)
                                        .equals("1")) {
                                    button.setBackgroundResource(R.drawable.tieba_click_dz);
                                    listview_post_bar_homepage_layout_Praise_Count.setText(jo.optString("likenumber"));
                                    listview_post_bar_homepage_layout_comment_Count.setText(jo.optString("replynumber"));
                                    app.getDetailPraiseIDHashMap().put(id, "0");
                                }
                                // The counts are saved on the application in both toggle
                                // directions so that other screens can read them.
                                app.setPostBarHomePageLikeNumeber(jo.optString("likenumber"));
                                app.setPostBarHomePageCommentNumber(jo.optString("replynumber"));
                            } else if ("200".equals(jo.optString("errcode"))) {
                                Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                });
    }

	/*
     * 单独处理每日优惠详情的回调方法
	 */

    public static void asynGet(final Context context, final String interfaceUrl,
                               final SQDDailyBenefitParameters dailyBenefitParameters) {

        // Fills the daily-benefit detail views from the JSON at interfaceUrl. Any parse failure or
        // missing field stops at the catch, leaving the remaining views unset.
        finalHttp.get(interfaceUrl, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                try {
                    // The parsed model lives in a static field. The click listener below reads it
                    // when clicked, so a later call to this method changes what an earlier button
                    // opens.
                    dailyBenefitDetails = new SQDDailyBenefitDetailsOneModel();
                    dailyBenefitDetails = gson.fromJson(t, SQDDailyBenefitDetailsOneModel.class);
                    // Titles longer than 20 UTF-16 units are cut to the first 20 plus ". . .". A
                    // 25-unit title shows 20 units and the dots, while a 20-unit title is shown
                    // whole.
                    if (dailyBenefitDetails.getData().getShort_title().length() > 20) {
                        dailyBenefitParameters
                                .getActivity_dailybenefit_details_layout_desc_title()
                                .setText(dailyBenefitDetails.getData().getShort_title()
                                        .substring(0, 20) + ". . .");
                    } else {
                        dailyBenefitParameters
                                .getActivity_dailybenefit_details_layout_desc_title()
                                .setText(dailyBenefitDetails.getData().getShort_title());
                    }
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_title()
                            .setText(dailyBenefitDetails.getData().getTitle());
                    SQDConstant.finalBitmap.display(
                            dailyBenefitParameters.getActivity_dailybenefit_details_layout_img(),
                            dailyBenefitDetails.getData().getPic_url());
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_member_price()
                            .setText(dailyBenefitDetails.getData().getMember_price());
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_price_time()
                            .setText(dailyBenefitDetails.getData().getCreate_time());
                    // setFlags replaces all of the paint's flags with strike-through alone.
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_the_original_price()
                            .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_the_original_price()
                            .setText(dailyBenefitDetails.getData().getPrice());
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_Source()
                            .setText(dailyBenefitDetails.getData().getPro_from());
                    // With a null base URL, relative links inside the attention HTML have nothing
                    // to resolve against.
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_webview()
                            .loadDataWithBaseURL(null, dailyBenefitDetails.getData().getAttention(), "text/html", "utf-8", null);
                    dailyBenefitParameters
                            .getActivity_dailybenefit_details_layout_webview()
                            .setWebViewClient(new SQDWebChromeClient(context));
                    dailyBenefitParameters
                            .getActivity_dailybenefit_details_layout_check_original_button()
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // The context must be an Activity, because it is cast for
                                    // startActivity and the slide animation.
                                    Intent intent = new Intent();
                                    intent.putExtra("urlValue", dailyBenefitDetails.getData()
                                            .getUrl());
                                    intent.putExtra("titleName", dailyBenefitDetails.getData()
                                            .getTitle());
                                    intent.setClass(context, YouZanWebActivity.class);
                                    ((Activity) (context)).startActivity(intent);
                                    ((Activity) (context)).overridePendingTransition(
                                            R.anim.base_slide_right_in, R.anim.base_slide_remain);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /*
     * 设置为默认的地址
	 */

    public static void asynGet(final Context context, final String id,
                               final String interfaceUrl) {

        // Posts address id as the default. On success it reloads through the overload that takes
        // an int and the list view held by the application.
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();

        // An empty string here triggers the stored-token fallback, unlike the "0" used by the like
        // request.
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if (token.equals("")) {
            SharedPreferences sharepreference = context
                    .getSharedPreferences("sqd_user_info", 0);
            token = sharepreference.getString("userToken", "");
        }
        params.put("token", token);
        params.put("id", id);
        params.put("squuid", app.getSQDUUID(context));

        finalHttp.post(interfaceUrl, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {

                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {

                        asynGet(context, SQDInterFaceConstant.SQDGetUserAddressInterface,
                                1, app.getActivity_receiving_address_layout_listview());

                    } else {
                        Toast.makeText(context, "设为默认地址失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * 退出登录
     */

    public static void asynGet(final Button button, final Context context) {

        // Logs out, hides the button, clears the session and user fields, then finishes the
        // activity. The context must be an Activity.
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();

        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }
        if (token.equals("")) {
            SharedPreferences sharepreference = context
                    .getSharedPreferences("sqd_user_info", 0);
            token = sharepreference.getString("userToken", "");
        }
        params.put("token", token);
        params.put("squuid", app.getSQDUUID(context));

        finalHttp.get(SQDInterFaceConstant.SQDExitLoginInterface, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                // The comment SDK is fetched only once a response arrives, before the result is
                // checked.
                sdk = CyanSdk.getInstance(context);
                try {

                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        Toast.makeText(context, "已退出登录", Toast.LENGTH_SHORT).show();
                        button.setVisibility(View.GONE);
                        app.setSQDLoginOneModel(null);
                        SharedPreferences sharepreference = context
                                .getSharedPreferences("sqd_user_info", 0);
                        sharepreference.edit().clear();
                        // Each key is written through its own editor and committed synchronously
                        // one at a time. Every user field is blanked, not removed.
                        sharepreference.edit().putString("userName", "").commit();
                        sharepreference.edit().putString("userHeadUrl", "").commit();
                        sharepreference.edit().putString("userID", "").commit();
                        sharepreference.edit().putString("userToken", "").commit();
                        sharepreference.edit().putString("userInviter", "").commit();
                        sharepreference.edit().putString("userIntegral", "").commit();
                        sharepreference.edit().putString("userInvitationcode", "").commit();
                        sharepreference.edit().putString("userInviting", "").commit();
                        sharepreference.edit().putString("userGender", "").commit();
                        sharepreference.edit().putString("userLocation", "").commit();
                        sharepreference.edit().putString("userBirthday", "").commit();
                        sharepreference.edit().putString("userDeadline", "").commit();
                        sharepreference.edit().putString("userSignnum", "").commit();
                        sharepreference.edit().putString("userSumscore", "").commit();
                        sharepreference.edit().putString("userPhone", "").commit();
                        // This key is the literal text "SQDConstant.IMGHEAD_URl", not the value of
                        // a constant.
                        sharepreference.edit().putString("SQDConstant.IMGHEAD_URl", "").commit();
                        // A failure to log out of the comment SDK only shows its message, and the
                        // local logout still goes ahead.
                        try {
                            sdk.logOut();
                        } catch (CyanException e) {
                            Toast.makeText(context, e.error_msg, Toast.LENGTH_SHORT).show();
                        }
                        if (RLocalData.LOGIN_NEWS == 0 && app.getSQDLoginOneModel() != null) {
                            SQDConstant.ShareTitleString = "邀请码『" + app.getSQDLoginOneModel().getData().getInvitationcode() +
                                    "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                            SQDConstant.ShareContent = "邀请码『" + app.getSQDLoginOneModel().getData().getInvitationcode() +
                                    "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                            SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid="
                                    + app.getSQDLoginOneModel().getData().getInvitationcode();
                            SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
                        } else {
                            // Any nonzero LOGIN_NEWS is reset to 0 here.
                            RLocalData.LOGIN_NEWS = 0;
                        }
                        // The popup's image view must exist here. If it does not, the exception
                        // goes to the outer catch and finish() below never runs, so the screen
                        // stays open.
                        try {
                            //将推荐App的活动状态重置
                            app.getPopupwindow_recommend_friends_layout_erweima_imageView().setImageBitmap
                                    (SQDUserActivity.Create2DCode(SQDConstant.ShareLinkUrl));
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        ((Activity) context).finish();
                    } else {
                        Toast.makeText(context, "退出登录失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * 退出登录
     */
    public static void LoginOut(final Context context) {

        // Same server logout and local clearing as the button variant, but it has no button and
        // does not finish the activity, so any context is accepted.
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();

        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }
        if (token.equals("")) {
            SharedPreferences sharepreference = context
                    .getSharedPreferences("sqd_user_info", 0);
            token = sharepreference.getString("userToken", "");
        }
        params.put("token", token);
        params.put("squuid", app.getSQDUUID(context));

        finalHttp.get(SQDInterFaceConstant.SQDExitLoginInterface, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                sdk = CyanSdk.getInstance(context);
                try {

                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        app.setSQDLoginOneModel(null);
                        SharedPreferences sharepreference = context
                                .getSharedPreferences("sqd_user_info", 0);
                        sharepreference.edit().clear();
                        sharepreference.edit().putString("userName", "").commit();
                        sharepreference.edit().putString("userHeadUrl", "").commit();
                        sharepreference.edit().putString("userID", "").commit();
                        sharepreference.edit().putString("userToken", "").commit();
                        sharepreference.edit().putString("userInviter", "").commit();
                        sharepreference.edit().putString("userIntegral", "").commit();
                        sharepreference.edit().putString("userInvitationcode", "").commit();
                        sharepreference.edit().putString("userInviting", "").commit();
                        sharepreference.edit().putString("userGender", "").commit();
                        sharepreference.edit().putString("userLocation", "").commit();
                        sharepreference.edit().putString("userBirthday", "").commit();
                        sharepreference.edit().putString("userDeadline", "").commit();
                        sharepreference.edit().putString("userSignnum", "").commit();
                        sharepreference.edit().putString("userSumscore", "").commit();
                        sharepreference.edit().putString("userPhone", "").commit();
                        sharepreference.edit().putString("SQDConstant.IMGHEAD_URl", "").commit();
                        try {
                            sdk.logOut();
                        } catch (CyanException e) {
                            Toast.makeText(context, e.error_msg, Toast.LENGTH_SHORT).show();
                        }
                        if (RLocalData.LOGIN_NEWS == 0 && app.getSQDLoginOneModel()!=null) {
                            SQDConstant.ShareTitleString = "邀请码『" + app.getSQDLoginOneModel().getData().getInvitationcode() +
                                    "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                            SQDConstant.ShareContent = "邀请码『" + app.getSQDLoginOneModel().getData().getInvitationcode() +
                                    "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                            SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid="
                                    + app.getSQDLoginOneModel().getData().getInvitationcode();
                            SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
                        } else {
                            RLocalData.LOGIN_NEWS = 0;
                        }
                        try {
                            //将推荐App的活动状态重置
                            if(app.getPopupwindow_recommend_friends_layout_erweima_imageView()!=null){
                                app.getPopupwindow_recommend_friends_layout_erweima_imageView().setImageBitmap
                                        (SQDUserActivity.Create2DCode(SQDConstant.ShareLinkUrl));
                            }
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(context, "退出登录失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

        });

    }


    public static void asynGet(final Context context,  EditText editText, String style) {

        AjaxParams params = new AjaxParams();
        // Spaces become "%20" and CR/LF are removed, so "138 1234\n" is sent as "138%201234".
        params.put("mobile", editText
                .getText().toString().replaceAll(" ", "%20").replaceAll("\n", "")
                .replaceAll("\r", ""));
        params.put("tpl", style);
        // This reads the static app without setting it, so another method of this class must have
        // set app first.
        params.put("squuid", app.getSQDUUID(context));
        Log.i("SQDHttpUtils_zxl","asynGet: -->" + SQDInterFaceConstant.SQDVerificationCodeUrlString);
        finalHttp.post(SQDInterFaceConstant.SQDVerificationCodeUrlString, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                Log.i("SQDHttpUtils_zxl","onSuccess: -->" + t);
                Gson gson = new Gson();
                SQDResultAndErrModel res = new SQDResultAndErrModel();
                res = gson.fromJson(t, SQDResultAndErrModel.class);
                // Only result "error" with code 209 (already registered) or 210 (not registered)
                // shows a message. Other replies are silent, and there is no catch around this
                // parsing.
                if (res != null) {
                    if (res.getResult() != null) {
                        if (res.getResult().equals("error")) {
                            if (res.getErrcode().equals("209")) {
                                Toast.makeText(context, "该手机账号已注册!", Toast.LENGTH_SHORT).show();
                            }
                            if (res.getErrcode().equals("210")) {
                                Toast.makeText(context, "该手机号码未注册!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // The request is sent to a shared endpoint, and the only failure feedback is this
                // toast.
                Toast.makeText(context, "网络请求失败,请检查网络", Toast.LENGTH_SHORT).show();
            }

        });

    }
}
