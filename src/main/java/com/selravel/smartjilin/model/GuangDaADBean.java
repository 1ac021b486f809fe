/*
 * Wraps one advertisement reply: a success flag, and a data object holding the image, its link
 * switch and the target address.
 */
package com.selravel.smartjilin.model;

/**
 * 光大广告（ads api op=water），data = {"result":true,"data":{"image":"..","islink":"1","url":".."}}.
 * islink "1" makes the image open url; any other value leaves the image without a link.
 */
public class GuangDaADBean {
    /**
     * Primitive boolean, so a missing result key reads false.
     */
    private boolean result;
    /**
     * Null when the reply has no data object.
     */
    private Data data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String image;
        /**
         * Compared as text, so the string "1", not a boolean true, switches the link on.
         */
        private String islink;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIslink() {
            return islink;
        }

        public void setIslink(String islink) {
            this.islink = islink;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
