/*
 * Holds a list of records plus a separate count: NewsBean keeps a list of RowsBean rows and an int
 * total, and each RowsBean carries a flat set of public String and int fields and may also hold a
 * list of SPECIALNEWSLISTBean entries. Those entries repeat most of the same fields but hold
 * SPECIAL_NEWS_LIST as a plain String, so nesting stops one level down. Values go in by writing
 * the public fields directly or through the setters, which store exactly what they are given, and
 * come out through the getters or the two toString methods. No call has to come before another;
 * the only value with a guard is the outer row list, which getRows turns from null into an empty
 * list. All three classes implement Serializable, so a NewsBean with its rows and their nested
 * entries can go through Java serialization as one object graph, subject to the rules noted on
 * RowsBean.
 */
package com.selravel.smartjilin.model;

import com.wulaquan.modulediff.Util.BaseBen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer container. It declares no serialVersionUID, so Java computes one from the class's shape;
 * adding, removing or retyping a member changes that id, and bytes written by an earlier build
 * then fail to read back with an InvalidClassException.
 */
public class NewsBean implements Serializable{
    /**
     * Starts as an empty ArrayList, so getRows on a newly constructed object returns a mutable
     * list that callers can add to straight away. setRows replaces this reference and may replace
     * it with null.
     */
    private List<RowsBean> rows = new ArrayList<>();
    /**
     * Kept apart from rows: nothing here sets it from rows.size() or checks it against that size,
     * so a bean can hold total 40 with 10 rows, or total 0 with 5 rows. Being public, it can also
     * be written without going through setTotal, with the same effect.
     */
    public int total;

    /**
     * Returns 0 until something is assigned, because an int field defaults to 0, so a 0 here can't
     * tell an unset count from a real count of zero.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Accepts any int, negatives included; no range is enforced and rows is left untouched.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show through getRows, and the reverse. Returning this lets calls chain, as in new
     * NewsBean().setRows(list).getRows(). Passing null is allowed; the null case is handled only
     * on the read side.
     */
    public NewsBean setRows(List<RowsBean> rows) {
        this.rows = rows;
        return this;

    }

    /**
     * Never returns null. When rows is null it returns Collections.emptyList(), which is
     * immutable, so calling add on that result throws UnsupportedOperationException. Otherwise it
     * returns the stored list itself, and edits made through it go straight into this object. Code
     * that fills rows through this getter should therefore call setRows with a real list after any
     * setRows(null).
     */
    public  List<RowsBean> getRows() {

        // The explicit <RowsBean> type argument fixes the empty list's element type, so both
        // branches of the conditional are List<RowsBean> whatever inference the language level
        // applies.
        return rows==null?Collections.<RowsBean>emptyList():rows;
    }

    /**
     * One element of the outer list. It extends BaseBen, whose members are not shown here, so
     * whatever BaseBen declares is inherited on top of these fields. Under Java serialization, if
     * BaseBen is not itself Serializable, its fields are not written, and it needs an accessible
     * no-argument constructor for reading back. Like the outer class, it declares no
     * serialVersionUID.
     */
    public static class RowsBean extends BaseBen implements Serializable{
        /**
         * Every field here is public and also has a plain accessor pair, so reading or writing the
         * field directly and going through the accessor give identical results. int fields start
         * at 0 and String fields start at null until assigned.
         */
        public int ADVERT_ID;
        /**
         * Held as a String, while NEWS_ADVERT_IS below is an int, so comparing the two needs an
         * explicit conversion.
         */
        public String ADVERT_IS;
        public String ADVERT_NEWS_PICTURE;
        public String ADVERT_NEWS_URL;
        public String ADVERT_YH_PICTURE;
        public String ADVERT_YH_URL;
        public String DELETE_ZT;
        public String NEWS_ADDRESS_S;
        public int NEWS_ADVERT_IS;
        public int NEWS_ATLAS;
        public String NEWS_CHECK;
        public String NEWS_CHECK_NAME;
        public int NEWS_CHECK_OVER;
        public int NEWS_COMMENT_IS;
        public String NEWS_CONTENT;
        public String NEWS_DUTY_MAN;
        public String NEWS_EXAMINE_MAN;
        public String NEWS_FB_CODE;
        /**
         * An int, limited to −2147483648 through 2147483647; the same range applies to
         * NEWS_XG_DATE and NEWS_VIEW_TIME, and this class performs no conversion on any of them.
         */
        public int NEWS_FB_DATE;
        public String NEWS_FB_NAME;
        public int NEWS_FROM;
        public int NEWS_ID;
        public String NEWS_IMG;
        public String NEWS_IMGTHUMB;
        public String NEWS_INTERVIEW_MAN;
        public String NEWS_MARK;
        public int NEWS_NUM;
        /**
         * A String even though most numeric-looking fields here are int; toString prints it
         * without the quotes used for the other Strings.
         */
        public String NEWS_ORDER;
        public int NEWS_OUT_IS;
        public String NEWS_PACK;
        public String NEWS_PACK_NAME;
        public int NEWS_POST_ID;
        public int NEWS_RECOM;
        public String NEWS_REGION_IDS;
        public int NEWS_SHARE_IS;
        public String NEWS_SHORT_TITLE;
        public int NEWS_SHOW_IS;
        public String NEWS_SOURCE;
        public String NEWS_SUMMARY;
        public String NEWS_SUPERVISION_MAN;
        public int NEWS_SUPPORT;
        public String NEWS_TITLE;
        public int NEWS_TONGBU;
        public int NEWS_TOP_ZT;
        public String NEWS_TOP_ZT_NAME;
        public String NEWS_TYPE;
        public String NEWS_TYPE_NAME;
        public String NEWS_VIDEO_URL;
        public int NEWS_VIEW;
        public int NEWS_VIEW_TIME;
        public int NEWS_XG_DATE;
        public int SPECIAL_ID;
        public String SPECIAL_NAME;
        /**
         * Each element is a SPECIALNEWSLISTBean, whose own SPECIAL_NEWS_LIST is a String, so this
         * list is the deepest level of nesting. It starts null, not empty.
         */
        public List<SPECIALNEWSLISTBean> SPECIAL_NEWS_LIST;
        public String SPECIAL_PICTURE;
        /**
         * Present only on RowsBean. SPECIALNEWSLISTBean has no SPECIAL_URL, ADVERT_ID, ADVERT_IS,
         * NEWS_OUT_IS or NEWS_SUPPORT field, so code that copies a nested entry into a row leaves
         * those five at their defaults.
         */
        public String SPECIAL_URL;

