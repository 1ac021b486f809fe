package com.umeng.message;

/** Stand-in for the Umeng push SDK (com.umeng.message): the result of {@link PushAgent#register}. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
