/** Stand-in for the Umeng push SDK (com.umeng.message): the notification-sound setting values. */
package com.umeng.message;

public class MsgConstant {
    public static final int NOTIFICATION_PLAY_SDK_ENABLE = 1;
}
