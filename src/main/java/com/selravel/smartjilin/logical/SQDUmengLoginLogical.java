/*
 * Runs a third-party sign-in through the Umeng social SDK. The constructor reads the app keys from
 * string resources and starts one flow chosen by loginStyle: 0 for QQ, 1 for WeChat, 2 for Sina
 * Weibo, and nothing for any other value. Each flow registers a platform handler and calls
 * doOauthVerify, then calls getPlatformInfo and copies selected profile keys into the shared
 * openid, accesstoken, nickname and userhead fields. It then hands those fields and the screen
 * parameters to SQDHttpUtils.asynGet. The fields belong to the instance and are written from
 * asynchronous callbacks, so a value is only present if the platform returned its key.
 */
package com.selravel.smartjilin.logical;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.parameters.SQDUserLoginParameters;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.Map;
import java.util.Set;

public class SQDUmengLoginLogical {
	private static final String TAG = "UmengLoginLogical_zxl";
	/**
	 * Supplied by the caller and used for every authorization and profile request.
	 */
	UMSocialService mController;//初始化controller，然后进行相关操作
	Context context;
	ImageView imageview;
	int loginStyle;
	
	/**
	 * Empty until the constructor loads them from resources, which happens before any flow starts.
	 */
	String wx_id="";
	String wx_secret="";
	String qq_id="";
	String qq_key="";
	
	/**
	 * Written by the profile callbacks and read when asynGet is called; a key the platform does
	 * not return leaves its field null.
	 */
	private String openid;//授权ID
	private String accesstoken;//授权凭证
	private String nickname;//昵称
	private String userhead;//用户头像
	private String logintype;//登录类型
	
	/**
	 * Passed unchanged to asynGet together with the profile values.
	 */
	SQDUserLoginParameters sqdUserLogin;//界面参数
	
