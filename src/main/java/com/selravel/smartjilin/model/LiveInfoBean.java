/*
 * Holds one live room's details as parsed by Gson, with each field bound to an upper-case JSON key
 * through @SerializedName, so the Java names and the JSON names can differ. Gson fills the public
 * fields directly. The getters and setters only read and write those same fields, with no checks
 * or conversion, so direct field access and accessor calls always see the same value. A key
 * missing from the JSON leaves its field at the Java default, 0 for int and null for String, so
 * callers cannot tell a missing count from a real zero.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

public class LiveInfoBean {
    @SerializedName("DIRECT_VIEW")
    public int direct_view;//观看人数
    @SerializedName("SUPPORT_TOTAL_NUM")
    public int support_total_num;//点赞的数量
    @SerializedName("COMMENT_TOTAL_NUM")
    public int comment_total_num;//评论的数量
    @SerializedName("REPORT_TOTAL_NUM")
    public int report_total_num;//举报的数量
    @SerializedName("COMMODITY_NUM")
    public int commodity_num;//商品的数量
    /**
     * The four DIRECT_ADDRESS keys are kept as separate raw strings. Nothing here picks one,
     * checks that any is present, or falls back between them, so each may be null on its own.
     */
    @SerializedName("DIRECT_ADDRESS_S")
    public String direct_address_s;
    @SerializedName("DIRECT_ID")
    public int direct_id;
    @SerializedName("DIRECT_NAME")
    public String direct_name;
    /**
     * The type is kept as the server's raw string and is not mapped to any enum, so callers
     * compare it by value.
     */
    @SerializedName("DIRECT_TYPE")
    public String direct_type;//直播类型
    @SerializedName("DIRECT_ADDRESS_B")
    public String direct_address_b;
    @SerializedName("DIRECT_ADDRESS_H")
    public String direct_address_h;
    @SerializedName("DIRECT_ADDRESS_W")
    public String direct_address_w;
    @SerializedName("DIRECT_PICTURE")
    public String direct_picture;
    /**
     * DIRECT_ORDER and DIRECT_ORDER_T are two independent ints, and neither is derived from the
     * other.
     */
    @SerializedName("DIRECT_ORDER")
    public int direct_order;
    @SerializedName("DIRECT_ORDER_T")
    public int direct_order_t;
    /**
     * The delete marker is a raw string, and no record is filtered out here based on its value.
     */
    @SerializedName("DELETE_ZT")
    public String delete_zt;
    /**
     * The start and end values are plain int fields. Gson rejects a JSON number with a fraction or
     * outside the int range and fails the whole object. Nothing here checks that start comes
     * before end.
     */
    @SerializedName("DIRECT_DATE_S")
    public int direct_date_s;
    @SerializedName("DIRECT_DATE_E")
    public int direct_date_e;
    @SerializedName("DIRECT_SHARE")
    public String direct_share;
    @SerializedName("DIRECT_CONTENT")
    public String direct_content;
    /**
     * These flags are stored as the server's strings, not booleans. Callers must compare against
     * the exact string sent, and a missing key gives null, so compare with the constant on the
     * left or check for null first.
     */
    @SerializedName("DIRECT_START_IS")
    public String direct_start_is;//是否开播
    @SerializedName("DIRECT_TJ_BTN")
    public String direct_tj_btn; //点赞按钮权限
    @SerializedName("DIRECT_GOODS_BTN")
    public String direct_goods_btn;//商品按钮权限
    @SerializedName("DIRECT_REDBOX_BTN")
    public String direct_redbox_btn;//红包按钮权限
    @SerializedName("DIRECT_OUT_IS")
    public String direct_out_is;//是否可以结束直播
    @SerializedName("DIRECT_COMMENT_IS")
    public String direct_comment_is;//是否可以评论

    /**
     * Each getter returns its field as stored. The counts are not recomputed or kept in step, so
     * setting one count never changes another.
     */
    public int getDirect_view() {
        return direct_view;
    }

    public void setDirect_view(int direct_view) {
        this.direct_view = direct_view;
    }

    public int getSupport_total_num() {
        return support_total_num;
    }

    public void setSupport_total_num(int support_total_num) {
        this.support_total_num = support_total_num;
    }

    public int getComment_total_num() {
        return comment_total_num;
    }

    public void setComment_total_num(int comment_total_num) {
        this.comment_total_num = comment_total_num;
    }

    public int getReport_total_num() {
        return report_total_num;
    }

    public void setReport_total_num(int report_total_num) {
        this.report_total_num = report_total_num;
    }

    public int getCommodity_num() {
        return commodity_num;
    }

    public void setCommodity_num(int commodity_num) {
        this.commodity_num = commodity_num;
    }

    public String getDirect_address_s() {
        return direct_address_s;
    }

    public void setDirect_address_s(String direct_address_s) {
        this.direct_address_s = direct_address_s;
    }

    public int getDirect_id() {
        return direct_id;
    }

    public void setDirect_id(int direct_id) {
        this.direct_id = direct_id;
    }

    public String getDirect_name() {
        return direct_name;
    }

    public void setDirect_name(String direct_name) {
        this.direct_name = direct_name;
    }

    public String getDirect_type() {
        return direct_type;
    }

    public void setDirect_type(String direct_type) {
        this.direct_type = direct_type;
    }

    public String getDirect_address_b() {
        return direct_address_b;
    }

    public void setDirect_address_b(String direct_address_b) {
        this.direct_address_b = direct_address_b;
    }

    public String getDirect_address_h() {
        return direct_address_h;
    }

    public void setDirect_address_h(String direct_address_h) {
        this.direct_address_h = direct_address_h;
    }

    public String getDirect_address_w() {
        return direct_address_w;
    }

    public void setDirect_address_w(String direct_address_w) {
        this.direct_address_w = direct_address_w;
    }

    public String getDirect_picture() {
        return direct_picture;
    }

    public void setDirect_picture(String direct_picture) {
        this.direct_picture = direct_picture;
    }

    public int getDirect_order() {
        return direct_order;
    }

    public void setDirect_order(int direct_order) {
        this.direct_order = direct_order;
    }

    public int getDirect_order_t() {
        return direct_order_t;
    }

    public void setDirect_order_t(int direct_order_t) {
        this.direct_order_t = direct_order_t;
    }

    public String getDelete_zt() {
        return delete_zt;
    }

    public void setDelete_zt(String delete_zt) {
        this.delete_zt = delete_zt;
    }

    public int getDirect_date_s() {
        return direct_date_s;
    }

    public void setDirect_date_s(int direct_date_s) {
        this.direct_date_s = direct_date_s;
    }

    public int getDirect_date_e() {
        return direct_date_e;
    }

    public void setDirect_date_e(int direct_date_e) {
        this.direct_date_e = direct_date_e;
    }

    public String getDirect_share() {
        return direct_share;
    }

    public void setDirect_share(String direct_share) {
        this.direct_share = direct_share;
    }

    public String getDirect_content() {
        return direct_content;
    }

    public void setDirect_content(String direct_content) {
        this.direct_content = direct_content;
    }

    /**
     * Returns null, not a default, when the JSON lacked DIRECT_START_IS, because the field is a
     * String.
     */
    public String getDirect_start_is() {
        return direct_start_is;
    }

    public void setDirect_start_is(String direct_start_is) {
        this.direct_start_is = direct_start_is;
    }

    public String getDirect_tj_btn() {
        return direct_tj_btn;
    }

    public void setDirect_tj_btn(String direct_tj_btn) {
        this.direct_tj_btn = direct_tj_btn;
    }

    public String getDirect_goods_btn() {
        return direct_goods_btn;
    }

    public void setDirect_goods_btn(String direct_goods_btn) {
        this.direct_goods_btn = direct_goods_btn;
    }

    public String getDirect_redbox_btn() {
        return direct_redbox_btn;
    }

    public void setDirect_redbox_btn(String direct_redbox_btn) {
        this.direct_redbox_btn = direct_redbox_btn;
    }

    public String getDirect_out_is() {
        return direct_out_is;
    }

    public void setDirect_out_is(String direct_out_is) {
        this.direct_out_is = direct_out_is;
    }

    public String getDirect_comment_is() {
        return direct_comment_is;
    }

    /**
     * Replaces the stored comment flag without validation, and any string, including null, is
     * accepted.
     */
    public void setDirect_comment_is(String direct_comment_is) {
        this.direct_comment_is = direct_comment_is;
    }
}
