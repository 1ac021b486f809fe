/*
 * Receives UMThirdLogin results: user fields with a message, or only a message.
 */
package com.selravel.smartjilin.umeng.third;

import java.util.Map;

public interface UMThirdLoginCallBack {

    /**
     * loginInfo is null when reporting a revocation.
     */
    void onComplete(Map<String, String> loginInfo, String msg);

    void onError(String msg);

    void onCancel(String msg);
}
