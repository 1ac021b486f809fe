/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk): the real comment
 * service isn't available here. Outcome of signing the user in to the comment service.
 */
package com.sohu.cyan.android.sdk.api;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CallBack {
    void success();

    void error(CyanException e);
}
