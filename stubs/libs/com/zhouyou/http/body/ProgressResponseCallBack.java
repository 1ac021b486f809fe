/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) ProgressResponseCallBack: hears how many bytes of
 * an upload have been written (called on the uploading thread).
 */
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
