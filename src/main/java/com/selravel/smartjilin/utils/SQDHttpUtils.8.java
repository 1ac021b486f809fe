package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDForgetPasswordSaveActivity;
import com.selravel.smartjilin.SQDSearchActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.SQDMainSearchHotKeyModel;
import com.selravel.smartjilin.reflect.SQDAsyncTaskReflection;
import com.selravel.smartjilin.views.WalkCloudsTabStrip;
import com.selravel.smartjilin.views.XCFlowLayout;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SQDHttpUtils{
    public static SQDApplication app;
    private static TextView timeTextView;
    public static String token;
    public static Gson gson = new Gson();
    private static FinalHttp finalHttp = new FinalHttp();
    private static String accessInterfaceUrlValue = "";

    //封装的异步post请求方法（提交意见反馈）
    public static void asynPost(final Context context, EditText activity_login_layout_tel_EditText,
                                EditText activity_login_layout_password_EditText, int id) {
        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        if (app.getSQDLoginOneModel() != null) {
            params.put("token", app.getSQDLoginOneModel().getToken());
            if (app.getSQDLoginOneModel().getToken().equals("")) {
                token = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE).getString("userToken", "");
            }
        }
        //有反馈图片时一并上传
        if (!SQDConstant.FEEDIMG_URl.equals("")) {
            try {
                params.put("uploadimg", new File(SQDConstant.FEEDIMG_URl));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        params.put("email", activity_login_layout_tel_EditText.getText().toString());
        params.put("content", activity_login_layout_password_EditText.getText().toString());
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDFeedBackInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    try {
                        if ("success".equals(new JSONObject(t).optString("result"))) {
                            SQDConstant.FEEDIMG_URl = "";
                            Toast.makeText(context, "感谢您的宝贵意见", Toast.LENGTH_SHORT).show();
                            ((Activity) context).finish();
                        } else {
                            Toast.makeText(context, "反馈意见提交失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e1) {
                    Toast.makeText(context, "很抱歉，数据异常, 请检查是否连接到互联网", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络是否通畅", Toast.LENGTH_LONG).show();
            }
        });
    }

    //封装的异步post请求方法（校验找回密码的短信验证码）
    public static void asynPost(EditText activity_login_layout_tel_EditText,
                                EditText activity_login_layout_password_EditText, final Context context) {
        AjaxParams params = new AjaxParams();
        params.put("mobile", activity_login_layout_tel_EditText.getText().toString());
        params.put("sms", activity_login_layout_password_EditText.getText().toString());
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDVerificationCodeTrueOrFalseInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        if (!jo.optString("uid").equals("")) {
                            app = (SQDApplication) context.getApplicationContext();
                            app.setErrcode(jo.optString("uid"));
                            SQDActivityJumpLogical.startActivity(context, SQDForgetPasswordSaveActivity.class);
                        } else {
                            Toast.makeText(context, "该用户没有注册", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, jo.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络是否通畅", Toast.LENGTH_LONG).show();
            }
        });
    }

    //封装的异步post请求方法（绑定手机号）
    public static void asynPost(EditText activity_login_layout_tel_EditText, final Context context,
                                EditText activity_login_layout_password_EditText, String value) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel().getToken().equals("")) {
            String token = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE).getString("userToken", "");
            params.put("token", token);
        } else {
            params.put("token", app.getSQDLoginOneModel().getToken());
        }
        params.put("phone", activity_login_layout_tel_EditText.getText().toString());
        params.put("sms", activity_login_layout_password_EditText.getText().toString());
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDBindingPhoneInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        app.getSQDLoginOneModel().getData().setPhone(jo.optString("phone"));
                        SQDConstant.SQDBindingPhoneNum = jo.optString("phone");
                        Toast.makeText(context, jo.optString("message"), Toast.LENGTH_SHORT).show();
                        ((Activity) context).finish();
                    } else {
                        //根据错误码给出提示
                        String errstr;
                        if ("200".equals(jo.opt("errcode"))) {
                            errstr = "未登陆";
                        } else if ("201".equals(jo.opt("errcode"))) {
                            errstr = "其他错误";
                        } else if ("206".equals(jo.opt("errcode"))) {
                            errstr = "该手机号已被绑定";
                        } else if ("400".equals(jo.opt("errcode"))) {
                            errstr = "验证码错误";
                        } else if ("408".equals(jo.opt("errcode"))) {
                            errstr = "参数缺失";
                        } else {
                            errstr = "未知错误";
                        }
                        Toast.makeText(context, errstr, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络是否通畅", Toast.LENGTH_LONG).show();
            }
        });
    }

    //封装的异步post请求方法（保存找回密码后设置的新密码）
    public static void asynPost(EditText activity_login_layout_tel_EditText, final Context context,
                                EditText activity_login_layout_password_EditText) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();
        params.put("uid", app.getErrcode());
        String md2str;
        try {
            md2str = MD5.getMD5Password(activity_login_layout_tel_EditText.getText().toString());
        } catch (NoSuchAlgorithmException e3) {
            e3.printStackTrace();
            return;
        }
        params.put("password", md2str);
        try {
            md2str = MD5.getMD5Password(activity_login_layout_password_EditText.getText().toString());
        } catch (NoSuchAlgorithmException e3) {
            e3.printStackTrace();
            return;
        }
        params.put("repass", md2str);
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDVerificationCodeSaveInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        Toast.makeText(context, jo.optString("message"), Toast.LENGTH_SHORT).show();
                        ((Activity) context).finish();
                    } else {
                        Toast.makeText(context, jo.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络是否通畅", Toast.LENGTH_LONG).show();
            }
        });
    }

    //封装的异步请求方法（绑定邀请码）
    public static void asynGet(final Context context, String invitationCode, String accesstoken, final TextView textView) {
        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        params.put("token", accesstoken);
        params.put("invitationcode", invitationCode);
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDBindingInvitationInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        textView.setText(jo.optString("data"));
                        Toast.makeText(context, "绑定成功", Toast.LENGTH_LONG).show();
                        //绑定成功后，将结果存放到shardPreference中
                        SharedPreferences spf=context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE);
                        spf.edit().putString("userInviter", jo.optString("data")).commit();
                        app.getSQDLoginOneModel().getData().setIntegral(jo.optString("data"));
                        //隐藏我的邀请码入口
                        app.getListview_user_item_my_invitation_RelativeLayout().setVisibility(View.GONE);
                    } else {
                        Toast.makeText(context, "请输入正确的邀请码", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络！", Toast.LENGTH_LONG).show();
            }
        });
    }

    //封装的异步get请求方法（获取搜索热词）
    public static ArrayList<String> asynGetHotKeyList(String url,final XCFlowLayout fl,final Context context,final LinearLayout activity_main_search_his_and_hot_panel,final LinearLayout activity_main_search_res_panel,
                                                      final WalkCloudsTabStrip activity_main_search_layout_tabs,final ViewPager activity_main_search_layout_pager,final EditText activity_search_title_etxt){
        final ArrayList<String> arr=new ArrayList<String>();
        app = (SQDApplication) context.getApplicationContext();
        app.context_SQDSearchActivity = context;
        AjaxParams params = new AjaxParams();
        params.put("squuid",app.getSQDUUID(context));
        finalHttp.get(url,params,new AjaxCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(String t) {
                Gson gson = new Gson();
                SQDMainSearchHotKeyModel hotkeymodel = gson.fromJson(t,SQDMainSearchHotKeyModel.class);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = CommonUtils.dip2px(context,10);
                lp.topMargin = CommonUtils.dip2px(context,10);

                fl.removeAllViews(); 
                for(int i = 0 ; i < hotkeymodel.data.size() ;i++){
                    TextView view = new TextView(context);
                    view.setText(hotkeymodel.data.get(i).getTitle());
                    view.setTextColor(Color.parseColor("#949494"));
                    view.setTextSize(13);
                    view.setGravity(Gravity.CENTER);
                    view.setPadding(CommonUtils.dip2px(context,15), 0, CommonUtils.dip2px(context,15), 0);
                    view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.activity_main_search_cloud_tip_bg));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String key = ((TextView) v).getText().toString();
                            //存储到历史搜索记录里
                            SQDMainSearchHistoryKeyManager.addword(key,app.context_SQDSearchActivity);
                            app.setSearchKeyWord(key);
                            //设置搜索标签
                            if (!activity_search_title_etxt.getText().equals(key))
                                activity_search_title_etxt.setText(key);
                            //显示搜索结果面板
                            activity_main_search_his_and_hot_panel.setVisibility(View.GONE);
                            activity_main_search_res_panel.setVisibility(View.VISIBLE);
                            //设置tab
                            ((SQDSearchActivity)app.context_SQDSearchActivity).setPOQDMainSearchResAdapter(activity_main_search_layout_tabs, activity_main_search_layout_pager, SQDConstant.sqdMainSearchResAdapter);
                        }
                    });
                    fl.addView(view, lp);
                }
                super.onSuccess(t);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                RelativeLayout networkError = (RelativeLayout) ((SQDSearchActivity)context).findViewById(R.id.activity_main_search_no_net_tip);//网络连接失败提示
                networkError.setVisibility(View.VISIBLE);//若连接失败，将网络错误提示设置为显示
                super.onFailure(t, errorNo, strMsg);
            }
        });

        return arr;
    }
    //封装的异步get请求方法（获取搜索热词）
    public static ArrayList<String> asynGetHotKeyList(String url, final XCFlowLayout fl, final Context context, final LinearLayout activity_main_search_his_and_hot_panel, final LinearLayout activity_main_search_res_panel,
                                                      final EditText activity_search_title_etxt){
        final ArrayList<String> arr=new ArrayList<String>();
        app = (SQDApplication) context.getApplicationContext();
        app.context_SQDSearchActivity = context;
        AjaxParams params = new AjaxParams();
        params.put("squuid",app.getSQDUUID(context));
        finalHttp.get(url,params,new AjaxCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();            
            }

            @Override
            public void onSuccess(String t) {
                Gson gson = new Gson();
                SQDMainSearchHotKeyModel hotkeymodel = gson.fromJson(t,SQDMainSearchHotKeyModel.class);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = CommonUtils.dip2px(context,10);
                lp.topMargin = CommonUtils.dip2px(context,10);

                fl.removeAllViews(); 
                for(int i = 0 ; i < hotkeymodel.data.size() ;i++){
                    TextView view = new TextView(context);
                    view.setText(hotkeymodel.data.get(i).getTitle());
                    view.setTextColor(Color.parseColor("#949494"));
                    view.setTextSize(13);
                    view.setGravity(Gravity.CENTER);
                    view.setPadding(CommonUtils.dip2px(context,15), 0, CommonUtils.dip2px(context,15), 0);
                    view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.activity_main_search_cloud_tip_bg));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String key = ((TextView) v).getText().toString();
                            //存储到历史搜索记录里
                            SQDMainSearchHistoryKeyManager.addword(key,app.context_SQDSearchActivity);
                            app.setSearchKeyWord(key);
                            //设置搜索标签
                            if (!activity_search_title_etxt.getText().equals(key))
                                activity_search_title_etxt.setText(key);
                            //显示搜索结果面板
                            activity_main_search_his_and_hot_panel.setVisibility(View.GONE);
                            activity_main_search_res_panel.setVisibility(View.VISIBLE);
                        }
                    });
                    fl.addView(view, lp);

                }
                super.onSuccess(t);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                RelativeLayout networkError = (RelativeLayout) ((SQDSearchActivity)context).findViewById(R.id.activity_main_search_no_net_tip);//网络连接失败提示
                networkError.setVisibility(View.VISIBLE);//若连接失败，将网络错误提示设置为显示
                super.onFailure(t, errorNo, strMsg);
            }
        });

        return arr;
    }

    //封装的异步get请求方法（获取服务列表数据）
    public static String asynGetServiceListItem(String InterfaceUrl,final Context context,final int ModularID,final LinearLayout llpage){
        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        params.put("squuid",app.getSQDUUID(context));
        finalHttp.get(InterfaceUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(String t) {
                switch (ModularID) {
                    case 1:
                        new SQDAsyncTaskReflection(context,
                                "com.selravel.smartjilin.tasks.SQDFragmentListServiceAsyncTask", t, llpage);
                        app.getAPPLinkNetworkValue().put("SQDServiceActivity","1");
                        break;

                }
            }
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                accessInterfaceUrlValue = "访问数据失败";
            }
        });
        return accessInterfaceUrlValue;
    }

    //封装的异步get请求方法（获取首页栏目位置信息）
    public static String asynGetHomePagelayoutLocationMessage(String InterfaceUrl){
        finalHttp.get(InterfaceUrl, new AjaxCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String t) {
                accessInterfaceUrlValue = t;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                accessInterfaceUrlValue = "访问数据失败";

            }

        });
        return accessInterfaceUrlValue;
    }

    public static class TimeCount extends CountDownTimer{//自定义一个类内部继承了CountDownTimer类
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {//计时完成后调用的方法
            timeTextView.setText("0");//将计时显示的TextView设置为指定文字
        }
        @Override
        public void onTick(long millisUntilFinished){//每隔countDownInterval毫秒调用执行的方法，参数为剩余计时
            timeTextView.setText(String.valueOf(millisUntilFinished/1000));
        }
    }

}
