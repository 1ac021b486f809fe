/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch): the served SDK is too old
 * for these calls and the real search service isn't available here. Every request fails: the
 * caller's listener gets onFailure(-1, "service unavailable", error) on the main thread after the
 * call returns. Nothing is sent anywhere.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;

import java.io.IOException;

public class TencentSearch {
    private static final String MSG_UNAVAILABLE = "service unavailable";

    public TencentSearch(Context context) {
    }

    /** Reverse geocoding: the address and nearby places of a point. */
    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        fail(listener);
    }

    /** Keyword place search. */
    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        fail(listener);
    }

    private static void fail(final HttpResponseListener<BaseObject> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(-1, MSG_UNAVAILABLE, new IOException(MSG_UNAVAILABLE));
            }
        });
    }
}
