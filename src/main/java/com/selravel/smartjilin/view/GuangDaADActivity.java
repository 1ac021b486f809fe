package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.GuangDaADBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Ad screen. It shows an image fetched from the server. Unless the user skips or taps it, it opens
 * WebActivity with the "GDUrl" extra once MESSAGE_TIME has passed.
 */
public class GuangDaADActivity extends BaseActivity {

    private String TAG = "GuangDaADActivity";
    private static final int 	MESSAGE_LOGIN = 1;
    /**
     * Delay in milliseconds before the countdown message fires; 3000 is 3 seconds.
     */
    private static final int MESSAGE_TIME = 3000;

    private ImageView ivqd;
    private TextView tv_go;
    private Handler handler;

    private String GDUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_guangda_ad;
    }



    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        // Expects an extras bundle carrying "GDUrl". That page opens when the countdown ends or
        // the user skips.
        GDUrl =bundle.getString("GDUrl");
        MyLog.i(TAG,"接收光大地址:"+GDUrl);

        ivqd = (ImageView) findViewById(R.id.ivqd);
        tv_go = (TextView) findViewById(R.id.tv_go);
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyLog.i(TAG,"点击跳过广告");
                // Remove the pending countdown first, so the timer cannot open the page a second
                // time.
                if(handler!=null){
                    handler.removeMessages(MESSAGE_LOGIN);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("IsShare",1);
                bundle.putString("url",GDUrl);
                ActivityUtil.startActivity(getAct(), WebActivity.class,bundle,true);
            }
        });



        //广告页 倒计时
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Any message finishes this screen, but only MESSAGE_LOGIN opens GDUrl first.
                if(msg.what == MESSAGE_LOGIN) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IsShare",1);
                    bundle.putString("url",GDUrl);
                    ActivityUtil.startActivity(getAct(), WebActivity.class,bundle,true);
                }
                finish();
                return true;
            }
        });


        requestImages();

    }


    private void requestImages() {
        EasyHttp.get("http://ads.example/api.php")
                .params("op","water")
                .params("catid","284")
                .execute(new CallBackProxy<BaseAPI<GuangDaADBean>, GuangDaADBean>(new SimpleCallBack<GuangDaADBean>() {
                    @Override
                    public void onSuccess(final GuangDaADBean mBean) {
                        try {
                            // On a true result the image is shown. When islink is "1", tapping it
                            // opens the ad's own URL instead of GDUrl.
                            if(mBean.isResult()){
                                MyLog.i(TAG,"光大广告图片地址:"+mBean.getData().getImage());
                                Glide.with(getCtx()).load(mBean.getData().getImage()).into(ivqd);

                                if("1".equals(mBean.getData().getIslink())){
                                    ivqd.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if(handler!=null){
                                                handler.removeMessages(MESSAGE_LOGIN);
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url",mBean.getData().getUrl());
                                            ActivityUtil.startActivity(getAct(), WebActivity.class,bundle,true);

                                            finish();
                                        }
                                    });
                                }else{
                                    // With no link on the image, focus moves to the skip button.
                                    tv_go.requestFocus();
                                }

                            }else{
                                // On a false result the ad's URL is opened at once.
                                Bundle bundle = new Bundle();
                                bundle.putString("url",mBean.getData().getUrl());
                                ActivityUtil.startActivity(getAct(), WebActivity.class,bundle,true);
                            }
                        }catch (Exception e){
                            // If handling the response throws, the countdown is stopped and the
                            // ad's URL is opened instead.
                            tv_go.requestFocus();
                            if(handler!=null){
                                handler.removeMessages(MESSAGE_LOGIN);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("url",mBean.getData().getUrl());
                            ActivityUtil.startActivity(getAct(), WebActivity.class,bundle,true);
                        }


                    }


                    // Request failures do nothing here, so the countdown still decides where the
                    // screen goes.
                    @Override
                    public void onError(ApiException e) {
                    }
                }) {

                });
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Posted again on every resume, because onPause removes it; the full 3 s restarts each
        // time.
        handler.sendEmptyMessageDelayed(MESSAGE_LOGIN, MESSAGE_TIME);//发送计时消息
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(handler!=null){
            handler.removeMessages(MESSAGE_LOGIN);
        }
    }


    @Override
    protected void onDestroy() {
        if(handler!=null){
            handler.removeMessages(MESSAGE_LOGIN);
        }


        finish();
        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Home key also stops the countdown, so the page is not opened while the screen is
        // leaving.
        if(keyCode == KeyEvent.KEYCODE_HOME){
            if (handler != null) {
                handler.removeMessages(MESSAGE_LOGIN);
            }
        }
        return super.onKeyDown(keyCode, event);
    }




}
