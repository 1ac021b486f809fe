/*
 * Gson-mapped data holder for a paged JSON result. The outer object carries an int total and a
 * list of RowsBean records, and each RowsBean copies one JSON object's upper-case keys into
 * lower-case public fields through @SerializedName. Nothing here parses or validates: Gson fills
 * the fields by reflection, and callers read them either directly, since the fields are public, or
 * through the getters and setters, which touch the same storage. Instances share no state, and the
 * only ordering is that an object must be filled before it is read. A key absent from the JSON
 * leaves an int field at 0 and a String or list field at null.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShortVideoBean {

    /**
     * Copied as sent. A missing "total" key leaves 0, which cannot be told apart from an explicit
     * zero.
     */
    public int total;
    /**
     * Gson builds an ArrayList for this List-typed field. A missing key or JSON null leaves it
     * null, while [] gives an empty list, so code that iterates it must handle both cases.
     */
    public List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    /**
     * Overwrites the count only and leaves rows untouched, so the two can drift apart.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored reference rather than a copy, so changes made through the returned list
     * alter this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference as is. Null is accepted, and later getRows calls return it.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * String fields take a JSON string as is, and Gson turns a JSON number or boolean into its
         * text, so 7 becomes "7". An object or array under the key makes the whole parse throw.
         * JSON null or an absent key leaves null.
         */
        @SerializedName("NEWS_PACK_NAME")
        public String news_pack_name;
        @SerializedName("NEWS_DUTY_MAN")
        public String news_duty_man;
        @SerializedName("NEWS_FB_CODE")
        public String news_fb_code;
        /**
         * Int fields such as this accept a JSON number or a numeric string like "12". A fractional
         * value like 1.5, or a number outside the int range, makes Gson throw JsonSyntaxException
         * for the whole parse, not just this field. JSON null leaves the primitive at 0.
         */
        @SerializedName("NEWS_XG_DATE")
        public int news_xg_date;
        @SerializedName("SHORT_ORDER")
        public int short_order;
        @SerializedName("NEWS_PACK")
        public String news_pack;
        @SerializedName("NEWS_SPECIAL_ORDER")
        public int news_special_order;
        @SerializedName("NEWS_TITLE")
        public String news_title;
        /**
         * Kept as the raw string. Nothing here checks that it is non-empty or forms a valid
         * address.
         */
        @SerializedName("NEWS_VIDEO_URL")
        public String news_video_url;
        @SerializedName("NEWS_FROM")
        public int news_from;
        @SerializedName("ADVERT_YH_PICTURE")
        public String advert_yh_picture;
        @SerializedName("LB_NEWS_FLAG")
        public String lb_news_flag;
        @SerializedName("ADVERT_NEWS_PICTURE")
        public String advert_news_picture;
        @SerializedName("NEWS_CHECK")
        public String news_check;
        /**
         * Plain int with no bounds check from Gson or setSupport_num, so any int, including a
         * negative one, is stored as given.
         */
        @SerializedName("SUPPORT_NUM")
        public int support_num;
        /**
         * Stored separately from news_top_zt_name, and nothing in this class keeps the number and
         * the name consistent.
         */
        @SerializedName("NEWS_TOP_ZT")
        public int news_top_zt;
        @SerializedName("NEWS_SHOW_DAY")
        public int news_show_day;
        @SerializedName("NEWS_DATE_E")
        public int news_date_e;
        @SerializedName("NEWS_PACK_OUT")
        public String news_pack_out;
        @SerializedName("NEWS_CHECK_NAME")
        public String news_check_name;
        @SerializedName("NEWS_MARK")
        public String news_mark;
        @SerializedName("NEWS_FB_NAME")
        public String news_fb_name;
        @SerializedName("NEWS_INTERVIEW_MAN")
        public String news_interview_man;
        @SerializedName("ADVERT_YH_URL")
        public String advert_yh_url;
        /**
         * Held apart from news_type_name, with no link between them kept by this class.
         */
        @SerializedName("NEWS_TYPE")
        public int news_type;
        @SerializedName("MEMBER_ID")
        public int member_id;
        @SerializedName("NEWS_IMGTHUMB")
        public String news_imgthumb;
        @SerializedName("NEWS_OUT_IS")
        public int news_out_is;
        @SerializedName("NEWS_SHARE_IS")
        public int news_share_is;
        @SerializedName("NEWS_COMMENT_IS")
        public int news_comment_is;
        @SerializedName("NEWS_SUPPORT")
        public String news_support;
        /**
         * Primitive int, so a record whose JSON lacks NEWS_ID reads as id 0, the same as a record
         * whose id really is 0.
         */
        @SerializedName("NEWS_ID")
        public int news_id;
        @SerializedName("LB_SPECIAL_FLAG")
        public String lb_special_flag;
        @SerializedName("NEWS_IMG")
        public String news_img;
        /**
         * String, unlike the int news_id. Gson stores its text unsplit and unparsed.
         */
        @SerializedName("NEWS_IDS")
        public String news_ids;
        @SerializedName("NEWS_DATE_S")
        public int news_date_s;
        @SerializedName("NEWS_CHECK_OVER")
        public int news_check_over;
        @SerializedName("NEWS_EXAMINE_MAN")
        public String news_examine_man;
        @SerializedName("NEWS_ADDRESS_S")
        public String news_address_s;
        /**
         * Typed String, so a JSON 0 arrives as "0" and has to be compared as text, not as a
         * number.
         */
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        @SerializedName("NEWS_TOP_ZT_NAME")
        public String news_top_zt_name;
        @SerializedName("NEWS_SOURCE")
        public String news_source;
        @SerializedName("NEWS_CONTENT")
        public String news_content;
        @SerializedName("NEWS_SHOW_IS")
        public int news_show_is;
        @SerializedName("NEWS_REGION_AREA")
        public String news_region_area;
        @SerializedName("ADVERT_ID")
        public int advert_id;
        @SerializedName("NEWS_FB_DATE")
        public int news_fb_date;
        @SerializedName("NEWS_POST_ID")
        public int news_post_id;
        /**
         * Like support_num, any int value Gson or the setter supplies is kept unchanged.
         */
        @SerializedName("COLLECT_NUM")
        public int collect_num;
        @SerializedName("NEWS_SHORT_TITLE")
        public String news_short_title;
        @SerializedName("NEWS_VIEW_TIME")
        public int news_view_time;
        @SerializedName("NEWS_SUPERVISION_MAN")
        public String news_supervision_man;
        @SerializedName("NEWS_SUMMARY")
        public String news_summary;
        @SerializedName("NEWS_TONGBU")
        public int news_tongbu;
        @SerializedName("NEWS_TYPE_NAME")
        public String news_type_name;
        /**
         * Typed String, so sorting rows by this field compares text: "10" orders before "9".
         */
        @SerializedName("NEWS_ORDER")
        public String news_order;
        @SerializedName("NEWS_REGION_IDS")
        public String news_region_ids;
        @SerializedName("NEWS_UUID")
        public String news_uuid;
        @SerializedName("NEWS_RECOM")
        public int news_recom;
        @SerializedName("NEWS_VIEW")
        public int news_view;
        @SerializedName("SPECIAL_ID")
        public int special_id;
        @SerializedName("EXAMINE_BZ")
        public String examine_bz;
        @SerializedName("USER_ID")
        public int user_id;
        @SerializedName("NEWS_ADVERT_IS")
        public int news_advert_is;
        @SerializedName("NEWS_ATLAS")
        public int news_atlas;
        /**
         * Raw string. Any separators inside it are left for callers to interpret.
         */
        @SerializedName("NOT_LIKE_IDS")
        public String not_like_ids;
        @SerializedName("NEWS_NUM")
        public int news_num;
        @SerializedName("SPECIAL_PICTURE")
        public String special_picture;
        @SerializedName("SEARCH_YEAR_MONTH")
        public String search_year_month;
        @SerializedName("ADVERT_NEWS_URL")
        public String advert_news_url;
        @SerializedName("SPECIAL_NAME")
        public String special_name;
        /**
         * Takes only a scalar: a JSON array or object sent under SPECIAL_NEWS_LIST would make Gson
         * throw instead of filling this field.
         */
        @SerializedName("SPECIAL_NEWS_LIST")
        public String special_news_list;
        @SerializedName("NEWS_ID_OLD")
        public int news_id_old;
        @SerializedName("NEWS_VIEW_MULTIPLE")
        public int news_view_multiple;


        /**
         * The accessors read and write the public fields directly, with no copying, validation or
         * notification, so assigning a field and calling its setter have the same effect.
         */
        public String getNews_type_name() {
            return news_type_name;
        }

        public void setNews_type_name(String news_type_name) {
            this.news_type_name = news_type_name;
        }

        public String getNews_check_name() {
            return news_check_name;
        }

        public void setNews_check_name(String news_check_name) {
            this.news_check_name = news_check_name;
        }

        public String getNews_top_zt_name() {
            return news_top_zt_name;
        }

        public void setNews_top_zt_name(String news_top_zt_name) {
            this.news_top_zt_name = news_top_zt_name;
        }

        public String getNews_pack_name() {
            return news_pack_name;
        }

        public void setNews_pack_name(String news_pack_name) {
            this.news_pack_name = news_pack_name;
        }

        /**
         * Returns 0 both when NEWS_SHOW_DAY was 0 and when it was missing or null in the JSON.
         */
        public int getNews_show_day() {
            return news_show_day;
        }

        public void setNews_show_day(int news_show_day) {
            this.news_show_day = news_show_day;
        }

        public String getNews_pack_out() {
            return news_pack_out;
        }

        public void setNews_pack_out(String news_pack_out) {
            this.news_pack_out = news_pack_out;
        }

        public String getNews_ids() {
            return news_ids;
        }

        public void setNews_ids(String news_ids) {
            this.news_ids = news_ids;
        }

        public String getSpecial_name() {
            return special_name;
        }

        public void setSpecial_name(String special_name) {
            this.special_name = special_name;
        }

        public String getSpecial_picture() {
            return special_picture;
        }

        public void setSpecial_picture(String special_picture) {
            this.special_picture = special_picture;
        }

        public String getSpecial_news_list() {
            return special_news_list;
        }

        public void setSpecial_news_list(String special_news_list) {
            this.special_news_list = special_news_list;
        }

        public String getAdvert_yh_picture() {
            return advert_yh_picture;
        }

        public void setAdvert_yh_picture(String advert_yh_picture) {
            this.advert_yh_picture = advert_yh_picture;
        }

        public String getAdvert_yh_url() {
            return advert_yh_url;
        }

        public void setAdvert_yh_url(String advert_yh_url) {
            this.advert_yh_url = advert_yh_url;
        }

        public String getAdvert_news_picture() {
            return advert_news_picture;
        }

        public void setAdvert_news_picture(String advert_news_picture) {
            this.advert_news_picture = advert_news_picture;
        }

        public String getAdvert_news_url() {
            return advert_news_url;
        }

        public void setAdvert_news_url(String advert_news_url) {
            this.advert_news_url = advert_news_url;
        }

        public int getAdvert_id() {
            return advert_id;
        }

        public void setAdvert_id(int advert_id) {
            this.advert_id = advert_id;
        }

        public String getNot_like_ids() {
            return not_like_ids;
        }

        public void setNot_like_ids(String not_like_ids) {
            this.not_like_ids = not_like_ids;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNews_support() {
            return news_support;
        }

        public void setNews_support(String news_support) {
            this.news_support = news_support;
        }

        public int getSupport_num() {
            return support_num;
        }

        public void setSupport_num(int support_num) {
            this.support_num = support_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getShort_order() {
            return short_order;
        }

        public void setShort_order(int short_order) {
            this.short_order = short_order;
        }

        public String getSearch_year_month() {
            return search_year_month;
        }

        public void setSearch_year_month(String search_year_month) {
            this.search_year_month = search_year_month;
        }

        public String getExamine_bz() {
            return examine_bz;
        }

        public void setExamine_bz(String examine_bz) {
            this.examine_bz = examine_bz;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        /**
         * Returns news_id as stored, which is 0 for a record without NEWS_ID.
         */
        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public String getNews_region_ids() {
            return news_region_ids;
        }

        /**
         * Stores the text as given. Null or an empty string is accepted.
         */
        public void setNews_region_ids(String news_region_ids) {
            this.news_region_ids = news_region_ids;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public int getSpecial_id() {
            return special_id;
        }

        public void setSpecial_id(int special_id) {
            this.special_id = special_id;
        }

        public String getNews_short_title() {
            return news_short_title;
        }

        public void setNews_short_title(String news_short_title) {
            this.news_short_title = news_short_title;
        }

        public String getNews_pack() {
            return news_pack;
        }

        public void setNews_pack(String news_pack) {
            this.news_pack = news_pack;
        }

        public int getNews_from() {
            return news_from;
        }

        public void setNews_from(int news_from) {
            this.news_from = news_from;
        }

        public int getNews_type() {
            return news_type;
        }

        public void setNews_type(int news_type) {
            this.news_type = news_type;
        }

        public String getNews_img() {
            return news_img;
        }

        public void setNews_img(String news_img) {
            this.news_img = news_img;
        }

        public String getNews_address_s() {
            return news_address_s;
        }

        public void setNews_address_s(String news_address_s) {
            this.news_address_s = news_address_s;
        }

        public int getNews_post_id() {
            return news_post_id;
        }

        public void setNews_post_id(int news_post_id) {
            this.news_post_id = news_post_id;
        }

        public String getNews_mark() {
            return news_mark;
        }

        public void setNews_mark(String news_mark) {
            this.news_mark = news_mark;
        }

        public String getNews_summary() {
            return news_summary;
        }

        public void setNews_summary(String news_summary) {
            this.news_summary = news_summary;
        }

        public String getNews_duty_man() {
            return news_duty_man;
        }

        public void setNews_duty_man(String news_duty_man) {
            this.news_duty_man = news_duty_man;
        }

        public String getNews_source() {
            return news_source;
        }

        public void setNews_source(String news_source) {
            this.news_source = news_source;
        }

        public String getNews_content() {
            return news_content;
        }

        public void setNews_content(String news_content) {
            this.news_content = news_content;
        }

        public String getNews_fb_code() {
            return news_fb_code;
        }

        public void setNews_fb_code(String news_fb_code) {
            this.news_fb_code = news_fb_code;
        }

        public String getNews_fb_name() {
            return news_fb_name;
        }

        public void setNews_fb_name(String news_fb_name) {
            this.news_fb_name = news_fb_name;
        }

        public int getNews_top_zt() {
            return news_top_zt;
        }

        public void setNews_top_zt(int news_top_zt) {
            this.news_top_zt = news_top_zt;
        }

        public String getNews_check() {
            return news_check;
        }

        public void setNews_check(String news_check) {
            this.news_check = news_check;
        }

        public int getNews_fb_date() {
            return news_fb_date;
        }

        public void setNews_fb_date(int news_fb_date) {
            this.news_fb_date = news_fb_date;
        }

        public int getNews_xg_date() {
            return news_xg_date;
        }

        public void setNews_xg_date(int news_xg_date) {
            this.news_xg_date = news_xg_date;
        }

        public int getNews_num() {
            return news_num;
        }

        public void setNews_num(int news_num) {
            this.news_num = news_num;
        }

        public String getNews_order() {
            return news_order;
        }

        public void setNews_order(String news_order) {
            this.news_order = news_order;
        }

        public int getNews_recom() {
            return news_recom;
        }

        public void setNews_recom(int news_recom) {
            this.news_recom = news_recom;
        }

        public int getNews_atlas() {
            return news_atlas;
        }

        public void setNews_atlas(int news_atlas) {
            this.news_atlas = news_atlas;
        }

        public String getNews_imgthumb() {
            return news_imgthumb;
        }

        public void setNews_imgthumb(String news_imgthumb) {
            this.news_imgthumb = news_imgthumb;
        }

        public int getNews_tongbu() {
            return news_tongbu;
        }

        public void setNews_tongbu(int news_tongbu) {
            this.news_tongbu = news_tongbu;
        }

        public int getNews_view() {
            return news_view;
        }

        public void setNews_view(int news_view) {
            this.news_view = news_view;
        }

        public int getNews_view_time() {
            return news_view_time;
        }

        public void setNews_view_time(int news_view_time) {
            this.news_view_time = news_view_time;
        }

        public int getNews_check_over() {
            return news_check_over;
        }

        public void setNews_check_over(int news_check_over) {
            this.news_check_over = news_check_over;
        }

        public int getNews_share_is() {
            return news_share_is;
        }

        public void setNews_share_is(int news_share_is) {
            this.news_share_is = news_share_is;
        }

        public int getNews_show_is() {
            return news_show_is;
        }

        public void setNews_show_is(int news_show_is) {
            this.news_show_is = news_show_is;
        }

        public int getNews_advert_is() {
            return news_advert_is;
        }

        public void setNews_advert_is(int news_advert_is) {
            this.news_advert_is = news_advert_is;
        }

        public int getNews_comment_is() {
            return news_comment_is;
        }

        public void setNews_comment_is(int news_comment_is) {
            this.news_comment_is = news_comment_is;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public String getNews_interview_man() {
            return news_interview_man;
        }

        public void setNews_interview_man(String news_interview_man) {
            this.news_interview_man = news_interview_man;
        }

        public String getNews_supervision_man() {
            return news_supervision_man;
        }

        public void setNews_supervision_man(String news_supervision_man) {
            this.news_supervision_man = news_supervision_man;
        }

        public String getNews_examine_man() {
            return news_examine_man;
        }

        public void setNews_examine_man(String news_examine_man) {
            this.news_examine_man = news_examine_man;
        }

        /**
         * May return null when NEWS_VIDEO_URL was absent or JSON null, so callers need a null
         * check before using it.
         */
        public String getNews_video_url() {
            return news_video_url;
        }

        public void setNews_video_url(String news_video_url) {
            this.news_video_url = news_video_url;
        }

        public int getNews_view_multiple() {
            return news_view_multiple;
        }

        public void setNews_view_multiple(int news_view_multiple) {
            this.news_view_multiple = news_view_multiple;
        }

        public int getNews_out_is() {
            return news_out_is;
        }

        public void setNews_out_is(int news_out_is) {
            this.news_out_is = news_out_is;
        }

        public String getNews_uuid() {
            return news_uuid;
        }

        public void setNews_uuid(String news_uuid) {
            this.news_uuid = news_uuid;
        }

        public String getLb_special_flag() {
            return lb_special_flag;
        }

        public void setLb_special_flag(String lb_special_flag) {
            this.lb_special_flag = lb_special_flag;
        }

        public String getLb_news_flag() {
            return lb_news_flag;
        }

        public void setLb_news_flag(String lb_news_flag) {
            this.lb_news_flag = lb_news_flag;
        }

        public String getNews_region_area() {
            return news_region_area;
        }

        public void setNews_region_area(String news_region_area) {
            this.news_region_area = news_region_area;
        }

        public int getNews_id_old() {
            return news_id_old;
        }

        public void setNews_id_old(int news_id_old) {
            this.news_id_old = news_id_old;
        }

        public int getNews_special_order() {
            return news_special_order;
        }

        public void setNews_special_order(int news_special_order) {
            this.news_special_order = news_special_order;
        }

        public int getNews_date_s() {
            return news_date_s;
        }

        public void setNews_date_s(int news_date_s) {
            this.news_date_s = news_date_s;
        }

        public int getNews_date_e() {
            return news_date_e;
        }

        public void setNews_date_e(int news_date_e) {
            this.news_date_e = news_date_e;
        }

        /**
         * Reads news_check_date, which is declared after these methods. Java resolves field names
         * across the whole class body, so the order has no effect.
         */
        public int getNews_check_date() {
            return news_check_date;
        }

        public void setNews_check_date(int news_check_date) {
            this.news_check_date = news_check_date;
        }


        /**
         * Placed after the methods, yet Gson maps it like the others, since reflection finds
         * declared fields wherever they sit.
         */
        @SerializedName("NEWS_CHECK_DATE")
        public int news_check_date;
    }
}
