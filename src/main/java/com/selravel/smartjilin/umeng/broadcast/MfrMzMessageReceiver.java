/*
 * Adds nothing to MeizuPushReceiver, so all of its receiving behavior is inherited unchanged.
 */
package com.selravel.smartjilin.umeng.broadcast;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