        /**
         * Returns 0 both for a row where the value was never set and for a real 0; nothing here
         * records whether the field was assigned.
         */
        public int getADVERT_ID() {
            return ADVERT_ID;
        }

        /**
         * Writing the public field directly has the same effect, and no other field reacts to the
         * change.
         */
        public void setADVERT_ID(int ADVERT_ID) {
            this.ADVERT_ID = ADVERT_ID;
        }

        /**
         * Not included in toString output, so logs of a row never show this value; read it through
         * this getter or the field.
         */
        public int getNEWS_SUPPORT() {
            return NEWS_SUPPORT;
        }

        public void setNEWS_SUPPORT(int NEWS_SUPPORT) {
            this.NEWS_SUPPORT = NEWS_SUPPORT;
        }

        /**
         * Also not included in toString output.
         */
        public int getNEWS_OUT_IS() {
            return NEWS_OUT_IS;
        }

        public void setNEWS_OUT_IS(int NEWS_OUT_IS) {
            this.NEWS_OUT_IS = NEWS_OUT_IS;
        }

        /**
         * Because nested entries lack this field, code that handles both bean types can read it
         * only from RowsBean.
         */
        public String getSPECIAL_URL() {
            return SPECIAL_URL;
        }

        public void setSPECIAL_URL(String SPECIAL_URL) {
            this.SPECIAL_URL = SPECIAL_URL;
        }

        public String getNEWS_TYPE_NAME() {
            return NEWS_TYPE_NAME;
        }

        public void setNEWS_TYPE_NAME(String NEWS_TYPE_NAME) {
            this.NEWS_TYPE_NAME = NEWS_TYPE_NAME;
        }

        public String getNEWS_CHECK_NAME() {
            return NEWS_CHECK_NAME;
        }

        public void setNEWS_CHECK_NAME(String NEWS_CHECK_NAME) {
            this.NEWS_CHECK_NAME = NEWS_CHECK_NAME;
        }

        public String getNEWS_TOP_ZT_NAME() {
            return NEWS_TOP_ZT_NAME;
        }

        public void setNEWS_TOP_ZT_NAME(String NEWS_TOP_ZT_NAME) {
            this.NEWS_TOP_ZT_NAME = NEWS_TOP_ZT_NAME;
        }

        public String getNEWS_PACK_NAME() {
            return NEWS_PACK_NAME;
        }

        public void setNEWS_PACK_NAME(String NEWS_PACK_NAME) {
            this.NEWS_PACK_NAME = NEWS_PACK_NAME;
        }

        public String getSPECIAL_NAME() {
            return SPECIAL_NAME;
        }

        public void setSPECIAL_NAME(String SPECIAL_NAME) {
            this.SPECIAL_NAME = SPECIAL_NAME;
        }

        public String getSPECIAL_PICTURE() {
            return SPECIAL_PICTURE;
        }

        public void setSPECIAL_PICTURE(String SPECIAL_PICTURE) {
            this.SPECIAL_PICTURE = SPECIAL_PICTURE;
        }

        /**
         * Returns the stored reference as it is, so the result is null until a list has been set.
         * Unlike getRows on the outer class, there is no substitution of an empty list, so callers
         * must check for null before iterating.
         */
        public List<SPECIALNEWSLISTBean> getSPECIAL_NEWS_LIST() {
            return SPECIAL_NEWS_LIST;
        }

        /**
         * Keeps the caller's list rather than a copy, so later additions the caller makes appear
         * here; null is accepted and later returned as null.
         */
        public void setSPECIAL_NEWS_LIST(List<SPECIALNEWSLISTBean> SPECIAL_NEWS_LIST) {
            this.SPECIAL_NEWS_LIST = SPECIAL_NEWS_LIST;
        }

        public String getADVERT_YH_PICTURE() {
            return ADVERT_YH_PICTURE;
        }

        public void setADVERT_YH_PICTURE(String ADVERT_YH_PICTURE) {
            this.ADVERT_YH_PICTURE = ADVERT_YH_PICTURE;
        }

        public String getADVERT_YH_URL() {
            return ADVERT_YH_URL;
        }

        public void setADVERT_YH_URL(String ADVERT_YH_URL) {
            this.ADVERT_YH_URL = ADVERT_YH_URL;
        }

        public String getADVERT_NEWS_PICTURE() {
            return ADVERT_NEWS_PICTURE;
        }

        public void setADVERT_NEWS_PICTURE(String ADVERT_NEWS_PICTURE) {
            this.ADVERT_NEWS_PICTURE = ADVERT_NEWS_PICTURE;
        }

        public String getADVERT_NEWS_URL() {
            return ADVERT_NEWS_URL;
        }

        public void setADVERT_NEWS_URL(String ADVERT_NEWS_URL) {
            this.ADVERT_NEWS_URL = ADVERT_NEWS_URL;
        }

        /**
         * A String, so compare it with equals rather than ==, because == compares references and
         * two equal texts can be different objects.
         */
        public String getADVERT_IS() {
            return ADVERT_IS;
        }

        public void setADVERT_IS(String ADVERT_IS) {
            this.ADVERT_IS = ADVERT_IS;
        }

        /**
         * An int that defaults to 0, so a row built without this value reads as id 0.
         */
        public int getNEWS_ID() {
            return NEWS_ID;
        }

        public void setNEWS_ID(int NEWS_ID) {
            this.NEWS_ID = NEWS_ID;
        }

        /**
         * Held as one String; nothing in this class splits or parses it, so any list structure
         * inside it is left to the caller.
         */
        public String getNEWS_REGION_IDS() {
            return NEWS_REGION_IDS;
        }

        public void setNEWS_REGION_IDS(String NEWS_REGION_IDS) {
            this.NEWS_REGION_IDS = NEWS_REGION_IDS;
        }

