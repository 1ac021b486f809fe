/*
 * Stand-in for the Tencent cloud face-verify SDK (com.tencent.cloud.huiyansdkface): the real face
 * verify service isn't available here. The verify modes.
 */
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
