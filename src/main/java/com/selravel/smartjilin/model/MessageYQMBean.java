/*
 * Holds the invitation code reply as a status code string plus a nested object with the code
 * itself. Callers read getData().getInvitation_code() and get null when either level is absent.
 */
package com.selravel.smartjilin.model;

/**
 * 我的邀请码（Api_invitationCode_Get），raw body {"code":"1000","data":{"invitation_code":".."}}.
 * code is text; a numeric 1000 from the server reads as "1000" too.
 */
public class MessageYQMBean {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * The snake-case field name matches the JSON key, so renaming it breaks name-based
         * mapping.
         */
        private String invitation_code;

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }
    }
}
