/*
 * Wraps a product detail reply in which only the data object has a field, so the result key is not
 * kept. The nested bean holds the product's titles, picture, prices, origin, time, notes and link.
 */
package com.selravel.smartjilin.models;

/**
 * Daily-benefit product detail reply: {result, data:{…}}.
 */
public class SQDDailyBenefitDetailsOneModel {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The product.
     */
    public static class DataBean {
        String title;
        String short_title;
        String pic_url;
        /**
         * price and member_price are strings, so a caller compares or adds them only after
         * parsing.
         */
        String price;
        String member_price;
        String pro_from;
        /**
         * create_time is kept as the text the reply sent; no parsing happens here.
         */
        String create_time;
        String attention;
        String url;

        public String getTitle() {
            return title;
        }

        public String getShort_title() {
            return short_title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPrice() {
            return price;
        }

        public String getMember_price() {
            return member_price;
        }

        public String getPro_from() {
            return pro_from;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAttention() {
            return attention;
        }

        public String getUrl() {
            return url;
        }
    }
}
