/*
 * Holds one page of rows parsed from JSON by Gson. The outer object carries a total and a list of
 * RowsBean entries, and each row maps upper-case JSON keys onto camel-case fields through
 * @SerializedName. Data moves one way, from the parsed JSON into public fields. Callers may read
 * those fields directly or through the matching getters and setters, since both touch the same
 * field. No method computes or checks anything, so every value is exactly what the JSON gave, or
 * the Java default when a key is absent.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonAuditWLHBean {

    /**
     * Read from the "total" key on its own. Nothing here compares it with rows.size(), so the two
     * can differ, and it stays 0 when the key is missing.
     */
    @SerializedName("total")
    public int total;
    /**
     * Stays null, not empty, when the JSON has no "rows" key, so code that iterates it needs a
     * null check; an empty JSON array gives an empty list.
     */
    @SerializedName("rows")
    public List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getRows().
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static so Gson can build each row without an instance of the outer class; one instance is
     * made per element of the "rows" array.
     */
    public static class RowsBean {

        /**
         * The annotation string, not the field name, is the JSON key, and Gson matches it
         * case-sensitively. A field can be renamed freely, but changing "NEWS_ID" to "news_id"
         * would leave newsId at 0 for the same input.
         */
        @SerializedName("NEWS_ID")
        public int newsId;
        @SerializedName("MEMBER_ID_WL")
        public int memberIdWl;
        @SerializedName("NEWS_TITLE")
        public String newsTitle;
        @SerializedName("NEWS_FROM")
        public int newsFrom;
        @SerializedName("NEWS_IMG")
        public String newsImg;
        @SerializedName("NEWS_ADDRESS_S")
        public String newsAddressS;
        @SerializedName("NEWS_SUMMARY")
        public String newsSummary;
        @SerializedName("NEWS_CONTENT")
        public String newsContent;

        /**
         * newsView and newsViewMultiple are read from separate keys; nothing in this class
         * multiplies or combines them.
         */
        @SerializedName("NEWS_VIEW")
        public int newsView;
        /**
         * The numeric newsTopZt and the text newsTopZtName arrive as independent keys, so one can
         * be set while the other is null or 0.
         */
        @SerializedName("NEWS_TOP_ZT")
        public int newsTopZt;
        @SerializedName("NEWS_TOP_ZT_NAME")
        public String newsTopZtName;
        @SerializedName("NEWS_CHECK")
        public int newsCheck;
        /**
         * Held as int. Gson accepts a JSON number that fits in an int, or a quoted numeric string.
         * A value with a fraction, or one outside the int range, makes the whole parse fail rather
         * than just this field.
         */
        @SerializedName("NEWS_FB_DATE")
        public int newsFbDate;
        @SerializedName("NEWS_XG_DATE")
        public int newsXgDate;
        @SerializedName("NEWS_ORDER")
        public int newsOrder;
        /**
         * deleteZt is a String, unlike the int fields around it, so a JSON number under this key
         * is kept as its text; for example, 0 becomes "0".
         */
        @SerializedName("DELETE_ZT")
        public String deleteZt;
        @SerializedName("MEMBER_TX")
        public String memberTx;
        @SerializedName("MEMBER_WL_CODE")
        public String memberWlCode;
        @SerializedName("MEMBER_WL_MS")
        public String memberWlMs;
        /**
         * These four totals are carried on every row as separate keys. The bean neither sums them
         * over the rows nor checks them against the outer total.
         */
        @SerializedName("TOTAL_SUPPORT_COUNT")
        public int totalSupportCount;
        @SerializedName("TOTAL_SUBSCRIBE_COUNT")
        public int totalSubscribeCount;
        @SerializedName("TOTAL_COLLECT_COUNT")
        public int totalCollectCount;
        @SerializedName("TOTAL_NEWS_COUNT")
        public int totalNewsCount;
        @SerializedName("SEARCH_YEAR_MONTH")
        public String searchYearMonth;
        @SerializedName("ADVERT_NEWS_PICTURE")
        public String advertNewsPicture;
        @SerializedName("ADVERT_NEWS_URL")
        public String advertNewsUrl;
        @SerializedName("NEWS_VIDEO_URL")
        public String newsVideoUrl;
        /**
         * supportNum comes from a different key than totalSupportCount, and nothing here keeps the
         * two in step.
         */
        @SerializedName("SUPPORT_NUM")
        public int supportNum;

        @SerializedName("NEWS_NUM")
        public int newsNum;
        @SerializedName("NEWS_VIEW_MULTIPLE")
        public int newsViewMultiple;


        /**
         * Each accessor reads or writes the public field directly, so assigning the field and
         * calling the setter have the same effect. Gson fills the fields without going through
         * these methods.
         */
        public String getNewsTopZtName() {
            return newsTopZtName;
        }

        public void setNewsTopZtName(String newsTopZtName) {
            this.newsTopZtName = newsTopZtName;
        }

        public String getAdvertNewsPicture() {
            return advertNewsPicture;
        }

        public void setAdvertNewsPicture(String advertNewsPicture) {
            this.advertNewsPicture = advertNewsPicture;
        }

        public int getSupportNum() {
            return supportNum;
        }

        public void setSupportNum(int supportNum) {
            this.supportNum = supportNum;
        }

        public String getAdvertNewsUrl() {
            return advertNewsUrl;
        }

        public void setAdvertNewsUrl(String advertNewsUrl) {
            this.advertNewsUrl = advertNewsUrl;
        }

        public String getMemberTx() {
            return memberTx;
        }

        public void setMemberTx(String memberTx) {
            this.memberTx = memberTx;
        }

        public String getMemberWlCode() {
            return memberWlCode;
        }

        public void setMemberWlCode(String memberWlCode) {
            this.memberWlCode = memberWlCode;
        }

        public String getSearchYearMonth() {
            return searchYearMonth;
        }

        public void setSearchYearMonth(String searchYearMonth) {
            this.searchYearMonth = searchYearMonth;
        }

        public String getMemberWlMs() {
            return memberWlMs;
        }

        public void setMemberWlMs(String memberWlMs) {
            this.memberWlMs = memberWlMs;
        }

        public int getTotalSupportCount() {
            return totalSupportCount;
        }

        public void setTotalSupportCount(int totalSupportCount) {
            this.totalSupportCount = totalSupportCount;
        }

        public int getTotalSubscribeCount() {
            return totalSubscribeCount;
        }

        public void setTotalSubscribeCount(int totalSubscribeCount) {
            this.totalSubscribeCount = totalSubscribeCount;
        }

        public int getTotalCollectCount() {
            return totalCollectCount;
        }

        public void setTotalCollectCount(int totalCollectCount) {
            this.totalCollectCount = totalCollectCount;
        }

        public int getTotalNewsCount() {
            return totalNewsCount;
        }

        public void setTotalNewsCount(int totalNewsCount) {
            this.totalNewsCount = totalNewsCount;
        }

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public int getMemberIdWl() {
            return memberIdWl;
        }

        public void setMemberIdWl(int memberIdWl) {
            this.memberIdWl = memberIdWl;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public int getNewsFrom() {
            return newsFrom;
        }

        public void setNewsFrom(int newsFrom) {
            this.newsFrom = newsFrom;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public void setNewsImg(String newsImg) {
            this.newsImg = newsImg;
        }

        public String getNewsAddressS() {
            return newsAddressS;
        }

        public void setNewsAddressS(String newsAddressS) {
            this.newsAddressS = newsAddressS;
        }

        public String getNewsSummary() {
            return newsSummary;
        }

        public void setNewsSummary(String newsSummary) {
            this.newsSummary = newsSummary;
        }

        public String getNewsContent() {
            return newsContent;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public int getNewsTopZt() {
            return newsTopZt;
        }

        public void setNewsTopZt(int newsTopZt) {
            this.newsTopZt = newsTopZt;
        }

        public int getNewsCheck() {
            return newsCheck;
        }

        public void setNewsCheck(int newsCheck) {
            this.newsCheck = newsCheck;
        }

        public int getNewsFbDate() {
            return newsFbDate;
        }

        public void setNewsFbDate(int newsFbDate) {
            this.newsFbDate = newsFbDate;
        }

        public int getNewsXgDate() {
            return newsXgDate;
        }

        public void setNewsXgDate(int newsXgDate) {
            this.newsXgDate = newsXgDate;
        }

        public int getNewsOrder() {
            return newsOrder;
        }

        public void setNewsOrder(int newsOrder) {
            this.newsOrder = newsOrder;
        }

        public String getDeleteZt() {
            return deleteZt;
        }

        public void setDeleteZt(String deleteZt) {
            this.deleteZt = deleteZt;
        }

        public String getNewsVideoUrl() {
            return newsVideoUrl;
        }

        public void setNewsVideoUrl(String newsVideoUrl) {
            this.newsVideoUrl = newsVideoUrl;
        }

        public int getNewsNum() {
            return newsNum;
        }

        public void setNewsNum(int newsNum) {
            this.newsNum = newsNum;
        }

        public int getNewsView() {
            return newsView;
        }

        public void setNewsView(int newsView) {
            this.newsView = newsView;
        }

        public int getNewsViewMultiple() {
            return newsViewMultiple;
        }

        public void setNewsViewMultiple(int newsViewMultiple) {
            this.newsViewMultiple = newsViewMultiple;
        }
    }
}
