/*
 * Response wrapper that succeeds only when the code is 1000. It re-declares the code and message
 * getters with the Gson names code and msg, and they return the inherited values unchanged.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;
import com.zhouyou.http.model.ApiResult;

public class BaseStringAPI<T> extends ApiResult<T> {


    @Override
    public boolean isOk() {
        return getCode() == 1000;
    }

    @Override
    @SerializedName("code")
    public int getCode() {
        return super.getCode();
    }

    @Override
    @SerializedName("msg")
    public String getMsg() {
        return super.getMsg();
    }
}
