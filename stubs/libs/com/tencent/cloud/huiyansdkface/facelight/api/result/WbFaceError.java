/*
 * Stand-in for the Tencent cloud face-verify SDK (com.tencent.cloud.huiyansdkface): the real face
 * verify service isn't available here. An error with its domain, code, description and reason.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "WbFaceError{domain='" + domain + "', code='" + code + "', desc='" + desc
                + "', reason='" + reason + "'}";
    }
}
