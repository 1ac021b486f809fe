/*
 * Holds one news record decoded from JSON by Gson. Each public field is bound by @SerializedName
 * to an upper-case key, so the Java names differ from the names on the wire. Gson creates the
 * object through the implicit no-argument constructor and then writes the fields by reflection, so
 * the getters and setters take no part in parsing. Fields and accessors are two routes to the same
 * mutable state, with no checks or copies between them. toString renders every field on one line
 * in declaration order.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no equals or hashCode, so two records with identical values are still distinct objects
 * to any collection that compares them.
 */
public class NewsInfoBean {

    /**
     * The annotation string, not the field name, is the JSON key Gson looks for. Renaming the
     * field keeps parsing intact, while editing the string makes the field miss its value. A key
     * absent from the input leaves a String field null.
     */
    @SerializedName("NEWS_TYPE_NAME")
    public String news_type_name;
    @SerializedName("NEWS_CHECK_NAME")
    public String news_check_name;
    @SerializedName("NEWS_TOP_ZT_NAME")
    public String news_top_zt_name;
    @SerializedName("NEWS_PACK_NAME")
    public String news_pack_name;
    @SerializedName("SPECIAL_NAME")
    public String special_name;
    @SerializedName("SPECIAL_PICTURE")
    public String special_picture;
    /**
     * SPECIAL_NEWS_LIST is typed String, so only a string value fits. A JSON array under that key
     * makes Gson throw instead of reading it as a list.
     */
    @SerializedName("SPECIAL_NEWS_LIST")
    public String special_news_list;
    @SerializedName("ADVERT_YH_PICTURE")
    public String advert_yh_picture;
    @SerializedName("ADVERT_YH_URL")
    public String advert_yh_url;
    @SerializedName("ADVERT_NEWS_PICTURE")
    public String advert_news_picture;
    @SerializedName("ADVERT_NEWS_URL")
    public String advert_news_url;
    /**
     * For int fields a missing key leaves 0, which cannot be told apart from a sent 0. A
     * fractional number, a non-numeric string or a value beyond the int range makes Gson throw
     * instead of returning a record.
     */
    @SerializedName("NEWS_ID")
    public int news_id;
    @SerializedName("NEWS_REGION_IDS")
    public String news_region_ids;
    @SerializedName("NEWS_TITLE")
    public String news_title;
    /**
     * Like news_id, SPECIAL_ID is an int whose absence reads as 0.
     */
    @SerializedName("SPECIAL_ID")
    public int special_id;
    @SerializedName("NEWS_SHORT_TITLE")
    public String news_short_title;
    @SerializedName("NEWS_PACK")
    public String news_pack;
    @SerializedName("NEWS_FROM")
    public int news_from;
    /**
     * String fields also accept a bare JSON number or boolean, which Gson stores as its text, e.g.
     * 3 becomes "3".
     */
    @SerializedName("NEWS_TYPE")
    public String news_type;
    @SerializedName("NEWS_IMG")
    public String news_img;
    @SerializedName("NEWS_ADDRESS_S")
    public String news_address_s;
    @SerializedName("NEWS_POST_ID")
    public int news_post_id;
    @SerializedName("NEWS_MARK")
    public String news_mark;
    @SerializedName("NEWS_SUMMARY")
    public String news_summary;
    @SerializedName("NEWS_DUTY_MAN")
    public String news_duty_man;
    @SerializedName("NEWS_SOURCE")
    public String news_source;
    /**
     * NEWS_CONTENT is held in one String of whatever size the JSON carries. It is also part of
     * toString, so that output grows with it.
     */
    @SerializedName("NEWS_CONTENT")
    public String news_content;
    @SerializedName("NEWS_FB_CODE")
    public String news_fb_code;
    @SerializedName("NEWS_FB_NAME")
    public String news_fb_name;
    /**
     * NEWS_TOP_ZT is an int while NEWS_TOP_ZT_NAME, declared earlier, is a separate String. Gson
     * fills each from its own key, and nothing here keeps them consistent.
     */
    @SerializedName("NEWS_TOP_ZT")
    public int news_top_zt;
    @SerializedName("NEWS_CHECK")
    public String news_check;
    /**
     * Kept as a plain int with no conversion in this class. A number above 2147483647 does not fit
     * and fails the whole parse.
     */
    @SerializedName("NEWS_FB_DATE")
    public int news_fb_date;
    @SerializedName("NEWS_XG_DATE")
    public int news_xg_date;
    @SerializedName("NEWS_NUM")
    public int news_num;
    @SerializedName("NEWS_ORDER")
    public String news_order;
    @SerializedName("NEWS_RECOM")
    public int news_recom;
    @SerializedName("NEWS_ATLAS")
    public int news_atlas;
    @SerializedName("NEWS_IMGTHUMB")
    public String news_imgthumb;
    @SerializedName("NEWS_TONGBU")
    public int news_tongbu;
    @SerializedName("NEWS_VIEW")
    public int news_view;
    @SerializedName("NEWS_VIEW_TIME")
    public int news_view_time;
    @SerializedName("NEWS_CHECK_OVER")
    public int news_check_over;
    /**
     * These int flags carry whatever number is sent; nothing here limits them to particular
     * values.
     */
    @SerializedName("NEWS_SHARE_IS")
    public int news_share_is;
    @SerializedName("NEWS_SHOW_IS")
    public int news_show_is;
    @SerializedName("NEWS_ADVERT_IS")
    public int news_advert_is;
    @SerializedName("NEWS_COMMENT_IS")
    public int news_comment_is;
    /**
     * DELETE_ZT is a String here and in the search and type row beans, so a numeric JSON value
     * arrives as its text.
     */
    @SerializedName("DELETE_ZT")
    public String delete_zt;
    @SerializedName("NEWS_INTERVIEW_MAN")
    public String news_interview_man;
    @SerializedName("NEWS_SUPERVISION_MAN")
    public String news_supervision_man;
    @SerializedName("NEWS_EXAMINE_MAN")
    public String news_examine_man;
    /**
     * Last mapped field; toString ends with it, so a new field must also be added there to appear
     * in the output.
     */
    @SerializedName("NEWS_VIDEO_URL")
    public String news_video_url;

