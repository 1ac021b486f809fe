package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.GuideActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDIntegralMallActivity;
import com.selravel.smartjilin.SQDLoginActivity;
import com.selravel.smartjilin.SQDTabHostActivity;
import com.selravel.smartjilin.SQDWelcomeADWebViewActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.SQDWelcomeImageUrl;
import com.selravel.smartjilin.tasks.SQDWelcomeImgAsyncTask;
import com.selravel.smartjilin.wlq.http.MyLog;
import com.selravel.smartjilin.wlq.util.ButtonUtils;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SQDHttpUtils {

    public static Gson gson = new Gson();
    public static SQDApplication app;
    /**
     * A single shared client is reused by every request in this class.
     */
    private static FinalHttp finalHttp = new FinalHttp();

    public static String token;

    TimeCount time;

    // 请求网络 加载大图的链接
    public static void asynGet(final Context context, final ImageView imageview, final RelativeLayout activity_welcome_layout_welcome_RelativeLayout, TextView activity_welcome_layout_time_TextView) {

        MyLog.i("SQDHttpUtils_zxl", "加载开机图=" + SQDInterFaceConstant.WelcomeImageInterface + "a" + SQDConstant.ScreenWidth + "_" + SQDConstant.ScreenHeight + "&squuid=" + app.getSQDUUID(context));

        // The URL carries the screen size, for example "a1080_1920" for a 1080×1920 screen. The
        // static app must already be assigned, because this method never sets it.
        finalHttp.get(SQDInterFaceConstant.WelcomeImageInterface + "a" + SQDConstant.ScreenWidth + "_" + SQDConstant.ScreenHeight + "&squuid=" + app.getSQDUUID(context), new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                activity_welcome_layout_welcome_RelativeLayout.setVisibility(View.VISIBLE);
                try {
                    final JSONObject dataJson = new JSONObject(t);
                    MyLog.i("SQDHttpUtils_zxl", "dataJson:" + dataJson.toString());
                    final SQDWelcomeImageUrl sqdWelcomeImageUrl = gson.fromJson(dataJson.toString(), SQDWelcomeImageUrl.class);
                    // TimeCount writes to this static field, so it must be set before any timer
                    // starts. Only the most recently started welcome screen's TextView gets
                    // updated.
                    timeTextView = activity_welcome_layout_time_TextView;

                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // An empty login_id marks the first launch. The guide is shown once
                            // and the flag is written, so later launches go straight to the tab
                            // host.
                            if (getUserFirstData(context).equals("")) {
                                SQDActivityJumpLogical.startActivity(context, GuideActivity.class);
                                setUserData(context);
                            } else {
                                SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                            }
                        }
                    };

                    // The delay in milliseconds comes from appending "000" to alonetime as text,
                    // so "3" becomes 3000 ms. alonetime must be a plain string of digits for
                    // Integer.valueOf to parse it.
                    handler.postDelayed(runnable, Integer.valueOf(sqdWelcomeImageUrl.getAlonetime() + "000"));
                    // The countdown is one second longer than the delay. With alonetime "3" it
                    // runs 4000 ms, and the first tick (about 3999 ms left) shows 3, so the number
                    // on screen matches the wait before the jump.
                    TimeCount time = new TimeCount(Integer.valueOf(Integer.valueOf(sqdWelcomeImageUrl.getAlonetime()) + 1 + "000"), 1000);
                    time.start();

                    // An empty image link from the server falls back to the default image, loaded
                    // with a null URL. In that case the image gets no click handler.
                    if (!sqdWelcomeImageUrl.getData().equals("") && context != null) {

                        new SQDWelcomeImgAsyncTask(context, imageview, sqdWelcomeImageUrl.getData(), SQDConstant.localMemory).execute();

                        imageview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ButtonUtils.isFastDoubleClick(R.id.imageview)) {
                                    // Removing the pending runnable stops the timed jump from
                                    // opening a second screen on top of the one opened by this
                                    // tap.
                                    handler.removeCallbacks(runnable);
                                    if (sqdWelcomeImageUrl.getUrl().equals("Integral://more")) {
                                        Intent intent = new Intent();
                                        intent.putExtra("classname", "welcome");
                                        intent.setClass(context, SQDIntegralMallActivity.class);
                                        context.startActivity(intent);
                                        ((Activity) context).finish();
                                    } else {
                                        if (!sqdWelcomeImageUrl.getUrl().equals("")) {
                                            SQDActivityJumpLogical.startActivityIntent(context, SQDWelcomeADWebViewActivity.class, sqdWelcomeImageUrl.getUrl());
                                            ((Activity) context).finish();
                                        }
                                    }
                                }
                            }
                        });

                        MyLog.i("SQDHttpUtils_zxl", "开机图加载_服务器返回图片:" + sqdWelcomeImageUrl.getData());
                    } else {
                        MyLog.i("SQDHttpUtils_zxl", "开机图加载_服务器未返回图片:" + sqdWelcomeImageUrl.getData());
                        new SQDWelcomeImgAsyncTask(context, imageview, null, SQDConstant.localMemory).execute();
                    }

                    // Tapping the background cancels the timed jump and always opens the tab host.
                    // It does not write the first-launch flag, so the guide still appears on the
                    // next launch that waits out the timer.
                    activity_welcome_layout_welcome_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonUtils.isFastDoubleClick(R.id.activity_welcome_layout_welcome_RelativeLayout)) {
                                handler.removeCallbacks(runnable);
                                SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                            }
                        }
                    });

                } catch (JSONException e) {
                    // If the response is not valid JSON, the screen uses a fixed wait instead of
                    // alonetime.
                    activity_welcome_layout_welcome_RelativeLayout.setVisibility(View.VISIBLE);

                    timeTextView = activity_welcome_layout_time_TextView;

                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (getUserFirstData(context).equals("")) {
                                SQDActivityJumpLogical.startActivity(context, GuideActivity.class);
                                setUserData(context);
                            } else {
                                SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                            }
                        }
                    };
                    handler.postDelayed(runnable, Integer.valueOf("3000"));

                    new SQDWelcomeImgAsyncTask(context, imageview, null, SQDConstant.localMemory).execute();

                    // Unlike the success path, this countdown equals the delay: 3000 ms ticks show
                    // 2 and then 1, and the finish shows 0 as the jump happens.
                    TimeCount time = new TimeCount(3000, 1000);
                    time.start();

                    MyLog.i("SQDHttpUtils_zxl", "开机图加载_catch 重新加载默认图完成");

                    activity_welcome_layout_welcome_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonUtils.isFastDoubleClick(R.id.activity_welcome_layout_welcome_RelativeLayout)) {
                                handler.removeCallbacks(runnable);
                                SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network failure gets the same fixed 3-second fallback as a parse failure.
                activity_welcome_layout_welcome_RelativeLayout.setVisibility(View.VISIBLE);

                timeTextView = activity_welcome_layout_time_TextView;

                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (getUserFirstData(context).equals("")) {
                            SQDActivityJumpLogical.startActivity(context, GuideActivity.class);
                            setUserData(context);
                        } else {
                            SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                        }
                    }
                };
                handler.postDelayed(runnable, Integer.valueOf("3000"));

                new SQDWelcomeImgAsyncTask(context, imageview, null, SQDConstant.localMemory).execute();

                TimeCount time = new TimeCount(3000, 1000);
                time.start();

                MyLog.i("SQDHttpUtils_zxl", "开机图加载_网络连接失败,重新加载默认图完成");

                activity_welcome_layout_welcome_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.activity_welcome_layout_welcome_RelativeLayout)) {
                            handler.removeCallbacks(runnable);
                            SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                        }
                    }
                });
            }
        });
    }

    /**
     * 从SharedPreferences读取用户第一次登录标记
     */
    private static String getUserFirstData(Context context) {
        // An empty default means the flag was never written, which the caller treats as the first
        // launch.
        SharedPreferences sharedPre = context.getSharedPreferences("user_login_first", context.MODE_PRIVATE);
        String userName = sharedPre.getString("login_id", "");
        return userName;
    }

    /**
     * 保存首次启动标记到SharedPreferences
     */
    private static void setUserData(Context context) {
        SharedPreferences userInfo = context.getSharedPreferences("user_login_first", context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is on disk before the guide screen takes over.
        userInfo.edit().putString("login_id", "user_login_first").commit();
    }

    public static void asynGet(final Context context, final ImageView imageview, final ImageView imageview2) {

    }


    /**
     * 贴吧 收藏
     */
    public static void asynGet(final Context context, final ImageView imageview, String titleid, String typeid) {

        // This overload adds a favourite. The overloads differ only by parameter order; this one
        // takes (Context, ImageView, String, String). The token is read only from saved
        // preferences, and the static app must already be set by another call.
        final AjaxParams params = new AjaxParams();
        SharedPreferences preferences = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE);
        token = preferences.getString("userToken", "");

        params.put("token", token);
        params.put("id", titleid);
        params.put("typeid", typeid);
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDAddCollectInterface, params, new AjaxCallBack<String>() {
            public void onSuccess(String t) {
                Log.i("SQDHttpUtils_zxl", "点击了收藏:" + t);
                try {
                    JSONObject jo = new JSONObject(t);
                    // 收藏成功
                    if ("success".equals(jo.optString("result"))) {
                        app.setIscollection("1");
                        imageview.setBackgroundResource(R.drawable.detail_sc_hover);

                        Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else if ("error".equals(jo.optString("result"))
                            && "200".equals(jo.optString("errcode"))) {
                        // 没有登录
                        Log.i("SQDHttpUtils_zxl", "收藏时，没有登陆");
                        // result "error" with errcode "200" is the server's not-logged-in reply,
                        // so the login screen opens.
                        SQDActivityJumpLogical.doActivity(context, SQDLoginActivity.class);
                    } else {
                        Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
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
     * 取消收藏
     */
    public static void asynGet(final String typeid, final Context context, final ImageView imageview, String titleid) {
        // This overload removes a favourite; it is told apart by the leading String typeid.
        final AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();


        // The token from the in-memory login model is preferred. The saved token is used when the
        // model is missing or its token is empty.
        if (app.getSQDLoginOneModel() == null) {
            Log.i("wan", "收藏时app.getSQDLoginOneModel()==null");
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if (token.equals("")) {
            SharedPreferences preferences = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE);
            token = preferences.getString("userToken", "");
        }
        params.put("token", token);
        params.put("id", titleid);
        params.put("typeid", typeid);
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDdeleteCollectInterface, params, new AjaxCallBack<String>() {
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        // The app-wide flag keeps "1" for a favourite and "0" for not.
                        app.setIscollection("0");
                        imageview.setBackgroundResource(R.drawable.detail_sc);
                        Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                    } else if ("error".equals(jo.optString("result"))
                            && "200".equals(jo.optString("errcode"))) {
                        Log.i("wan", "收藏时，没有登陆");
                        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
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
     * This overload queries whether the item is already a favourite. It sets the flag and the icon
     * to match the result.
     */
    public static void asynGet(final ImageView imageview, final Context context, String titleid, String typeid) {
        final AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();

        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if (token.equals("")) {
            SharedPreferences preferences = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE);
            token = preferences.getString("userToken", "");
        }
        params.put("token", token);
        params.put("id", titleid);
        params.put("typeid", typeid);
        params.put("squuid", app.getSQDUUID(context));
        Log.i("wan", "收藏请求的url是" + SQDInterFaceConstant.SQDIsCollectInterface + params.toString());
        finalHttp.get(SQDInterFaceConstant.SQDIsCollectInterface, params, new AjaxCallBack<String>() {
            public void onSuccess(String t) {
                Log.i("wan", t);
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        if (jo.optString("iscollection").equals("1")) {
                            app.setIscollection("1");

                            imageview.setBackgroundResource(R.drawable.detail_sc_hover);
                        } else {
                            app.setIscollection("0");
                            imageview.setBackgroundResource(R.drawable.detail_sc);
                        }
                    } else {
                        // A non-success reply clears the flag but leaves the icon as it was.
                        app.setIscollection("0");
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

    // 点赞，取消赞
    public static void asynGet(final String id, final Context context,
                               final String praiseUrl, final Button button, final String myPost) {
        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            // With no login model, the token is "0", not empty, so the saved-token fallback below
            // is skipped and the server receives token=0.
            token = "0";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if (token.equals("")) {
            SharedPreferences preferences = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE);
            token = preferences.getString("userToken", "");
        }

        // The query string is built by plain concatenation, so praiseUrl must already end with "?"
        // or "&". The token and id are inserted without escaping.
        finalHttp.get(praiseUrl + "token=" + token + "&postid=" + id + "&squuid=" + app.getSQDUUID(context), new AjaxCallBack<String>() {
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {

                        // The tap toggles by the state kept for this post in the map: "0" means
                        // the tap was a like, "1" an unlike. The map must already hold an entry
                        // for id. Otherwise get(id) is null, the exception goes to the catch
                        // below, and nothing on screen changes.
                        if (app.getDetailPraiseIDHashMap().get(id).equals("0")) {
                            app.getDetailPraiseIDHashMap().put(id, "1");
                            button.setBackgroundResource(R.drawable.btn_zan_hover);
                            // likenumber is parsed on every comparison. A non-numeric value throws
                            // into the catch after the map entry and button background have
                            // already been switched. For example, 12 takes this branch and 5 the
                            // next one; both show "likelist等N人赞过". Zero or a negative count hides
                            // the row.
                            if (Integer.valueOf(jo.optString("likenumber")) > 9) {
                                if (app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().getVisibility() == View.GONE) {
                                    app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.VISIBLE);
                                }

                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText(jo.optString("likelist") + "等" + jo.optString("likenumber") + "人赞过");
                            } else if (Integer.valueOf(jo.optString("likenumber")) <= 9 && Integer.valueOf(jo.optString("likenumber")) > 0) {
                                if (app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().getVisibility() == View.GONE) {
                                    app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.VISIBLE);
                                }

                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText(jo.optString("likelist") + "等" + jo.optString("likenumber") + "人赞过");
                            } else {
                                app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.GONE);
                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText("该贴子还没有被赞过");

                            }
                        } else if (app.getDetailPraiseIDHashMap().get(id).equals("1")) {
                            button.setBackgroundResource(R.drawable.btn_zan);
                            app.getDetailPraiseIDHashMap().put(id, "0");
                            if (Integer.valueOf(jo.optString("likenumber")) > 9) {

                                if (app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().getVisibility() == View.GONE) {
                                    app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.VISIBLE);
                                }


                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText(jo.optString("likelist") + "等" + jo.optString("likenumber") + "人赞过");
                            } else if (Integer.valueOf(jo.optString("likenumber")) <= 9 && Integer.valueOf(jo.optString("likenumber")) > 0) {
                                if (app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().getVisibility() == View.GONE) {
                                    app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.VISIBLE);
                                }

                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText(jo.optString("likelist") + "等" + jo.optString("likenumber") + "人赞过");
                            } else {


                                app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.GONE);
                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText("该贴子还没有被赞过");
                            }
                        }
                        // The counts are stored after every successful toggle, so the post bar
                        // home page can show the new like and reply numbers.
                        app.setPostBarHomePageLikeNumeber(jo.optString("likenumber"));
                        app.setPostBarHomePageCommentNumber(jo.optString("replynumber"));
                    } else {
                        // Only the not-logged-in errcode gives feedback. Other failures are
                        // silent.
                        if ("200".equals(jo.optString("errcode"))) {
                            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                        }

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
     * This one TextView is shared by every TimeCount instance. A second welcome load replaces it
     * for any timer that is still running.
     */
    private static TextView timeTextView;

    /*显示倒计时 */
    public static class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The last tick can show 1, so the finish sets 0 explicitly.
            timeTextView.setText("0");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 3999 ms shows as 3 and 999 ms shows as 0.
            // The "+ 0" does not change the value.
            timeTextView.setText(String.valueOf(millisUntilFinished / 1000 + 0));
        }
    }
}
