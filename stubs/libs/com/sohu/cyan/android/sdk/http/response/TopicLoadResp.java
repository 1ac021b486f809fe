/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk): the real comment
 * service isn't available here. A loaded comment topic.
 */
package com.sohu.cyan.android.sdk.http.response;

public class TopicLoadResp {
    public long topic_id;
}
