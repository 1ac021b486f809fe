/*
 * Maps a payload whose rows array lists entries into Rows objects through Gson SerializedName
 * bindings, so each private camel-case field takes its value from an upper-case key. Unlike the
 * sibling beans it has no total count, and it exposes state only through getters and setters.
 * Every numeric field is a boxed Integer, so an absent or null key leaves null instead of 0.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerSlideBean {

    /**
     * Stays null when the payload has no rows key, so callers must check before iterating.
     */
    @SerializedName("rows")
    private List<Rows> rows;

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * Gson matches the string in each SerializedName, not the Java field name. A field can
     * therefore be renamed without changing binding, but the annotation text must keep matching
     * the payload key exactly. Keys with no matching annotation are ignored.
     */
    public static class Rows {
        @SerializedName("LB_ID")
        private Integer lbId;
        @SerializedName("LB_TITLE")
        private String lbTitle;
        @SerializedName("LB_SUMMARY")
        private String lbSummary;
        @SerializedName("LB_OUT_IS")
        private Integer lbOutIs;
        @SerializedName("LB_OUT_URL")
        private String lbOutUrl;
        @SerializedName("LB_FB_CODE")
        private String lbFbCode;
        @SerializedName("LB_FB_NAME")
        private String lbFbName;
        @SerializedName("LB_IMG")
        private String lbImg;
        /**
         * Held as a plain Integer with no conversion; any reading of it as a date is left to
         * callers.
         */
        @SerializedName("LB_FB_DATE")
        private Integer lbFbDate;
        /**
         * Unboxing a null Integer throws NullPointerException. For example, int order =
         * row.getLbOrder() throws when LB_ORDER was missing, so compare these getters with null
         * first.
         */
        @SerializedName("LB_ORDER")
        private Integer lbOrder;
        @SerializedName("DELETE_ZT")
        private String deleteZt;
        @SerializedName("PACK_ID")
        private Integer packId;
        @SerializedName("LB_TYPE")
        private  Integer lbType;
        @SerializedName("SPECIAL_ID")
        private Integer specialId;
        @SerializedName("NEWS_ID")
        private Integer newsId;

        /**
         * These accessors sit above the field they use; Java resolves the field whatever the
         * declaration order.
         */
        public String getLbShowTitleIs() {
            return lbShowTitleIs;
        }

        public void setLbShowTitleIs(String lbShowTitleIs) {
            this.lbShowTitleIs = lbShowTitleIs;
        }

        /**
         * Held as a String while LB_OUT_IS is an Integer. Gson also accepts a numeric value here
         * and stores its text, so compare it with equals.
         */
        @SerializedName("LB_SHOW_TITLE_IS")
        private String lbShowTitleIs;


        public Integer getLbId() {
            return lbId;
        }

        public void setLbId(Integer lbId) {
            this.lbId = lbId;
        }

        public String getLbTitle() {
            return lbTitle;
        }

        public void setLbTitle(String lbTitle) {
            this.lbTitle = lbTitle;
        }

        public String getLbSummary() {
            return lbSummary;
        }

        public void setLbSummary(String lbSummary) {
            this.lbSummary = lbSummary;
        }

        public Integer getLbOutIs() {
            return lbOutIs;
        }

        public void setLbOutIs(Integer lbOutIs) {
            this.lbOutIs = lbOutIs;
        }

        public String getLbOutUrl() {
            return lbOutUrl;
        }

        public void setLbOutUrl(String lbOutUrl) {
            this.lbOutUrl = lbOutUrl;
        }

        public String getLbFbCode() {
            return lbFbCode;
        }

        public void setLbFbCode(String lbFbCode) {
            this.lbFbCode = lbFbCode;
        }

        public String getLbFbName() {
            return lbFbName;
        }

        public void setLbFbName(String lbFbName) {
            this.lbFbName = lbFbName;
        }

        public String getLbImg() {
            return lbImg;
        }

        public void setLbImg(String lbImg) {
            this.lbImg = lbImg;
        }

        public Integer getLbFbDate() {
            return lbFbDate;
        }

        public void setLbFbDate(Integer lbFbDate) {
            this.lbFbDate = lbFbDate;
        }

        public Integer getLbOrder() {
            return lbOrder;
        }

        public void setLbOrder(Integer lbOrder) {
            this.lbOrder = lbOrder;
        }

        public String getDeleteZt() {
            return deleteZt;
        }

        public void setDeleteZt(String deleteZt) {
            this.deleteZt = deleteZt;
        }

        public Integer getPackId() {
            return packId;
        }

        public void setPackId(Integer packId) {
            this.packId = packId;
        }

        public Integer getLbType() {
            return lbType;
        }

        public void setLbType(Integer lbType) {
            this.lbType = lbType;
        }

        public Integer getSpecialId() {
            return specialId;
        }

        public void setSpecialId(Integer specialId) {
            this.specialId = specialId;
        }

        public Integer getNewsId() {
            return newsId;
        }

        public void setNewsId(Integer newsId) {
            this.newsId = newsId;
        }
    }

}