        public String getNEWS_TITLE() {
            return NEWS_TITLE;
        }

        public void setNEWS_TITLE(String NEWS_TITLE) {
            this.NEWS_TITLE = NEWS_TITLE;
        }

        public int getSPECIAL_ID() {
            return SPECIAL_ID;
        }

        public void setSPECIAL_ID(int SPECIAL_ID) {
            this.SPECIAL_ID = SPECIAL_ID;
        }

        public String getNEWS_SHORT_TITLE() {
            return NEWS_SHORT_TITLE;
        }

        public void setNEWS_SHORT_TITLE(String NEWS_SHORT_TITLE) {
            this.NEWS_SHORT_TITLE = NEWS_SHORT_TITLE;
        }

        public String getNEWS_PACK() {
            return NEWS_PACK;
        }

        public void setNEWS_PACK(String NEWS_PACK) {
            this.NEWS_PACK = NEWS_PACK;
        }

        public int getNEWS_FROM() {
            return NEWS_FROM;
        }

        public void setNEWS_FROM(int NEWS_FROM) {
            this.NEWS_FROM = NEWS_FROM;
        }

        public String getNEWS_TYPE() {
            return NEWS_TYPE;
        }

        public void setNEWS_TYPE(String NEWS_TYPE) {
            this.NEWS_TYPE = NEWS_TYPE;
        }

        public String getNEWS_IMG() {
            return NEWS_IMG;
        }

        public void setNEWS_IMG(String NEWS_IMG) {
            this.NEWS_IMG = NEWS_IMG;
        }

        public String getNEWS_ADDRESS_S() {
            return NEWS_ADDRESS_S;
        }

        public void setNEWS_ADDRESS_S(String NEWS_ADDRESS_S) {
            this.NEWS_ADDRESS_S = NEWS_ADDRESS_S;
        }

        public int getNEWS_POST_ID() {
            return NEWS_POST_ID;
        }

        public void setNEWS_POST_ID(int NEWS_POST_ID) {
            this.NEWS_POST_ID = NEWS_POST_ID;
        }

        public String getNEWS_MARK() {
            return NEWS_MARK;
        }

        public void setNEWS_MARK(String NEWS_MARK) {
            this.NEWS_MARK = NEWS_MARK;
        }

        public String getNEWS_SUMMARY() {
            return NEWS_SUMMARY;
        }

        public void setNEWS_SUMMARY(String NEWS_SUMMARY) {
            this.NEWS_SUMMARY = NEWS_SUMMARY;
        }

        public String getNEWS_DUTY_MAN() {
            return NEWS_DUTY_MAN;
        }

        public void setNEWS_DUTY_MAN(String NEWS_DUTY_MAN) {
            this.NEWS_DUTY_MAN = NEWS_DUTY_MAN;
        }

        public String getNEWS_SOURCE() {
            return NEWS_SOURCE;
        }

        public void setNEWS_SOURCE(String NEWS_SOURCE) {
            this.NEWS_SOURCE = NEWS_SOURCE;
        }

        /**
         * Returned exactly as stored. toString also prints this value in full, so a logged row
         * carries the whole text.
         */
        public String getNEWS_CONTENT() {
            return NEWS_CONTENT;
        }

        public void setNEWS_CONTENT(String NEWS_CONTENT) {
            this.NEWS_CONTENT = NEWS_CONTENT;
        }

        public String getNEWS_FB_CODE() {
            return NEWS_FB_CODE;
        }

        public void setNEWS_FB_CODE(String NEWS_FB_CODE) {
            this.NEWS_FB_CODE = NEWS_FB_CODE;
        }

        public String getNEWS_FB_NAME() {
            return NEWS_FB_NAME;
        }

        public void setNEWS_FB_NAME(String NEWS_FB_NAME) {
            this.NEWS_FB_NAME = NEWS_FB_NAME;
        }

        public int getNEWS_TOP_ZT() {
            return NEWS_TOP_ZT;
        }

        public void setNEWS_TOP_ZT(int NEWS_TOP_ZT) {
            this.NEWS_TOP_ZT = NEWS_TOP_ZT;
        }

        public String getNEWS_CHECK() {
            return NEWS_CHECK;
        }

        public void setNEWS_CHECK(String NEWS_CHECK) {
            this.NEWS_CHECK = NEWS_CHECK;
        }

        /**
         * The int range here is −2147483648 through 2147483647; a larger number can't be stored in
         * this field without changing its type.
         */
        public int getNEWS_FB_DATE() {
            return NEWS_FB_DATE;
        }

        public void setNEWS_FB_DATE(int NEWS_FB_DATE) {
            this.NEWS_FB_DATE = NEWS_FB_DATE;
        }

        public int getNEWS_XG_DATE() {
            return NEWS_XG_DATE;
        }

        public void setNEWS_XG_DATE(int NEWS_XG_DATE) {
            this.NEWS_XG_DATE = NEWS_XG_DATE;
        }

        public int getNEWS_NUM() {
            return NEWS_NUM;
        }

        public void setNEWS_NUM(int NEWS_NUM) {
            this.NEWS_NUM = NEWS_NUM;
        }

        /**
         * If rows are ever sorted on this String, comparison is lexicographic, so "10" comes
         * before "9" unless the text is converted to a number first.
         */
        public String getNEWS_ORDER() {
            return NEWS_ORDER;
        }

        public void setNEWS_ORDER(String NEWS_ORDER) {
            this.NEWS_ORDER = NEWS_ORDER;
        }

        public int getNEWS_RECOM() {
            return NEWS_RECOM;
        }

        public void setNEWS_RECOM(int NEWS_RECOM) {
            this.NEWS_RECOM = NEWS_RECOM;
        }

        public int getNEWS_ATLAS() {
            return NEWS_ATLAS;
        }

        public void setNEWS_ATLAS(int NEWS_ATLAS) {
            this.NEWS_ATLAS = NEWS_ATLAS;
        }

        public String getNEWS_IMGTHUMB() {
            return NEWS_IMGTHUMB;
        }

