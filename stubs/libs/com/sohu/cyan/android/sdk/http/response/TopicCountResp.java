/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk): the real comment
 * service isn't available here. Comment count of a topic.
 */
package com.sohu.cyan.android.sdk.http.response;

public class TopicCountResp {
    public int count;
}
