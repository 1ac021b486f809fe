/*
 * Stand-in for the Umeng share SDK's log helper (com.umeng.socialize.utils.Log): the real share
 * SDK isn't available here; messages go to android.util.Log.
 */
package com.umeng.socialize.utils;

public class Log {
    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }
}
