package com.umeng.message;

/** Stand-in for the Umeng push SDK (com.umeng.message): the SDK's callback service; the app only uses its log tag. */
public class UmengMessageCallbackHandlerService {
    public static final String TAG = "UmengMessageCallbackHandlerService";
}
