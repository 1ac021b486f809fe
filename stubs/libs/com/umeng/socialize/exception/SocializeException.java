/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.exception.SocializeException)
 * used by the legacy SQD* screens: the real share / third-party sign-in service is not available
 * here. Error passed to the 4.x auth listener.
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    public SocializeException(String message) {
        super(message);
    }
}
