/*
 * Stand-in for the Sohu Changyan comment SDK (com.sohu.cyan.android.sdk): the real comment
 * service isn't available here. The SDK's error, with its code and message.
 */
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {
    public String error_msg;

    public CyanException(int code, String message) {
        super(message);
        error_msg = message;
    }
}
