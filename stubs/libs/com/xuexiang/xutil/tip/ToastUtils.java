/** Stand-in for XUtil's ToastUtils (com.xuexiang.xutil.tip): short toasts from any thread. */
package com.xuexiang.xutil.tip;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows a short toast with the application context given to {@code XUtil.init}. */
    public static void toast(final CharSequence text) {
        final Context context = XUtil.getContext();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