        public void setNEWS_IMGTHUMB(String NEWS_IMGTHUMB) {
            this.NEWS_IMGTHUMB = NEWS_IMGTHUMB;
        }

        public int getNEWS_TONGBU() {
            return NEWS_TONGBU;
        }

        public void setNEWS_TONGBU(int NEWS_TONGBU) {
            this.NEWS_TONGBU = NEWS_TONGBU;
        }

        /**
         * An int, so arithmetic on it wraps past 2147483647 to −2147483648 rather than failing.
         */
        public int getNEWS_VIEW() {
            return NEWS_VIEW;
        }

        public void setNEWS_VIEW(int NEWS_VIEW) {
            this.NEWS_VIEW = NEWS_VIEW;
        }

        public int getNEWS_VIEW_TIME() {
            return NEWS_VIEW_TIME;
        }

        public void setNEWS_VIEW_TIME(int NEWS_VIEW_TIME) {
            this.NEWS_VIEW_TIME = NEWS_VIEW_TIME;
        }

        public int getNEWS_CHECK_OVER() {
            return NEWS_CHECK_OVER;
        }

        public void setNEWS_CHECK_OVER(int NEWS_CHECK_OVER) {
            this.NEWS_CHECK_OVER = NEWS_CHECK_OVER;
        }

        public int getNEWS_SHARE_IS() {
            return NEWS_SHARE_IS;
        }

        public void setNEWS_SHARE_IS(int NEWS_SHARE_IS) {
            this.NEWS_SHARE_IS = NEWS_SHARE_IS;
        }

        public int getNEWS_SHOW_IS() {
            return NEWS_SHOW_IS;
        }

        public void setNEWS_SHOW_IS(int NEWS_SHOW_IS) {
            this.NEWS_SHOW_IS = NEWS_SHOW_IS;
        }

        public int getNEWS_ADVERT_IS() {
            return NEWS_ADVERT_IS;
        }

        public void setNEWS_ADVERT_IS(int NEWS_ADVERT_IS) {
            this.NEWS_ADVERT_IS = NEWS_ADVERT_IS;
        }

        public int getNEWS_COMMENT_IS() {
            return NEWS_COMMENT_IS;
        }

        public void setNEWS_COMMENT_IS(int NEWS_COMMENT_IS) {
            this.NEWS_COMMENT_IS = NEWS_COMMENT_IS;
        }

        /**
         * A String, unlike the int flags NEWS_SHOW_IS and NEWS_SHARE_IS, so its accepted values
         * aren't bounded by the type.
         */
        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getNEWS_INTERVIEW_MAN() {
            return NEWS_INTERVIEW_MAN;
        }

        public void setNEWS_INTERVIEW_MAN(String NEWS_INTERVIEW_MAN) {
            this.NEWS_INTERVIEW_MAN = NEWS_INTERVIEW_MAN;
        }

        public String getNEWS_SUPERVISION_MAN() {
            return NEWS_SUPERVISION_MAN;
        }

        public void setNEWS_SUPERVISION_MAN(String NEWS_SUPERVISION_MAN) {
            this.NEWS_SUPERVISION_MAN = NEWS_SUPERVISION_MAN;
        }

        public String getNEWS_EXAMINE_MAN() {
            return NEWS_EXAMINE_MAN;
        }

        public void setNEWS_EXAMINE_MAN(String NEWS_EXAMINE_MAN) {
            this.NEWS_EXAMINE_MAN = NEWS_EXAMINE_MAN;
        }

        /**
         * Stored and returned as plain text; nothing here checks its form.
         */
        public String getNEWS_VIDEO_URL() {
            return NEWS_VIDEO_URL;
        }

        public void setNEWS_VIDEO_URL(String NEWS_VIDEO_URL) {
            this.NEWS_VIDEO_URL = NEWS_VIDEO_URL;
        }