    /**
     * Each getter returns the field as stored and each setter assigns without validation, so null
     * and any int are accepted. The public fields let callers bypass these methods and still see
     * the same value.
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

    /**
     * Returns 0 when the JSON had no NEWS_ID, since the int default stays in place.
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

    public void setNews_region_ids(String news_region_ids) {
        this.news_region_ids = news_region_ids;
    }

    /**
     * Returns null, not an empty string, when NEWS_TITLE was absent, so code that displays it must
     * handle null.
     */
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

    /**
     * Returns the int from NEWS_FROM. A JSON string such as "5" would also have parsed into it,
     * since Gson reads quoted digits for int fields.
     */
    public int getNews_from() {
        return news_from;
    }

    public void setNews_from(int news_from) {
        this.news_from = news_from;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    /**
     * Returns the stored image string as is; this class does not resolve or check it as a path or
     * URL.
     */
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

    /**
     * Returns the content string exactly as decoded; this class neither trims nor escapes it.
     */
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

    /**
     * Returns the raw int; no conversion of it happens in this class.
     */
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

    /**
     * news_order is a String, unlike the neighbouring ints, so order values arrive as text.
     * Sorting them as strings puts "10" before "9".
     */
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

    /**
     * Independent of news_img: this class derives neither from the other, so either may be null
     * while the other is set.
     */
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

    /**
     * Returns the int as decoded; changing it through setNews_view affects only this object.
     */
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

    /**
     * The *_is accessors pass ints through unchanged; no boolean conversion is done here.
     */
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

    /**
     * Returns the text value of DELETE_ZT, or null if the key was absent.
     */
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
     * Last accessor pair; like the rest, it touches nothing beyond its own field.
     */
    public String getNews_video_url() {
        return news_video_url;
    }

    public void setNews_video_url(String news_video_url) {
        this.news_video_url = news_video_url;
    }

    /**
     * Joins all fields by string concatenation in declaration order, using the Java names rather
     * than the JSON keys, e.g. news_title='text' for NEWS_TITLE.
     */
    @Override
    public String toString() {
        // A null String prints inside its quotes as news_title='null', so the output cannot tell
        // null from the text null. Ints print bare, as news_id=0 for a record without NEWS_ID.
        return "NewsInfoBean{" +
                "news_type_name='" + news_type_name + '\'' +
                ", news_check_name='" + news_check_name + '\'' +
                ", news_top_zt_name='" + news_top_zt_name + '\'' +
                ", news_pack_name='" + news_pack_name + '\'' +
                ", special_name='" + special_name + '\'' +
                ", special_picture='" + special_picture + '\'' +
                ", special_news_list='" + special_news_list + '\'' +
                ", advert_yh_picture='" + advert_yh_picture + '\'' +
                ", advert_yh_url='" + advert_yh_url + '\'' +
                ", advert_news_picture='" + advert_news_picture + '\'' +
                ", advert_news_url='" + advert_news_url + '\'' +
                ", news_id=" + news_id +
                ", news_region_ids='" + news_region_ids + '\'' +
                ", news_title='" + news_title + '\'' +
                ", special_id=" + special_id +
                ", news_short_title='" + news_short_title + '\'' +
                ", news_pack='" + news_pack + '\'' +
                ", news_from=" + news_from +
                ", news_type='" + news_type + '\'' +
                ", news_img='" + news_img + '\'' +
                ", news_address_s='" + news_address_s + '\'' +
                ", news_post_id=" + news_post_id +
                ", news_mark='" + news_mark + '\'' +
                ", news_summary='" + news_summary + '\'' +
                ", news_duty_man='" + news_duty_man + '\'' +
                ", news_source='" + news_source + '\'' +
                ", news_content='" + news_content + '\'' +
                ", news_fb_code='" + news_fb_code + '\'' +
                ", news_fb_name='" + news_fb_name + '\'' +
                ", news_top_zt=" + news_top_zt +
                ", news_check='" + news_check + '\'' +
                ", news_fb_date=" + news_fb_date +
                ", news_xg_date=" + news_xg_date +
                ", news_num=" + news_num +
                ", news_order=" + news_order +
                ", news_recom=" + news_recom +
                ", news_atlas=" + news_atlas +
                ", news_imgthumb='" + news_imgthumb + '\'' +
                ", news_tongbu=" + news_tongbu +
                ", news_view=" + news_view +
                ", news_view_time=" + news_view_time +
                ", news_check_over=" + news_check_over +
                ", news_share_is=" + news_share_is +
                ", news_show_is=" + news_show_is +
                ", news_advert_is=" + news_advert_is +
                ", news_comment_is=" + news_comment_is +
                ", delete_zt='" + delete_zt + '\'' +
                ", news_interview_man='" + news_interview_man + '\'' +
                ", news_supervision_man='" + news_supervision_man + '\'' +
                ", news_examine_man='" + news_examine_man + '\'' +
                ", news_video_url='" + news_video_url + '\'' +
                '}';
    }
}
