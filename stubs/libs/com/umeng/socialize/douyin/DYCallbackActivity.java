/*
 * Stand-in for the Umeng share SDK's Douyin callback screen (com.umeng.socialize.douyin): the
 * real Douyin share service isn't available here, so there is never a result to hand back; the
 * screen closes at once.
 */
package com.umeng.socialize.douyin;

import android.app.Activity;
import android.os.Bundle;

public class DYCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
