/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) DownloadProgressCallBack: hears a download's
 * progress ({@link #update}) and the saved file's path ({@link #onComplete}), on the main thread.
 */
package com.zhouyou.http.callback;

public abstract class DownloadProgressCallBack<T> extends CallBack<T> {

    /** Bytes received so far, the total (-1 when the server doesn't say) and whether it is done. */
    public abstract void update(long bytesRead, long contentLength, boolean done);

    /** The download is saved at {@code path}. */
    public abstract void onComplete(String path);

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onCompleted() {
    }
}