        /**
         * Builds one line by joining fields in a fixed order. ADVERT_ID, ADVERT_IS, NEWS_SUPPORT
         * and NEWS_OUT_IS are not printed, so to tell rows apart, compare the fields themselves
         * rather than this text. Nothing from BaseBen appears either, since super.toString() is
         * not called. SPECIAL_NEWS_LIST is rendered through List.toString, which calls
         * SPECIALNEWSLISTBean.toString on each element, so a row with three nested entries prints
         * all three in full inside square brackets, and a null list prints as null.
         */
        @Override
        public String toString() {
            // Each String is wrapped in single quotes by appending the text ' and the char '\''.
            // That char joins as text rather than as a number, because the left operand is already
            // a String. A null String therefore prints as 'null', which can't be told from the
            // four-letter text null.
            return "RowsBean{" +
                    "NEWS_TYPE_NAME='" + NEWS_TYPE_NAME + '\'' +
                    ", NEWS_CHECK_NAME='" + NEWS_CHECK_NAME + '\'' +
                    ", NEWS_TOP_ZT_NAME='" + NEWS_TOP_ZT_NAME + '\'' +
                    ", NEWS_PACK_NAME='" + NEWS_PACK_NAME + '\'' +
                    ", SPECIAL_NAME='" + SPECIAL_NAME + '\'' +
                    ", SPECIAL_PICTURE='" + SPECIAL_PICTURE + '\'' +
                    ", SPECIAL_URL='" + SPECIAL_URL + '\'' +
                    ", SPECIAL_NEWS_LIST=" + SPECIAL_NEWS_LIST +
                    ", ADVERT_YH_PICTURE='" + ADVERT_YH_PICTURE + '\'' +
                    ", ADVERT_YH_URL='" + ADVERT_YH_URL + '\'' +
                    ", ADVERT_NEWS_PICTURE='" + ADVERT_NEWS_PICTURE + '\'' +
                    ", ADVERT_NEWS_URL='" + ADVERT_NEWS_URL + '\'' +
                    ", NEWS_ID=" + NEWS_ID +
                    ", NEWS_REGION_IDS='" + NEWS_REGION_IDS + '\'' +
                    ", NEWS_TITLE='" + NEWS_TITLE + '\'' +
                    ", SPECIAL_ID=" + SPECIAL_ID +
                    ", NEWS_SHORT_TITLE='" + NEWS_SHORT_TITLE + '\'' +
                    ", NEWS_PACK='" + NEWS_PACK + '\'' +
                    ", NEWS_FROM=" + NEWS_FROM +
                    ", NEWS_TYPE='" + NEWS_TYPE + '\'' +
                    ", NEWS_IMG='" + NEWS_IMG + '\'' +
                    ", NEWS_ADDRESS_S='" + NEWS_ADDRESS_S + '\'' +
                    ", NEWS_POST_ID=" + NEWS_POST_ID +
                    ", NEWS_MARK='" + NEWS_MARK + '\'' +
                    ", NEWS_SUMMARY='" + NEWS_SUMMARY + '\'' +
                    ", NEWS_DUTY_MAN='" + NEWS_DUTY_MAN + '\'' +
                    ", NEWS_SOURCE='" + NEWS_SOURCE + '\'' +
                    ", NEWS_CONTENT='" + NEWS_CONTENT + '\'' +
                    ", NEWS_FB_CODE='" + NEWS_FB_CODE + '\'' +
                    ", NEWS_FB_NAME='" + NEWS_FB_NAME + '\'' +
                    ", NEWS_TOP_ZT=" + NEWS_TOP_ZT +
                    ", NEWS_CHECK='" + NEWS_CHECK + '\'' +
                    ", NEWS_FB_DATE=" + NEWS_FB_DATE +
                    ", NEWS_XG_DATE=" + NEWS_XG_DATE +
                    ", NEWS_NUM=" + NEWS_NUM +
                    ", NEWS_ORDER=" + NEWS_ORDER +
                    ", NEWS_RECOM=" + NEWS_RECOM +
                    ", NEWS_ATLAS=" + NEWS_ATLAS +
                    ", NEWS_IMGTHUMB='" + NEWS_IMGTHUMB + '\'' +
                    ", NEWS_TONGBU=" + NEWS_TONGBU +
                    ", NEWS_VIEW=" + NEWS_VIEW +
                    ", NEWS_VIEW_TIME=" + NEWS_VIEW_TIME +
                    ", NEWS_CHECK_OVER=" + NEWS_CHECK_OVER +
                    ", NEWS_SHARE_IS=" + NEWS_SHARE_IS +
                    ", NEWS_SHOW_IS=" + NEWS_SHOW_IS +
                    ", NEWS_ADVERT_IS=" + NEWS_ADVERT_IS +
                    ", NEWS_COMMENT_IS=" + NEWS_COMMENT_IS +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    ", NEWS_INTERVIEW_MAN='" + NEWS_INTERVIEW_MAN + '\'' +
                    ", NEWS_SUPERVISION_MAN='" + NEWS_SUPERVISION_MAN + '\'' +
                    ", NEWS_EXAMINE_MAN='" + NEWS_EXAMINE_MAN + '\'' +
                    ", NEWS_VIDEO_URL='" + NEWS_VIDEO_URL + '\'' +
                    '}';
        }

        /**
         * Entry type for RowsBean.SPECIAL_NEWS_LIST. Being a static nested class, its instances
         * hold no reference to a RowsBean, so they can be created and serialized on their own. It
         * does not extend BaseBen, so only the fields declared here exist, and it declares no
         * serialVersionUID.
         */
        public static class SPECIALNEWSLISTBean implements Serializable {
            /**
             * These fields keep the names and types of the matching RowsBean fields, so values can
             * be copied field by field, except SPECIAL_NEWS_LIST, which is a String here. As in
             * RowsBean, ints start at 0 and Strings at null.
             */
            public String ADVERT_NEWS_PICTURE;
            public String ADVERT_NEWS_URL;
            public String ADVERT_YH_PICTURE;
            public String ADVERT_YH_URL;
            public String DELETE_ZT;
            public String NEWS_ADDRESS_S;
            public int NEWS_ADVERT_IS;
            public int NEWS_ATLAS;
            public String NEWS_CHECK;
            public String NEWS_CHECK_NAME;
            public int NEWS_CHECK_OVER;
            public int NEWS_COMMENT_IS;
            public String NEWS_CONTENT;
            public String NEWS_DUTY_MAN;
            public String NEWS_EXAMINE_MAN;
            public String NEWS_FB_CODE;
            public int NEWS_FB_DATE;
            public String NEWS_FB_NAME;
            public int NEWS_FROM;
            public int NEWS_ID;
            public String NEWS_IMG;
            public String NEWS_IMGTHUMB;
            public String NEWS_INTERVIEW_MAN;
            public String NEWS_MARK;
            public int NEWS_NUM;
            public String NEWS_ORDER;
            public String NEWS_PACK;
            public String NEWS_PACK_NAME;
            public int NEWS_POST_ID;
            public int NEWS_RECOM;
            public String NEWS_REGION_IDS;
            public int NEWS_SHARE_IS;
            public String NEWS_SHORT_TITLE;
            public int NEWS_SHOW_IS;
            public String NEWS_SOURCE;
            public String NEWS_SUMMARY;
            public String NEWS_SUPERVISION_MAN;
            public String NEWS_TITLE;
            public int NEWS_TONGBU;
            public int NEWS_TOP_ZT;
            public String NEWS_TOP_ZT_NAME;
            public String NEWS_TYPE;
            public String NEWS_TYPE_NAME;
            public String NEWS_VIDEO_URL;
            public int NEWS_VIEW;
            public int NEWS_VIEW_TIME;
            public int NEWS_XG_DATE;
            public int SPECIAL_ID;
            public String SPECIAL_NAME;
            /**
             * A String rather than a list: whatever it holds is kept as raw text, and nothing in
             * this class parses it, so bean nesting ends at this level.
             */
            public String SPECIAL_NEWS_LIST;
            public String SPECIAL_PICTURE;

            public String getNEWS_TYPE_NAME() {
                return NEWS_TYPE_NAME;
            }

            public void setNEWS_TYPE_NAME(String NEWS_TYPE_NAME) {
                this.NEWS_TYPE_NAME = NEWS_TYPE_NAME;
            }

            public String getNEWS_CHECK_NAME() {
                return NEWS_CHECK_NAME;
            }

