/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk): the real comment
 * service isn't available here. Answer to a submitted comment.
 */
package com.sohu.cyan.android.sdk.http.response;

public class SubmitResp {
}
