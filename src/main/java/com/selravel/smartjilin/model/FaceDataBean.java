/*
 * Holds the reply that opens a face-verification session: a status code with its message, and a
 * nested result of four strings that the verification step needs together.
 */
package com.selravel.smartjilin.model;

/**
 * 人脸核身会话（Api_Get_Fase），raw body {"code":"0","msg":"..","result":{faceId, orderNo, nonce, sign}}.
 * code "0" means the session was created; any other code carries the reason in msg.
 */
public class FaceDataBean {
    /**
     * Kept as text, not a number, so the success check is a string comparison with "0".
     */
    private String code;
    private String msg;
    /**
     * Left null when the body carries no result object; read it only after code is "0".
     */
    private Result result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * All four values are stored as strings exactly as received, with no checks here.
         */
        private String faceId;
        private String orderNo;
        private String nonce;
        private String sign;

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getNonce() {
            return nonce;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
