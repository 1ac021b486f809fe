/*
 * Empty subclass, so all behavior comes from DYCallbackActivity.
 */
package com.selravel.smartjilin.umeng.share.douyinapi;

import com.umeng.socialize.douyin.DYCallbackActivity;

public class DouYinEntryActivity extends DYCallbackActivity {
}
