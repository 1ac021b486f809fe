/** Stand-in for the Umeng push SDK (com.umeng.message): the SDK's callback service; the app only uses its log tag. */
package com.umeng.message;

public class UmengMessageCallbackHandlerService {
    public static final String TAG = "UmengMessageCallbackHandlerService";
}
