/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.bean.SocializeConfig) used
 * by the legacy SQD* screens: the real share / third-party sign-in service is not available here.
 * The shared configuration: the platform handlers added, the board order and the removed
 * platforms.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SocializeConfig {
    private static SocializeConfig instance;

    private final Map<Integer, UMSsoHandler> handlers = new LinkedHashMap<>();
    private final List<SHARE_MEDIA> order = new ArrayList<>();
    private final List<SHARE_MEDIA> removed = new ArrayList<>();

    private SocializeConfig() {
    }

    public static synchronized SocializeConfig getSocializeConfig() {
        if (instance == null) {
            instance = new SocializeConfig();
        }
        return instance;
    }

    /** The handler added for this activity request code, or null. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return handlers.get(requestCode);
    }

    public void setSsoHandler(UMSsoHandler handler) {
        handlers.put(handler.getRequestCode(), handler);
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
        removed.addAll(Arrays.asList(platforms));
    }

    public void setPlatformOrder(SHARE_MEDIA... platforms) {
        order.clear();
        order.addAll(Arrays.asList(platforms));
    }

    /** Turns off the SDK's own toasts (this stand-in shows none). */
    public void closeToast() {
    }

    public void setSinaCallbackUrl(String url) {
    }

    /**
     * The share-board platforms: Sina Weibo (built in) and every platform whose handler was added,
     * in the set order first, without the removed ones.
     */
    public List<SHARE_MEDIA> getPlatforms() {
        List<SHARE_MEDIA> all = new ArrayList<>();
        all.add(SHARE_MEDIA.SINA);
        for (UMSsoHandler h : handlers.values()) {
            if (!all.contains(h.getPlatform())) {
                all.add(h.getPlatform());
            }
        }
        List<SHARE_MEDIA> result = new ArrayList<>();
        for (SHARE_MEDIA m : order) {
            if (all.contains(m) && !result.contains(m)) {
                result.add(m);
            }
        }
        for (SHARE_MEDIA m : all) {
            if (!result.contains(m)) {
                result.add(m);
            }
        }
        result.removeAll(removed);
        return result;
    }
}
