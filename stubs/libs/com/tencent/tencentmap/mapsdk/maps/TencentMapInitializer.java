/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the served SDK is too old
 * for these calls and a map renderer can't run here. Privacy consent and start-up of the map SDK
 * (nothing to start here).
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;

public class TencentMapInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void start(Context context) {
    }
}
