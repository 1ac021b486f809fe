package com.example.moduleeasyhttp.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.squareup.okhttp.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * {@link OkHttpHelper} 的回调: shows a "loading" dialog while the request runs (when asked to and
 * the context is a live Activity) and hands over the answer on the main thread. The result type T
 * is read from the anonymous subclass: String gets the raw body, another type the body parsed
 * with Gson.
 */
public abstract class SpotsCallBack<T> {
    private final Context mContext;
    private final boolean mShowDialog;
    private ProgressDialog mDialog;
    final Type mType;

    /**
     * @param context    the screen the request belongs to
     * @param showDialog whether to show the loading dialog while the request runs
     */
    public SpotsCallBack(Context context, boolean showDialog) {
        mContext = context;
        mShowDialog = showDialog;
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
    }

    /** The request starts (main thread). */
    void onBeforeRequest() {
        if (mShowDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage("拼命加载中...");
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    /** The request is over, whatever came of it (main thread). */
    void onRequestEnd() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /** A 2xx answer, parsed into T. */
    public abstract void onSuccess(Response response, T t);

    /**
     * The request failed: {@code response} is null and {@code code} -1 when no answer came,
     * otherwise the answer and its HTTP status (non-2xx, or a body that could not be parsed).
     */
    public abstract void onError(Response response, int code, Exception e);
}
