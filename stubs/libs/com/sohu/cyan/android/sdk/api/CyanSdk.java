/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk.api.CyanSdk): the real
 * comment service isn't available here. Every request to the
 * service (signing in, loading a topic, counting or submitting comments) fails through the
 * caller's listener with a CyanException "service unavailable", on the main thread after the call
 * returns. Nothing is sent anywhere.
 */
package com.sohu.cyan.android.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

public class CyanSdk {
    private static final int ERROR_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "service unavailable";

    private static CyanSdk instance;

    private CyanSdk() {
    }

    public static synchronized CyanSdk getInstance(Context context) {
        if (instance == null) {
            instance = new CyanSdk();
        }
        return instance;
    }

    public static void register(Context context, String appId, String appKey, String redirectUrl,
                                Config config) throws CyanException {
    }

    public void setAccountInfo(AccountInfo accountInfo, final CallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.error(unavailable());
            }
        });
    }

    /** Signs the user out of the comment service; no one is ever signed in here. */
    public void logOut() throws CyanException {
    }

    public void loadTopic(String topicSourceId, String topicUrl, String topicTitle,
                          String topicCategoryId, int pageSize, int subSize, String orderBy,
                          String style, int depth, int page,
                          CyanRequestListener<TopicLoadResp> listener) {
        fail(listener);
    }

    public void getCommentCount(String topicSourceId, String topicUrl, long topicId,
                                CyanRequestListener<TopicCountResp> listener) {
        fail(listener);
    }

    public void submitComment(long topicId, String content, long replyId, String attachUrl,
                              int from, float score, String metadata,
                              CyanRequestListener<SubmitResp> listener) throws CyanException {
        fail(listener);
    }

    private static CyanException unavailable() {
        return new CyanException(ERROR_UNAVAILABLE, MSG_UNAVAILABLE);
    }

    private static void fail(final CyanRequestListener<?> listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailed(unavailable());
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