            public void setNEWS_CHECK_NAME(String NEWS_CHECK_NAME) {
                this.NEWS_CHECK_NAME = NEWS_CHECK_NAME;
            }

            public String getNEWS_TOP_ZT_NAME() {
                return NEWS_TOP_ZT_NAME;
            }

            public void setNEWS_TOP_ZT_NAME(String NEWS_TOP_ZT_NAME) {
                this.NEWS_TOP_ZT_NAME = NEWS_TOP_ZT_NAME;
            }

            public String getNEWS_PACK_NAME() {
                return NEWS_PACK_NAME;
            }

            public void setNEWS_PACK_NAME(String NEWS_PACK_NAME) {
                this.NEWS_PACK_NAME = NEWS_PACK_NAME;
            }

            public String getSPECIAL_NAME() {
                return SPECIAL_NAME;
            }

            public void setSPECIAL_NAME(String SPECIAL_NAME) {
                this.SPECIAL_NAME = SPECIAL_NAME;
            }

            public String getSPECIAL_PICTURE() {
                return SPECIAL_PICTURE;
            }

            public void setSPECIAL_PICTURE(String SPECIAL_PICTURE) {
                this.SPECIAL_PICTURE = SPECIAL_PICTURE;
            }

            /**
             * Returns the raw text or null; to get entries out of it, the caller has to parse it.
             */
            public String getSPECIAL_NEWS_LIST() {
                return SPECIAL_NEWS_LIST;
            }

            /**
             * Stores the given text as it is, null included.
             */
            public void setSPECIAL_NEWS_LIST(String SPECIAL_NEWS_LIST) {
                this.SPECIAL_NEWS_LIST = SPECIAL_NEWS_LIST;
            }

            public String getADVERT_YH_PICTURE() {
                return ADVERT_YH_PICTURE;
            }

            public void setADVERT_YH_PICTURE(String ADVERT_YH_PICTURE) {
                this.ADVERT_YH_PICTURE = ADVERT_YH_PICTURE;
            }

            public String getADVERT_YH_URL() {
                return ADVERT_YH_URL;
            }

            public void setADVERT_YH_URL(String ADVERT_YH_URL) {
                this.ADVERT_YH_URL = ADVERT_YH_URL;
            }

            public String getADVERT_NEWS_PICTURE() {
                return ADVERT_NEWS_PICTURE;
            }

            public void setADVERT_NEWS_PICTURE(String ADVERT_NEWS_PICTURE) {
                this.ADVERT_NEWS_PICTURE = ADVERT_NEWS_PICTURE;
            }

            public String getADVERT_NEWS_URL() {
                return ADVERT_NEWS_URL;
            }

            public void setADVERT_NEWS_URL(String ADVERT_NEWS_URL) {
                this.ADVERT_NEWS_URL = ADVERT_NEWS_URL;
            }


            /**
             * Defaults to 0 like the RowsBean field of the same name, so an entry without an id
             * can't be told from one with id 0.
             */
            public int getNEWS_ID() {
                return NEWS_ID;
            }

            public void setNEWS_ID(int NEWS_ID) {
                this.NEWS_ID = NEWS_ID;
            }

            public String getNEWS_REGION_IDS() {
                return NEWS_REGION_IDS;
            }

            public void setNEWS_REGION_IDS(String NEWS_REGION_IDS) {
                this.NEWS_REGION_IDS = NEWS_REGION_IDS;
            }

            /**
             * May be null; neither this getter nor toString substitutes an empty title.
             */
            public String getNEWS_TITLE() {
                return NEWS_TITLE;
            }

            public void setNEWS_TITLE(String NEWS_TITLE) {
                this.NEWS_TITLE = NEWS_TITLE;
            }

            public int getSPECIAL_ID() {
                return SPECIAL_ID;
            }

            public void setSPECIAL_ID(int SPECIAL_ID) {
                this.SPECIAL_ID = SPECIAL_ID;
            }

            public String getNEWS_SHORT_TITLE() {
                return NEWS_SHORT_TITLE;
            }

            public void setNEWS_SHORT_TITLE(String NEWS_SHORT_TITLE) {
                this.NEWS_SHORT_TITLE = NEWS_SHORT_TITLE;
            }

            public String getNEWS_PACK() {
                return NEWS_PACK;
            }

            public void setNEWS_PACK(String NEWS_PACK) {
                this.NEWS_PACK = NEWS_PACK;
            }

            public int getNEWS_FROM() {
                return NEWS_FROM;
            }

            public void setNEWS_FROM(int NEWS_FROM) {
                this.NEWS_FROM = NEWS_FROM;
            }

            public String getNEWS_TYPE() {
                return NEWS_TYPE;
            }

            public void setNEWS_TYPE(String NEWS_TYPE) {
                this.NEWS_TYPE = NEWS_TYPE;
            }

            /**
             * Stored and returned unchanged; nothing here checks what the text contains.
             */
            public String getNEWS_IMG() {
                return NEWS_IMG;
            }

            public void setNEWS_IMG(String NEWS_IMG) {
                this.NEWS_IMG = NEWS_IMG;
            }

            public String getNEWS_ADDRESS_S() {
                return NEWS_ADDRESS_S;
            }

            public void setNEWS_ADDRESS_S(String NEWS_ADDRESS_S) {
                this.NEWS_ADDRESS_S = NEWS_ADDRESS_S;
            }

            public int getNEWS_POST_ID() {
                return NEWS_POST_ID;
            }

            public void setNEWS_POST_ID(int NEWS_POST_ID) {
                this.NEWS_POST_ID = NEWS_POST_ID;
            }

            public String getNEWS_MARK() {
                return NEWS_MARK;
            }

            public void setNEWS_MARK(String NEWS_MARK) {
                this.NEWS_MARK = NEWS_MARK;
            }

            public String getNEWS_SUMMARY() {
                return NEWS_SUMMARY;
            }

            public void setNEWS_SUMMARY(String NEWS_SUMMARY) {
                this.NEWS_SUMMARY = NEWS_SUMMARY;
            }

            public String getNEWS_DUTY_MAN() {
                return NEWS_DUTY_MAN;
            }

