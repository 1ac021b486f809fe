/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.bean.SocializeEntity) used by
 * the legacy SQD* screens: the real share / third-party sign-in service is not available here.
 * Passed to SnsPostListener.onComplete.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
    public SocializeEntity(String descriptor) {
    }
}
