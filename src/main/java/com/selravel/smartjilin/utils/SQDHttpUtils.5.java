package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDTabHostActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.SQDHomePageAllModel;
import com.selravel.smartjilin.models.SQDLoginOneModel;
import com.selravel.smartjilin.models.SQDMyCollectionThreeModel;
import com.selravel.smartjilin.models.SQDRegisteredOneModel;
import com.selravel.smartjilin.models.SQDServiceAllModel;
import com.selravel.smartjilin.reflect.SQDAsyncTaskReflection;
import com.selravel.smartjilin.wlq.http.MyLog;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;
import com.qdxwView.listView.WalkCloudsRefreshListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SQDHttpUtils {

    private static FinalHttp finalHttp = new FinalHttp(); // FinalHttp实例
    public static SQDApplication app; // 全局变量
    public static String token;

    public static Gson gson = new Gson();

    //注册接口
    public static void asynPost(final Context context, final EditText activity_registered_layout_tel_EditText,
                                final EditText activity_registered_layout_verification_EditText, final EditText
                                        activity_registered_layout_login_password_EditText, final EditText
                                        activity_registered_layout_confirm_password_EditText, final EditText
                                        activity_registered_layout_Invitation_EditText) {
        AjaxParams params = new AjaxParams();
        params.put("username", activity_registered_layout_tel_EditText.getText().toString().replaceAll(" ", "%20")
                .replaceAll("\n", "").replaceAll("\r", ""));
        String pwstr = activity_registered_layout_login_password_EditText.getText().toString().replaceAll(" ",
                "%20").replaceAll("\n", "").replaceAll("\r", "");
        try {
            pwstr = MD5.getMD5Password(pwstr);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }

        params.put("password", pwstr);

        String repwstr = activity_registered_layout_confirm_password_EditText.getText().toString().replaceAll(
                " ", "%20").replaceAll("\n", "").replaceAll("\r", "");
        try {
            repwstr = MD5.getMD5Password(repwstr);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }

        params.put("repass", repwstr);
        params.put("sms", activity_registered_layout_verification_EditText.getText().toString().replaceAll(" ",
                "%20").replaceAll("\n", "").replaceAll("\r", ""));
        params.put("invitationcode", activity_registered_layout_Invitation_EditText.getText().toString().replaceAll
                (" ", "%20").replaceAll("\n", "").replaceAll("\r", ""));
        params.put("squuid", app.getSQDUUID(context));
        params.put("sqtoken", CommonUtils.getSQToken(context));
        params.put("sqcode", CommonUtils.getSQCode(context));
        params.put("entype", "AES");
        params.put("version", CommonUtils.getAppVersionName(context));

        Log.i("wan", "regist url is-" + SQDInterFaceConstant.SQDRegistrationInterface);


        finalHttp.post(SQDInterFaceConstant.SQDRegistrationInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    Log.i("wan", "register onSuccess is-" + t);
                    if ("success".equals(jo.optString("result"))) {
                        SQDRegisteredOneModel loginOneModel = new SQDRegisteredOneModel();
                        loginOneModel = gson.fromJson(t, SQDRegisteredOneModel.class);
                        app = (SQDApplication) context.getApplicationContext();
                        app.setSQDLoginName(activity_registered_layout_tel_EditText.getText().toString());
                        app.setSQDLoginPassword(activity_registered_layout_login_password_EditText.getText().toString());
                        app.getActivity_integral_detail_layout_total_score().setText("积分:"+jo.optString("sumscore"));
                        Toast.makeText(context, "注册成功，积分+" + loginOneModel.getData().getIntegral(),
                                Toast.LENGTH_SHORT).show();
                        app.setSQDAutoLogin(true);
                        ((Activity) context).finish();
                        if(jo.optString("url")!=null){
                            String url = jo.optString("url");
                            if(url!=null && !"".equals(url)){
                                WebView wv = (WebView) SQDTabHostActivity.tabactivity.findViewById(R.id.wv_for_active);
                                wv.setVisibility(View.VISIBLE);
                                wv.loadUrl(url);
                            }
                        }
                    } else {
                        Toast.makeText(context, jo.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败,请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 完善个人信息接口
     *
     * @param context
     * @param activity_registered_layout_tel_EditText
     * @param activity_registered_layout_verification_EditText
     * @param activity_registered_layout_login_password_EditText
     * @param activity_registered_layout_confirm_password_EditText
     * @param et_danwei
     * @param et_zsname
     */
    public static void asynPost(final Context context, EditText activity_registered_layout_tel_EditText,
                                TextView activity_registered_layout_verification_EditText,
                                TextView activity_registered_layout_login_password_EditText, EditText
                                        activity_registered_layout_confirm_password_EditText, final EditText et_danwei, final EditText et_zsname) {

        int sex = 0;
        if (activity_registered_layout_verification_EditText.getText().toString().equals("男")) {
            sex = 1;
        } else if (activity_registered_layout_verification_EditText.getText().toString().equals
                ("女")) {
            sex = 2;
        }

        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }
        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",
                    context.MODE_PRIVATE);
            token = sp.getString("userToken", "");
        }
        params.put("token", token);


        String value = activity_registered_layout_tel_EditText.getText().toString().replaceAll(" ", "%20")
                .replaceAll("\n", "").replaceAll("\r", "");
        params.put("nickname", value);
        params.put("sex", String.valueOf(sex));

        String value1 = activity_registered_layout_login_password_EditText.getText().toString().replaceAll(" ",
                "%20").replaceAll("\n", "").replaceAll("\r", "");
        params.put("birthday", value1);

        String value2 = activity_registered_layout_confirm_password_EditText.getText().toString().replaceAll
                (" ", "%20").replaceAll("\n", "").replaceAll("\r", "");
        params.put("address", value2);
        File uploadFile = null;
        try {
            if (!SQDConstant.IMG_URl.equals("") && SQDConstant.IMG_URl != null) {
                uploadFile = new File(SQDConstant.IMG_URl);

                params.put("uploadimg", uploadFile);

            } else {
                uploadFile = new File(SQDConstant.IMG_SAVE);

                params.put("uploadimg", uploadFile);
            }

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        final String sqduuid = app.getSQDUUID(context);
        params.put("squuid", sqduuid);

        final String company = et_danwei.getText().toString().replaceAll
                (" ", "%20").replaceAll("\n", "").replaceAll("\r", "");
        final String realname = et_zsname.getText().toString().replaceAll
                (" ", "%20").replaceAll("\n", "").replaceAll("\r", "");
        params.put("company", company);
        params.put("realname", realname);
        MyLog.i("SQDHttpUtils_zxl","company="+company);
        MyLog.i("SQDHttpUtils_zxl","realname="+realname);

        finalHttp.post(SQDInterFaceConstant.SQDImproveUserInformationInterface, params, new
                AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        SQDLoginOneModel loginOneModel = GsonEx.fromJson(t,SQDLoginOneModel.class);
                        Log.d("SQDHttpUtils_zxl","完善信息返回: "+loginOneModel.toString());
                        try {
                            if ("success".equals(loginOneModel.getResult())) {
                                app.getSQDLoginOneModel().getData().setBirthday(loginOneModel.getData().getBirthday());
                                app.getSQDLoginOneModel().getData().setAddress(loginOneModel.getData().getAddress());
                                app.getSQDLoginOneModel().getData().setSex(loginOneModel.getData().getSex());
                                app.getSQDLoginOneModel().getData().setNickname(loginOneModel.getData().getNickname());
                                app.getSQDLoginOneModel().getData().setPhoto(loginOneModel.getData().getPhoto());
                                app.getSQDLoginOneModel().getData().setCompany(company);
                                app.getSQDLoginOneModel().getData().setRealname(realname);

                                Bitmap bitmap = SQDActivityJumpLogical.returnBitMap(loginOneModel
                                        .getData().getPhoto(), 100, 100);
                                saveUserImg(loginOneModel, bitmap);
                                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                                app.setModifyMembershipInformation(1);

                                saveUserInfo(loginOneModel,context);

                                ((Activity) context).finish();
                            } else {
                                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {

                    }
                });
    }

    /**
     * 保存用户头像
     *
     * @param loginOneModel
     * @throws IOException
     */
    public static void saveUserImg(SQDLoginOneModel loginOneModel, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            bitmap = SQDActivityJumpLogical.returnBitMap(loginOneModel.getData().getPhoto(), 100, 100);
        }
        String picPath = app.getExternalCacheDir() + File.separator + "saveImg.jpg";
        CommonUtils.saveBitmapToFile(bitmap, picPath);
        SQDConstant.IMG_SAVE = picPath;
    }

    /**
     * 获取个人信息并显示
     *
     * @param context
     * @param activity_registered_layout_tel_EditText
     * @param activity_registered_layout_verification_EditText
     */
    public static void asynPost(final Context context, final ImageView imageview, final EditText activity_registered_layout_tel_EditText,
                                final TextView activity_registered_layout_verification_EditText, final TextView
                                        activity_registered_layout_login_password_EditText, final EditText
                                        activity_registered_layout_confirm_password_EditText) {
        AjaxParams params = new AjaxParams();

        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",context.MODE_PRIVATE);
            token = sp.getString("userToken","");
        }

        params.put("token", token);

        params.put("squuid", app.getSQDUUID(context));

        finalHttp.get(SQDInterFaceConstant.SQDImproveUserInformationInterface, params, new
                AjaxCallBack<String>() {

                    @Override
                    public void onSuccess(String t) {
                        JSONObject jo;
                        try {
                            jo = new JSONObject(t);
                            SQDLoginOneModel loginOneModel = new SQDLoginOneModel();
                            loginOneModel = gson.fromJson(t, SQDLoginOneModel.class);


                            if (loginOneModel.getResult().equals("success")) {

                                SQDConstant.finalBitmap.display(imageview, loginOneModel.getData().getPhoto());
                                activity_registered_layout_tel_EditText.setText(loginOneModel.getData()
                                        .getNickname());
                                String sex = "";
                                if (activity_registered_layout_verification_EditText.getText().toString()
                                        .equals("1")) {
                                    sex = "男";
                                } else if (activity_registered_layout_verification_EditText.getText()
                                        .toString().equals("2")) {
                                    sex = "女";
                                }
                                activity_registered_layout_verification_EditText.setText(sex);
                                activity_registered_layout_login_password_EditText.setText(loginOneModel
                                        .getData().getBirthday());
                                activity_registered_layout_confirm_password_EditText.setText(loginOneModel
                                        .getData().getAddress());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {

                    }
                });
    }


    /**
     * 创建新的收货地址
     *
     * @param activity_new_receiving_address_layout_newaddress_button
     * @param context
     * @param activity_new_receiving_address_layout_Nickname_EditText
     * @param activity_new_receiving_address_layout_tel_EditText
     * @param activity_new_receiving_address_layout_location_TextView
     * @param activity_new_receiving_address_layout_address_TextView
     */
    public static void asynPost(final Button activity_new_receiving_address_layout_newaddress_button, final Context context, final EditText
            activity_new_receiving_address_layout_Nickname_EditText, final EditText
                                        activity_new_receiving_address_layout_tel_EditText, final EditText
                                        activity_new_receiving_address_layout_location_TextView, final EditText
                                        activity_new_receiving_address_layout_address_TextView) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();


        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",context.MODE_PRIVATE);
            token = sp.getString("userToken","");
        }


        params.put("token", token);

        params.put("address", activity_new_receiving_address_layout_address_TextView.getText().toString().replaceAll(" ", "%20").replaceAll("\n", "").replaceAll("\r", ""));
        params.put("linkname", activity_new_receiving_address_layout_Nickname_EditText.getText().toString().replaceAll(" ", "%20").replaceAll("\n", "").replaceAll("\r", ""));
        params.put("linktel", activity_new_receiving_address_layout_tel_EditText.getText().toString().replaceAll(" ", "%20").replaceAll("\n", "").replaceAll("\r", ""));
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDNewAddressInterface, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo;
                    jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        app.setSQDReceivingAddress(1);
                        Toast.makeText(context, "创建成功", Toast.LENGTH_SHORT).show();
                        ((Activity) context).finish();
                    } else {
                        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 删除用户收藏
     *
     * @param context
     * @param collectionID
     */
    public static void asynGet(final Context context, String collectionID, int position,
                               final ArrayList<SQDMyCollectionThreeModel> myCollectionThreeModelList) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",context.MODE_PRIVATE);
            token = sp.getString("userToken","");
        }

        params.put("token", token);

        params.put("id", collectionID);

        params.put("squuid", app.getSQDUUID(context));
        finalHttp.get(SQDInterFaceConstant.SQDDeleteMyCollectitonInterface, params, new
                AjaxCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String t) {
                        JSONObject jo;
                        try {
                            jo = new JSONObject(t);
                            if ("success".equals(jo.optString("result"))) {
                                asynGet(SQDInterFaceConstant.SQDMyCollectionInterface, context);
                            } else {
                                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {

                    }
                });
    }

    /**
     * 用户收藏http连接
     *
     * @param nexturl
     * @param context
     */
    public static void asynGet(final String nexturl, final Context context) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",context.MODE_PRIVATE);
            token = sp.getString("userToken","");
        }
        params.put("token", token);

        params.put("squuid", app.getSQDUUID(context));

        finalHttp.get(nexturl, params, new AjaxCallBack<String>() {


            @Override
            public void onSuccess(String t) {

                SQDAsyncTaskReflection async = new SQDAsyncTaskReflection(context, app.getRefreshListView(), "com.selravel.smartjilin.tasks" +
                        ".SQDMyCollectionAsynTask", t, app.getActivity_title_layout_default_process(), app.getLayout_failure_Button(), 1);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取收货地址
     *
     * @param context
     * @param InterfaceUrl
     * @param refreshListView
     * @param activity_title_layout_default_process
     * @param layout_failure_Button
     */
    public static void asynGet(final Context context, String InterfaceUrl, final WalkCloudsRefreshListView refreshListView, final RelativeLayout
            activity_title_layout_default_process, final Button layout_failure_Button) {
        activity_title_layout_default_process.setVisibility(View.GONE);
        layout_failure_Button.setVisibility(View.GONE);

        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",context.MODE_PRIVATE);
            token = sp.getString("userToken","");
        }
        finalHttp.get(InterfaceUrl + "token=" + token, new AjaxCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {
                SQDAsyncTaskReflection async = new
                        SQDAsyncTaskReflection(context, refreshListView, "com.selravel.smartjilin.tasks.SQDGetUserAddressAsyncTask", t,
                        activity_title_layout_default_process, layout_failure_Button);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                activity_title_layout_default_process.setVisibility(View.GONE);
                layout_failure_Button.setVisibility(View.VISIBLE);
                layout_failure_Button.setBackgroundResource(R.drawable.wifi_none);
            }
        });
    }




    /**
     * 获取服务信息
     */
    public static void asynGetServiceMsg(final Context mContext, String InterfaceUrl) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) mContext.getApplicationContext();

        params.put("squuid", app.getSQDUUID(mContext));

        Log.i("SQDHttpUtils_zxl", "asynGet: url-->"+InterfaceUrl);

        finalHttp.get(InterfaceUrl, params, new AjaxCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {
                try {
                    SQDConstant.sServiceAllModel = gson.fromJson(t, SQDServiceAllModel.class);
                } catch (Exception e) {
                    SQDConstant.sServiceAllModel = null;
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {

            }
        });
    }


    /**
     * Http请求连接
     *
     * @param context
     */
    public static void asynGet(final Context context, String InterfaceUrl, final int ModularID,
                               final RelativeLayout activity_title_layout_default_process, final RelativeLayout
                                       activity_live_layout_default_Button_RelativeLayout) {
        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        params.put("squuid", app.getSQDUUID(context));
        Log.i("SQDHttpUtils_zxl", "asynGet: 服务页面请求的url是"+InterfaceUrl);
        finalHttp.get(InterfaceUrl, params, new AjaxCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {

                try {
                    JSONObject jo;
                    jo = new JSONObject(t);

                    SQDHomePageAllModel model = gson
                            .fromJson(t, SQDHomePageAllModel.class);

                    activity_live_layout_default_Button_RelativeLayout.setVisibility(View.GONE);
                    activity_title_layout_default_process.setVisibility(View.GONE);
                    app.getAPPLinkNetworkValue().put("SQDServiceActivity", "1");

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                activity_title_layout_default_process.setVisibility(View.GONE);
                activity_live_layout_default_Button_RelativeLayout.setVisibility(View.VISIBLE);
                app = (SQDApplication) context.getApplicationContext();
                app.getAPPLinkNetworkValue().put("SQDServiceActivity", "0");
            }
        });
    }

    public static void asynGet(final Context context, final int modelCounr, String InterfaceUrl) {
        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        params.put("squuid", app.getSQDUUID(context));

        finalHttp.get(InterfaceUrl, params, new AjaxCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    SQDHomePageAllModel model = gson
                            .fromJson(jo.toString(), SQDHomePageAllModel.class);
                    app.getAPPLinkNetworkValue().put("SQDUserActivity", "1");
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                app = (SQDApplication) context.getApplicationContext();
                app.getAPPLinkNetworkValue().put("SQDUserActivity", "0");
            }
        });
    }


}