            public void setNEWS_DUTY_MAN(String NEWS_DUTY_MAN) {
                this.NEWS_DUTY_MAN = NEWS_DUTY_MAN;
            }

            public String getNEWS_SOURCE() {
                return NEWS_SOURCE;
            }

            public void setNEWS_SOURCE(String NEWS_SOURCE) {
                this.NEWS_SOURCE = NEWS_SOURCE;
            }

            /**
             * Returned as stored and printed in full by toString, the same as in RowsBean.
             */
            public String getNEWS_CONTENT() {
                return NEWS_CONTENT;
            }

            public void setNEWS_CONTENT(String NEWS_CONTENT) {
                this.NEWS_CONTENT = NEWS_CONTENT;
            }

            public String getNEWS_FB_CODE() {
                return NEWS_FB_CODE;
            }

            public void setNEWS_FB_CODE(String NEWS_FB_CODE) {
                this.NEWS_FB_CODE = NEWS_FB_CODE;
            }

            public String getNEWS_FB_NAME() {
                return NEWS_FB_NAME;
            }

            public void setNEWS_FB_NAME(String NEWS_FB_NAME) {
                this.NEWS_FB_NAME = NEWS_FB_NAME;
            }

            public int getNEWS_TOP_ZT() {
                return NEWS_TOP_ZT;
            }

            public void setNEWS_TOP_ZT(int NEWS_TOP_ZT) {
                this.NEWS_TOP_ZT = NEWS_TOP_ZT;
            }

            public String getNEWS_CHECK() {
                return NEWS_CHECK;
            }

            public void setNEWS_CHECK(String NEWS_CHECK) {
                this.NEWS_CHECK = NEWS_CHECK;
            }

            /**
             * Same int type and range as RowsBean.NEWS_FB_DATE, so copying between the two needs
             * no conversion.
             */
            public int getNEWS_FB_DATE() {
                return NEWS_FB_DATE;
            }

            public void setNEWS_FB_DATE(int NEWS_FB_DATE) {
                this.NEWS_FB_DATE = NEWS_FB_DATE;
            }

            public int getNEWS_XG_DATE() {
                return NEWS_XG_DATE;
            }

            public void setNEWS_XG_DATE(int NEWS_XG_DATE) {
                this.NEWS_XG_DATE = NEWS_XG_DATE;
            }

            public int getNEWS_NUM() {
                return NEWS_NUM;
            }

            public void setNEWS_NUM(int NEWS_NUM) {
                this.NEWS_NUM = NEWS_NUM;
            }

            /**
             * A String here too; the same lexicographic-ordering rule applies if entries are
             * sorted on it.
             */
            public String getNEWS_ORDER() {
                return NEWS_ORDER;
            }

            public void setNEWS_ORDER(String NEWS_ORDER) {
                this.NEWS_ORDER = NEWS_ORDER;
            }

            public int getNEWS_RECOM() {
                return NEWS_RECOM;
            }

            public void setNEWS_RECOM(int NEWS_RECOM) {
                this.NEWS_RECOM = NEWS_RECOM;
            }

            public int getNEWS_ATLAS() {
                return NEWS_ATLAS;
            }

            public void setNEWS_ATLAS(int NEWS_ATLAS) {
                this.NEWS_ATLAS = NEWS_ATLAS;
            }

            public String getNEWS_IMGTHUMB() {
                return NEWS_IMGTHUMB;
            }

            public void setNEWS_IMGTHUMB(String NEWS_IMGTHUMB) {
                this.NEWS_IMGTHUMB = NEWS_IMGTHUMB;
            }

            public int getNEWS_TONGBU() {
                return NEWS_TONGBU;
            }

            public void setNEWS_TONGBU(int NEWS_TONGBU) {
                this.NEWS_TONGBU = NEWS_TONGBU;
            }

            public int getNEWS_VIEW() {
                return NEWS_VIEW;
            }

            public void setNEWS_VIEW(int NEWS_VIEW) {
                this.NEWS_VIEW = NEWS_VIEW;
            }

            public int getNEWS_VIEW_TIME() {
                return NEWS_VIEW_TIME;
            }

            public void setNEWS_VIEW_TIME(int NEWS_VIEW_TIME) {
                this.NEWS_VIEW_TIME = NEWS_VIEW_TIME;
            }

            public int getNEWS_CHECK_OVER() {
                return NEWS_CHECK_OVER;
            }

            public void setNEWS_CHECK_OVER(int NEWS_CHECK_OVER) {
                this.NEWS_CHECK_OVER = NEWS_CHECK_OVER;
            }

            public int getNEWS_SHARE_IS() {
                return NEWS_SHARE_IS;
            }

            public void setNEWS_SHARE_IS(int NEWS_SHARE_IS) {
                this.NEWS_SHARE_IS = NEWS_SHARE_IS;
            }

            public int getNEWS_SHOW_IS() {
                return NEWS_SHOW_IS;
            }

            public void setNEWS_SHOW_IS(int NEWS_SHOW_IS) {
                this.NEWS_SHOW_IS = NEWS_SHOW_IS;
            }

            public int getNEWS_ADVERT_IS() {
                return NEWS_ADVERT_IS;
            }

            public void setNEWS_ADVERT_IS(int NEWS_ADVERT_IS) {
                this.NEWS_ADVERT_IS = NEWS_ADVERT_IS;
            }

            public int getNEWS_COMMENT_IS() {
                return NEWS_COMMENT_IS;
            }

            public void setNEWS_COMMENT_IS(int NEWS_COMMENT_IS) {
                this.NEWS_COMMENT_IS = NEWS_COMMENT_IS;
            }

            /**
             * A String, handled the same way as the field in RowsBean.
             */
            public String getDELETE_ZT() {
                return DELETE_ZT;
            }

            public void setDELETE_ZT(String DELETE_ZT) {
                this.DELETE_ZT = DELETE_ZT;
            }

            public String getNEWS_INTERVIEW_MAN() {
                return NEWS_INTERVIEW_MAN;
            }

            public void setNEWS_INTERVIEW_MAN(String NEWS_INTERVIEW_MAN) {
                this.NEWS_INTERVIEW_MAN = NEWS_INTERVIEW_MAN;
            }

