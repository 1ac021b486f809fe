/*
 * Stand-in for the Umeng Meizu push channel (org.android.agoo.mezu): the Meizu push service isn't
 * available here, so no Meizu push message ever arrives and a broadcast is ignored.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
