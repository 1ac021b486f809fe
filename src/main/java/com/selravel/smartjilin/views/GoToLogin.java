/*
 * Bridges a page's JavaScript to native code: when an instance is exposed to a WebView, a script
 * call to openNativeLogin starts the login activity with the stored context.
 */
package com.selravel.smartjilin.views;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.selravel.smartjilin.SQDLoginActivity;

/**
 * js回调到native
 * 
 */
class GoToLogin {  

    Context mContext;  
  
    GoToLogin(Context context) {  
        mContext = context;  
    }  
  
  
    /** 供js调用，打开原生登录界面 */  
    @JavascriptInterface   
    public void  openNativeLogin(){  
        Intent intent = new Intent(mContext,SQDLoginActivity.class);
        //跳转到登陆界面
        mContext.startActivity(intent);
    }  
}
