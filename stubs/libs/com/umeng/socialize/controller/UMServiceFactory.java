/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.controller.UMServiceFactory)
 * used by the legacy SQD* screens: the real share / third-party sign-in service is not available
 * here. One controller per descriptor.
 */
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
    private static final Map<String, UMSocialService> SERVICES = new HashMap<>();

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = SERVICES.get(descriptor);
        if (service == null) {
            service = new UMSocialService(descriptor);
            SERVICES.put(descriptor, service);
        }
        return service;
    }
}
