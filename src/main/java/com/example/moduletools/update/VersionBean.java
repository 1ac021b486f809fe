/*
 * Holds a parsed version-check response: a success flag, a message, and a nested record describing
 * one release. UpdateVersion reads the release's version, description, download URL and limit flag
 * from that record. Fields are public and can also be reached through getters and setters.
 */
package com.example.moduletools.update;

public class VersionBean {

    public String message;
    public boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * UpdateVersion dereferences this in its constructor, so it must be non-null before a response
     * is shown.
     */
    public DataBean data;

    /**
     * Describes one published release; UpdateVersion uses four of its values to build the prompt
     * and name the download.
     */
    public static class DataBean {
        /**
         * EDITION_VERSION : 移动端V01001r1_R0
         * EDITION_ID : 4
         * EDITION_MODEL : android
         * EDITION_CHANNEL : 官网
         * EDITION_PATH : http://203.0.113.10:3000/MobilePortal/home/DownLoad/2019/07/03/JLWLQ_01001_R_201952518205345_251025472462.apk
         * EDITION_DESC : 版本更新日志
         * EDITION_INNER_CODE : 01001r11masfsoo
         * DELETE_ZT :
         * EDITION_LIMIT : 1
         * EDITION_TIME : 1562139540000
         */

        public String EDITION_VERSION;
        public int EDITION_ID;
        public String EDITION_MODEL;
        public String EDITION_CHANNEL;
        /**
         * Download URL passed to the HTTP download when the user chooses to update.
         */
        public String EDITION_PATH;
        /**
         * Rendered as HTML into the dialog's message view.
         */
        public String EDITION_DESC;
        public String EDITION_INNER_CODE;
        public String DELETE_ZT;
        /**
         * 0 makes the dialog's left button finish the activity; any other value shows a postpone
         * button that calls the registered callback.
         */
        public int EDITION_LIMIT;
        /**
         * Held as a long because values such as the sample above exceed the int range.
         */
        public long EDITION_TIME;

        public int getEDITION_ID() {
            return EDITION_ID;
        }

        public void setEDITION_ID(int EDITION_ID) {
            this.EDITION_ID = EDITION_ID;
        }

        public String getEDITION_MODEL() {
            return EDITION_MODEL;
        }

        public void setEDITION_MODEL(String EDITION_MODEL) {
            this.EDITION_MODEL = EDITION_MODEL;
        }

        public int getEDITION_LIMIT() {
            return EDITION_LIMIT;
        }

        public void setEDITION_LIMIT(int EDITION_LIMIT) {
            this.EDITION_LIMIT = EDITION_LIMIT;
        }

        public long getEDITION_TIME() {
            return EDITION_TIME;
        }

        public void setEDITION_TIME(long EDITION_TIME) {
            this.EDITION_TIME = EDITION_TIME;
        }

        public String getEDITION_DESC() {
            return EDITION_DESC;
        }

        public void setEDITION_DESC(String EDITION_DESC) {
            this.EDITION_DESC = EDITION_DESC;
        }

        /**
         * Read only when the update button is clicked, not when the dialog is built.
         */
        public String getEDITION_PATH() {
            return EDITION_PATH;
        }

        public void setEDITION_PATH(String EDITION_PATH) {
            this.EDITION_PATH = EDITION_PATH;
        }

        public String getEDITION_CHANNEL() {
            return EDITION_CHANNEL;
        }

        public void setEDITION_CHANNEL(String EDITION_CHANNEL) {
            this.EDITION_CHANNEL = EDITION_CHANNEL;
        }

        /**
         * Appended to the download file name, so a new version string leads to a fresh download,
         * while the same string reuses an existing file.
         */
        public String getEDITION_VERSION() {
            return EDITION_VERSION;
        }

        public void setEDITION_VERSION(String EDITION_VERSION) {
            this.EDITION_VERSION = EDITION_VERSION;
        }

        public String getEDITION_INNER_CODE() {
            return EDITION_INNER_CODE;
        }

        public void setEDITION_INNER_CODE(String EDITION_INNER_CODE) {
            this.EDITION_INNER_CODE = EDITION_INNER_CODE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

    }
}
