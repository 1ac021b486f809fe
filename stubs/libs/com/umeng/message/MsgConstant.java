package com.umeng.message;

/** Stand-in for the Umeng push SDK (com.umeng.message): the notification-sound setting values. */
public class MsgConstant {
    public static final int NOTIFICATION_PLAY_SERVER = 0;
    public static final int NOTIFICATION_PLAY_SDK_ENABLE = 1;
    public static final int NOTIFICATION_PLAY_SDK_DISABLE = 2;
}
