/*
 * Stand-in for the Tencent cloud face-verify SDK (com.tencent.cloud.huiyansdkface): the real face
 * verify service isn't available here. Outcome of a face verification.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
