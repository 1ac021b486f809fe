/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk): the real comment
 * service isn't available here. The app user shown with comments.
 */
package com.sohu.cyan.android.sdk.entity;

public class AccountInfo {
    public String isv_refer_id;
    public String nickname;
    public String img_url;
}
