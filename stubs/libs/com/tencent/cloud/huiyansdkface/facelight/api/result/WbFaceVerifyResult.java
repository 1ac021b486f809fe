/*
 * Stand-in for the Tencent cloud face-verify SDK (com.tencent.cloud.huiyansdkface): the real face
 * verify service isn't available here, so no verification ever produces a result.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private boolean success;
    private WbFaceError error;

    public boolean isSuccess() {
        return success;
    }

    public WbFaceError getError() {
        return error;
    }
}
