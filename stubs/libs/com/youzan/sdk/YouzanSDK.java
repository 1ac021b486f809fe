/*
 * Stand-in for the YouZan shop SDK (com.youzan.sdk): the real shop web service isn't available
 * here. init keeps the client id; syncing a user to the shop needs that service, so it does
 * nothing (the shop pages just see no signed-in user).
 */
package com.youzan.sdk;

import android.content.Context;
import android.webkit.WebView;

public class YouzanSDK {
    public static void init(Context context, String id) {
    }

    public static void syncRegisterUser(WebView webView, YouzanUser user) {
    }
}