	public SQDUmengLoginLogical(UMSocialService mController,Context context,ImageView imageview,int loginStyle,SQDUserLoginParameters sqdUserLogin){
		this.sqdUserLogin=sqdUserLogin;
		this.imageview=imageview;
		this.loginStyle=loginStyle;
		this.mController=mController;
		this.context=context;
		wx_id=context.getResources().getString(R.string.wx_id);
		wx_secret=context.getResources().getString(R.string.wx_secret);
		qq_id=context.getResources().getString(R.string.qq_app_id);
		qq_key=context.getResources().getString(R.string.qq_app_key);
		// The keys must be loaded before this switch, because each flow uses them when it
		// registers its handler.
		switch (loginStyle) {
		case 0:
			getQQLogin(context,SHARE_MEDIA.QQ);
			break;
		case 1:
			getPowerWeiXin();
			break;
		case 2:
			getPowerSina(context,SHARE_MEDIA.SINA);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Registers the WeChat handler with the app id and secret, then asks for authorization; the
	 * profile is requested only after authorization completes.
	 */
	private void getPowerWeiXin() {
		//初始化微信平台授权
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(context,wx_id,wx_secret);
		// The handler must be added to the SDK before doOauthVerify, or the controller has no
		// WeChat configuration to use.
		wxHandler.addToSocialSDK();
		//微信登录，授权,获取微信用户资料
		mController.doOauthVerify(context, SHARE_MEDIA.WEIXIN, new SocializeListeners.UMAuthListener() {

			@Override
			public void onStart(SHARE_MEDIA platform) {
				Toast.makeText(context, "授权开始", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				e.printStackTrace();
				Toast.makeText(context, "授权错误", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				// The second asynchronous step; the server call below happens only inside this
				// callback.
				mController.getPlatformInfo(context, SHARE_MEDIA.WEIXIN,new SocializeListeners.UMDataListener() {
						@Override
						public void onStart() {    }
						@Override
						public void onComplete(int status, Map<String, Object> info) {
							// Only a 200 status with a non-null map leads to the server call; any
							// other result is just logged.
							if (status == 200 && info != null) {
								Log.i(TAG, "微信: info-->"+info.toString());
								StringBuilder sb = new StringBuilder();
								Set<String> keys = info.keySet();
								for (String key : keys) {
									sb.append(key + "=" + info.get(key).toString() + "\r\n");
									if (key.equals("openid")) {
										openid=info.get(key).toString();
										Log.d("UmengLogin_WX", "openid："+info.get(key).toString());
									}else if (key.equals("unionid")) {//unionid作为accesstoken
										accesstoken=info.get(key).toString();
										Log.d("UmengLogin_WX", "accesstoken："+info.get(key).toString());
									}else if (key.equals("nickname")) {
										nickname=info.get(key).toString();
										Log.d("UmengLogin_WX", "nickname："+info.get(key).toString());
									}else if (key.equals("headimgurl")) {
										userhead=info.get(key).toString();
										Log.d("UmengLogin_WX", "userhead："+info.get(key).toString());
									}else if (key.equals("screen_name")) {
										nickname=info.get(key).toString();
										Log.d("UmengLogin_WX", "userhead："+info.get(key).toString());
									}
								}
								// The WeChat path sends the literal "1" as the login type
								// argument.
								SQDHttpUtils.asynGet(context, openid, accesstoken, nickname, userhead, "1", sqdUserLogin);
	                        } else {
	                            Log.d("TestData", "发生错误："+status);
	                        }
						}
					});
			}
			
			@Override
			public void onCancel(SHARE_MEDIA platform) {
				 Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * QQ授权，获取用户资料
	 */
	public void getQQLogin(Context context,SHARE_MEDIA shareMEDIA) {
        // 添加QZONE平台
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler((Activity)context, qq_id,qq_key);
        // The handler above casts context to Activity, so this flow needs an Activity or the cast
        // throws ClassCastException.
        qZoneSsoHandler.addToSocialSDK();
        //QQ登录，授权,获取QQ用户资料
        mController.doOauthVerify(context, SHARE_MEDIA.QZONE, new SocializeListeners.UMAuthListener() {
            
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Toast.makeText(context, "授权开始", Toast.LENGTH_SHORT).show();
            }
            
            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
                Toast.makeText(context, "授权错误", Toast.LENGTH_SHORT).show();
            }
            
            @Override
            public void onComplete(Bundle value, final SHARE_MEDIA platform) {
                // The profile is fetched only when the authorization bundle has a non-empty uid;
                // otherwise a failure toast is shown.
                if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
                    Toast.makeText(context, "授权完成", Toast.LENGTH_SHORT).show();  
                    //获取相关授权信息
                    mController.getPlatformInfo(context, platform, new SocializeListeners.UMDataListener() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete(int status, Map<String, Object> info) {
                            // Keys are mapped as in the WeChat path, except that access_token,
                            // profile_image_url and username are the source keys here.
                            if (status == 200 && info != null) {
                                Log.i(TAG, "QQ: info-->"+info.keySet());
                                StringBuilder sb = new StringBuilder();
                                Set<String> keys = info.keySet();
                                for (String key : keys) {
                                	sb.append(key + "=" + info.get(key).toString() + "\r\n");
    								if (key.equals("openid")) {
    									openid=info.get(key).toString();
    								}else if (key.equals("access_token")) {
    									accesstoken=info.get(key).toString();
    								}else if (key.equals("profile_image_url")) {
    									userhead=info.get(key).toString();
    								}else if (key.equals("username")) {
    									nickname=info.get(key).toString();
    								}
                                }
                                // Only userhead gets an empty-string default; openid, accesstoken
                                // and nickname can still reach asynGet as null.
                                if (userhead==null) {
                               	 userhead="";//不传入Null
                                }
                                Log.i(TAG, "QQ登陆openid:"+openid);
                                Log.i(TAG, "QQ登陆userhead:"+userhead);
                                Log.i(TAG, "QQ登陆nickname:"+nickname);
                                SQDHttpUtils.asynGet(context, openid, accesstoken, nickname, userhead, logintype, sqdUserLogin);
                            } else {
                                Log.d("TestData", "发生错误："+status);
                            }
                        }
                    });
                }else{
                    Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();  
                }
            }
            
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
            }
        });
	}
	
	 /**
     * 新浪微博登录，授权
     */
    public void getPowerSina(Context context,SHARE_MEDIA share_MEDIA) {
        //设置新浪SSO handler
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        // The Sina SSO handler is set in the controller config before authorization begins.
        mController.doOauthVerify(context, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            	
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                // This callback only reports failure; a successful result starts nothing here.
                if (value == null || TextUtils.isEmpty(value.getString("uid"))) {
                    Toast.makeText(context, "授权失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
                // The profile request starts as soon as authorization begins, not after it
                // completes, so it runs alongside the authorization step.
                getUserInfoSina(share_MEDIA);
            }
        });
    }
    
    /**
     * 新浪微博获取用户信息
     */
    public void getUserInfoSina(SHARE_MEDIA share_MEDIA) {
        mController.getPlatformInfo(context, SHARE_MEDIA.SINA, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                // With a non-200 status or a null map no server call is made and nothing is
                // logged.
                if (status == 200) {
                    if (info != null) {
                        StringBuilder sb = new StringBuilder();
                        Set<String> keys = info.keySet();
                        for (String key : keys) {
                            sb.append(key + "=" + info.get(key).toString() + "\r\n");
							// uid and openid both fill openid, so the key iterated last wins;
							// description is matched but ignored.
							if (key.equals("uid")||key.equals("openid")) {
								openid=info.get(key).toString();
							}else if (key.equals("access_token")) {
								accesstoken=info.get(key).toString();
							}else if (key.equals("description")) {
							}else if (key.equals("profile_image_url")) {
								userhead=info.get(key).toString();
							}else if (key.equals("screen_name")) {
								nickname=info.get(key).toString();
							}
                        }
                        // Sends the mapped Sina profile values to the server call with the screen
                        // parameters.
                        SQDHttpUtils.asynGet(context, openid, accesstoken, nickname, userhead, logintype,sqdUserLogin);
                    }
                }
            }

        });
    }
}
