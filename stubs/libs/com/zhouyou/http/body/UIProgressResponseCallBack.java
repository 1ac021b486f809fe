/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) UIProgressResponseCallBack: upload progress handed
 * on to {@link #onUIResponseProgress} on the Android main thread.
 */
package com.zhouyou.http.body;

import android.os.Handler;
import android.os.Looper;

public abstract class UIProgressResponseCallBack implements ProgressResponseCallBack {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onResponseProgress(final long bytesWritten, final long contentLength, final boolean done) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIResponseProgress(bytesWritten, contentLength, done);
            }
        });
    }

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