            public String getNEWS_SUPERVISION_MAN() {
                return NEWS_SUPERVISION_MAN;
            }

            public void setNEWS_SUPERVISION_MAN(String NEWS_SUPERVISION_MAN) {
                this.NEWS_SUPERVISION_MAN = NEWS_SUPERVISION_MAN;
            }

            public String getNEWS_EXAMINE_MAN() {
                return NEWS_EXAMINE_MAN;
            }

            public void setNEWS_EXAMINE_MAN(String NEWS_EXAMINE_MAN) {
                this.NEWS_EXAMINE_MAN = NEWS_EXAMINE_MAN;
            }

            /**
             * The last accessor pair. Like the others, it adds nothing beyond the field, so direct
             * field access stays equivalent.
             */
            public String getNEWS_VIDEO_URL() {
                return NEWS_VIDEO_URL;
            }

            public void setNEWS_VIDEO_URL(String NEWS_VIDEO_URL) {
                this.NEWS_VIDEO_URL = NEWS_VIDEO_URL;
            }

            /**
             * Prints every field this class declares in the same order as RowsBean.toString,
             * leaving out only the names this class lacks. SPECIAL_NEWS_LIST is quoted here
             * because it is a String, while NEWS_ORDER is again appended without quotes.
             */
            @Override
            public String toString() {
                // For an entry where only NEWS_ID was set to 7, the output begins
                // SPECIALNEWSLISTBean{NEWS_TYPE_NAME='null', and later contains NEWS_ID=7, with
                // every other int shown as 0.
                return "SPECIALNEWSLISTBean{" +
                        "NEWS_TYPE_NAME='" + NEWS_TYPE_NAME + '\'' +
                        ", NEWS_CHECK_NAME='" + NEWS_CHECK_NAME + '\'' +
                        ", NEWS_TOP_ZT_NAME='" + NEWS_TOP_ZT_NAME + '\'' +
                        ", NEWS_PACK_NAME='" + NEWS_PACK_NAME + '\'' +
                        ", SPECIAL_NAME='" + SPECIAL_NAME + '\'' +
                        ", SPECIAL_PICTURE='" + SPECIAL_PICTURE + '\'' +
                        ", SPECIAL_NEWS_LIST='" + SPECIAL_NEWS_LIST + '\'' +
                        ", ADVERT_YH_PICTURE='" + ADVERT_YH_PICTURE + '\'' +
                        ", ADVERT_YH_URL='" + ADVERT_YH_URL + '\'' +
                        ", ADVERT_NEWS_PICTURE='" + ADVERT_NEWS_PICTURE + '\'' +
                        ", ADVERT_NEWS_URL='" + ADVERT_NEWS_URL + '\'' +
                        ", NEWS_ID=" + NEWS_ID +
                        ", NEWS_REGION_IDS='" + NEWS_REGION_IDS + '\'' +
                        ", NEWS_TITLE='" + NEWS_TITLE + '\'' +
                        ", SPECIAL_ID=" + SPECIAL_ID +
                        ", NEWS_SHORT_TITLE='" + NEWS_SHORT_TITLE + '\'' +
                        ", NEWS_PACK='" + NEWS_PACK + '\'' +
                        ", NEWS_FROM=" + NEWS_FROM +
                        ", NEWS_TYPE='" + NEWS_TYPE + '\'' +
                        ", NEWS_IMG='" + NEWS_IMG + '\'' +
                        ", NEWS_ADDRESS_S='" + NEWS_ADDRESS_S + '\'' +
                        ", NEWS_POST_ID=" + NEWS_POST_ID +
                        ", NEWS_MARK='" + NEWS_MARK + '\'' +
                        ", NEWS_SUMMARY='" + NEWS_SUMMARY + '\'' +
                        ", NEWS_DUTY_MAN='" + NEWS_DUTY_MAN + '\'' +
                        ", NEWS_SOURCE='" + NEWS_SOURCE + '\'' +
                        ", NEWS_CONTENT='" + NEWS_CONTENT + '\'' +
                        ", NEWS_FB_CODE='" + NEWS_FB_CODE + '\'' +
                        ", NEWS_FB_NAME='" + NEWS_FB_NAME + '\'' +
                        ", NEWS_TOP_ZT=" + NEWS_TOP_ZT +
                        ", NEWS_CHECK='" + NEWS_CHECK + '\'' +
                        ", NEWS_FB_DATE=" + NEWS_FB_DATE +
                        ", NEWS_XG_DATE=" + NEWS_XG_DATE +
                        ", NEWS_NUM=" + NEWS_NUM +
                        ", NEWS_ORDER=" + NEWS_ORDER +
                        ", NEWS_RECOM=" + NEWS_RECOM +
                        ", NEWS_ATLAS=" + NEWS_ATLAS +
                        ", NEWS_IMGTHUMB='" + NEWS_IMGTHUMB + '\'' +
                        ", NEWS_TONGBU=" + NEWS_TONGBU +
                        ", NEWS_VIEW=" + NEWS_VIEW +
                        ", NEWS_VIEW_TIME=" + NEWS_VIEW_TIME +
                        ", NEWS_CHECK_OVER=" + NEWS_CHECK_OVER +
                        ", NEWS_SHARE_IS=" + NEWS_SHARE_IS +
                        ", NEWS_SHOW_IS=" + NEWS_SHOW_IS +
                        ", NEWS_ADVERT_IS=" + NEWS_ADVERT_IS +
                        ", NEWS_COMMENT_IS=" + NEWS_COMMENT_IS +
                        ", DELETE_ZT='" + DELETE_ZT + '\'' +
                        ", NEWS_INTERVIEW_MAN='" + NEWS_INTERVIEW_MAN + '\'' +
                        ", NEWS_SUPERVISION_MAN='" + NEWS_SUPERVISION_MAN + '\'' +
                        ", NEWS_EXAMINE_MAN='" + NEWS_EXAMINE_MAN + '\'' +
                        ", NEWS_VIDEO_URL='" + NEWS_VIDEO_URL + '\'' +
                        '}';
            }
        }
    }

}
