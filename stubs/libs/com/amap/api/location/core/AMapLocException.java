/*
 * Stand-in for the AMap location SDK 1.x (com.amap.api.location): that API isn't served and the
 * real location service isn't available here. A location's error; code 0 = no error.
 */
package com.amap.api.location.core;

public class AMapLocException extends Exception {
    private final int errorCode;

    public AMapLocException() {
        this(0, "success");
    }

    public AMapLocException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
