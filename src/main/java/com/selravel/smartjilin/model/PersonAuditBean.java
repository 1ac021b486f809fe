/*
 * Holds one page of news records: a total count plus a list of row objects, each row being a flat
 * record of one news item's fields. Every member is a public field with a plain getter and setter,
 * so data can be read or written either way and both reach the same storage. Nothing here
 * validates, converts or derives values. Int fields read 0 and String and List fields read null
 * until something sets them. The parent and its nested RowsBean connect only through the rows
 * list, and no method ties total to the size of that list.
 */
package com.selravel.smartjilin.model;

import java.util.List;

/**
 * 待审核
 */
public class PersonAuditBean {

    /**
     * Kept apart from rows: setting rows never updates it. It can therefore hold a count larger
     * than the rows present, such as a total of 42 with only 10 rows, or stay 0 while rows has
     * items.
     */
    public int total;
    /**
     * Null until set, so code that iterates it must check for null as well as for an empty list.
     */
    public List<RowsBean> rows;

    /**
     * Returns the stored count unchanged, or 0 if it was never set.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing items through the result
     * changes this bean's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference as is, so a later change to the caller's list shows up here, and
     * passing null clears the rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One news record held as public fields. The class is static, so it can be built without a
     * PersonAuditBean instance, and each accessor below just reads or writes its matching field
     * with no checks.
     */
    public static class RowsBean {

        /**
         * Numeric ids default to 0 when a record lacks them, so a 0 here cannot be told apart from
         * an unset value.
         */
        public int USER_ID;
        public int NEWS_ID;
        public String NEWS_SHORT_TITLE;
        public int ADVERT_ID;
        /**
         * A String status, while NEWS_CHECK_OVER further down is a separate int, so a record
         * carries two check values that this class never relates to each other.
         */
        public String NEWS_CHECK;
        public String NEWS_CHECK_NAME;
        /**
         * An int paired with the String NEWS_TOP_ZT_NAME; the two are set independently and can
         * disagree if only one is updated.
         */
        public int NEWS_TOP_ZT;
        public String NEWS_SUPPORT;
        /**
         * Fields ending in IDS are single Strings rather than lists, and any splitting into
         * separate ids is left to the code that reads them.
         */
        public String NEWS_IDS;
        public int SHORT_ORDER;
        public String ADVERT_YH_URL;
        public String SPECIAL_PICTURE;
        public String ADVERT_NEWS_URL;
        public int SPECIAL_ID;
        public String NEWS_MARK;
        public String NEWS_PACK;
        /**
         * Dates such as this one and NEWS_FB_DATE are plain ints, so no parsing or formatting
         * happens in this class and the value passes through exactly as stored.
         */
        public int NEWS_XG_DATE;
        public String NEWS_REGION_IDS;
        public int NEWS_ATLAS;
        public int NEWS_POST_ID;
        public String NEWS_TYPE_NAME;
        public String NEWS_SUMMARY;
        public String NEWS_ADDRESS_S;
        public String NEWS_TITLE;
        public String NEWS_DUTY_MAN;
        public int NEWS_NUM;
        public String NEWS_ORDER;
        public String NEWS_CONTENT;
        public String NEWS_FB_CODE;
        public int NEWS_RECOM;
        public int NEWS_TYPE;
        public String NOT_LIKE_IDS;
        public String NEWS_SOURCE;
        public int NEWS_FROM;
        public int NEWS_VIEW_TIME;
        public int NEWS_FB_DATE;
        public String NEWS_FB_NAME;


        public String NEWS_PACK_NAME;


        public String ADVERT_NEWS_PICTURE;
        public int NEWS_TONGBU;

        public String NEWS_IMGTHUMB;
        public String ADVERT_YH_PICTURE;
        public String NEWS_IMG;

        public String SPECIAL_NAME;
        public String SPECIAL_NEWS_LIST;


        public String NEWS_TOP_ZT_NAME;

        public String NEWS_INTERVIEW_MAN;
        /**
         * DELETE_ZT is a String, unlike the int status fields around it, so compare it as text
         * rather than as a number.
         */
        public String DELETE_ZT;

        //新闻类型名称
        public String getNEWS_TYPE_NAME() {
            return NEWS_TYPE_NAME;
        }

        /**
         * Replaces the stored name with no check, and passing null leaves it null. The int
         * NEWS_TYPE is not changed with it, so updating only one of the pair leaves the other
         * stale.
         */
        public void setNEWS_TYPE_NAME(String NEWS_TYPE_NAME) {
            this.NEWS_TYPE_NAME = NEWS_TYPE_NAME;
        }


        public String getNEWS_CHECK_NAME() {
            return NEWS_CHECK_NAME;
        }

        /**
         * Setting the display name does not touch NEWS_CHECK, so callers that change one value
         * must set the other themselves.
         */
        public void setNEWS_CHECK_NAME(String NEWS_CHECK_NAME) {
            this.NEWS_CHECK_NAME = NEWS_CHECK_NAME;
        }



        //置顶状态
        public String getNEWS_TOP_ZT_NAME() {
            return NEWS_TOP_ZT_NAME;
        }

        public void setNEWS_TOP_ZT_NAME(String NEWS_TOP_ZT_NAME) {
            this.NEWS_TOP_ZT_NAME = NEWS_TOP_ZT_NAME;
        }


        //新闻栏目名称
        public String getNEWS_PACK_NAME() {
            return NEWS_PACK_NAME;
        }

        /**
         * Independent of NEWS_PACK: setting the name leaves the related String untouched, and the
         * reverse also holds.
         */
        public void setNEWS_PACK_NAME(String NEWS_PACK_NAME) {
            this.NEWS_PACK_NAME = NEWS_PACK_NAME;
        }

        public String getNEWS_IDS() {
            return NEWS_IDS;
        }

        public void setNEWS_IDS(String NEWS_IDS) {
            this.NEWS_IDS = NEWS_IDS;
        }


        //专题名称
        public String getSPECIAL_NAME() {
            return SPECIAL_NAME;
        }

        /**
         * SPECIAL_NAME, SPECIAL_PICTURE and SPECIAL_ID are separate fields, and setting one
         * updates or clears no other.
         */
        public void setSPECIAL_NAME(String SPECIAL_NAME) {
            this.SPECIAL_NAME = SPECIAL_NAME;
        }

        //专题图片
        public String getSPECIAL_PICTURE() {
            return SPECIAL_PICTURE;
        }

        public void setSPECIAL_PICTURE(String SPECIAL_PICTURE) {
            this.SPECIAL_PICTURE = SPECIAL_PICTURE;
        }


        /**
         * 获取专题包含新闻ID
         * @return
         */
        public String getSPECIAL_NEWS_LIST() {
            // Returns the raw String as stored, with no parsing into ids, so an empty or null
            // value reaches the caller unchanged.
            return SPECIAL_NEWS_LIST;
        }

        public void setSPECIAL_NEWS_LIST(String SPECIAL_NEWS_LIST) {
            this.SPECIAL_NEWS_LIST = SPECIAL_NEWS_LIST;
        }


        /**
         * 右侧网页广告图片
         * @return
         */
        public String getADVERT_YH_PICTURE() {
            return ADVERT_YH_PICTURE;
        }

        public void setADVERT_YH_PICTURE(String ADVERT_YH_PICTURE) {
            this.ADVERT_YH_PICTURE = ADVERT_YH_PICTURE;
        }

        /**
         * 右侧网页广告链接
         * @return
         */
        public String getADVERT_YH_URL() {
            return ADVERT_YH_URL;
        }

        /**
         * Takes the link as given without checking its form, and an empty string and null are both
         * kept as they are.
         */
        public void setADVERT_YH_URL(String ADVERT_YH_URL) {
            this.ADVERT_YH_URL = ADVERT_YH_URL;
        }


        /**
         * 新闻广告图片
         * @return
         */
        public String getADVERT_NEWS_PICTURE() {
            return ADVERT_NEWS_PICTURE;
        }

        public void setADVERT_NEWS_PICTURE(String ADVERT_NEWS_PICTURE) {
            this.ADVERT_NEWS_PICTURE = ADVERT_NEWS_PICTURE;
        }




        /**
         * 新闻广告链接
         * @return
         */
        public String getADVERT_NEWS_URL() {
            return ADVERT_NEWS_URL;
        }

        public void setADVERT_NEWS_URL(String ADVERT_NEWS_URL) {
            this.ADVERT_NEWS_URL = ADVERT_NEWS_URL;
        }



        /**
         * 广告id
         * @return
         */
        public int getADVERT_ID() {
            return ADVERT_ID;
        }

        public void setADVERT_ID(int ADVERT_ID) {
            this.ADVERT_ID = ADVERT_ID;
        }

        /**
         * 不喜欢
         * @return
         */
        public String getNOT_LIKE_IDS() {
            return NOT_LIKE_IDS;
        }

        /**
         * Stores the String reference directly with no merge against an earlier value, so a second
         * call replaces the first.
         */
        public void setNOT_LIKE_IDS(String NOT_LIKE_IDS) {
            this.NOT_LIKE_IDS = NOT_LIKE_IDS;
        }




        /**
         * 用户id
         * @return
         */
        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }


        /**
         * 赞
         * @return
         */
        public String getNEWS_SUPPORT() {
            // Held as a String rather than a number, so any arithmetic on it needs parsing by the
            // caller first.
            return NEWS_SUPPORT;
        }

        public void setNEWS_SUPPORT(String NEWS_SUPPORT) {
            this.NEWS_SUPPORT = NEWS_SUPPORT;
        }


        /**
         *简短id
         * @return
         */
        public int getSHORT_ORDER() {
            return SHORT_ORDER;
        }

        public void setSHORT_ORDER(int SHORT_ORDER) {
            this.SHORT_ORDER = SHORT_ORDER;
        }

        /**
         * 新闻id
         * @return
         */
        public int getNEWS_ID() {
            return NEWS_ID;
        }

        /**
         * Plain field write; nothing keeps NEWS_ID unique across the rows in the list.
         */
        public void setNEWS_ID(int NEWS_ID) {
            this.NEWS_ID = NEWS_ID;
        }


        /**
         * 关联地域
         * @return
         */
        public String getNEWS_REGION_IDS() {
            return NEWS_REGION_IDS;
        }

        public void setNEWS_REGION_IDS(String NEWS_REGION_IDS) {
            this.NEWS_REGION_IDS = NEWS_REGION_IDS;
        }


        /**
         * 新闻标题
         * @return
         */
        public String getNEWS_TITLE() {
            return NEWS_TITLE;
        }

        public void setNEWS_TITLE(String NEWS_TITLE) {
            this.NEWS_TITLE = NEWS_TITLE;
        }

        /**
         *专题id
         * @return
         */
        public int getSPECIAL_ID() {
            return SPECIAL_ID;
        }

        public void setSPECIAL_ID(int SPECIAL_ID) {
            this.SPECIAL_ID = SPECIAL_ID;
        }

        /**
         *新闻短标题
         * @return
         */
        public String getNEWS_SHORT_TITLE() {
            return NEWS_SHORT_TITLE;
        }

        public void setNEWS_SHORT_TITLE(String NEWS_SHORT_TITLE) {
            this.NEWS_SHORT_TITLE = NEWS_SHORT_TITLE;
        }

        /**
         *关联标签
         * @return
         */
        public String getNEWS_PACK() {
            return NEWS_PACK;
        }

        public void setNEWS_PACK(String NEWS_PACK) {
            this.NEWS_PACK = NEWS_PACK;
        }



        /**
         *来源ID
         * @return
         */
        public int getNEWS_FROM() {
            // An int kept separately from the String NEWS_SOURCE, and the bean does not link the
            // two.
            return NEWS_FROM;
        }

        public void setNEWS_FROM(int NEWS_FROM) {
            this.NEWS_FROM = NEWS_FROM;
        }


        /**
         *新闻类型
         * @return
         */
        public int getNEWS_TYPE() {
            return NEWS_TYPE;
        }

        public void setNEWS_TYPE(int NEWS_TYPE) {
            this.NEWS_TYPE = NEWS_TYPE;
        }

        /**
         *新闻图片
         * @return
         */
        public String getNEWS_IMG() {
            return NEWS_IMG;
        }

        /**
         * NEWS_IMG and NEWS_IMGTHUMB are separate Strings, and setting one does not produce or
         * change the other.
         */
        public void setNEWS_IMG(String NEWS_IMG) {
            this.NEWS_IMG = NEWS_IMG;
        }

        /**
         *来源内部外部链接
         * @return
         */
        public String getNEWS_ADDRESS_S() {
            return NEWS_ADDRESS_S;
        }

        public void setNEWS_ADDRESS_S(String NEWS_ADDRESS_S) {
            this.NEWS_ADDRESS_S = NEWS_ADDRESS_S;
        }


        /**
         *拍摄地ID
         * @return
         */
        public int getNEWS_POST_ID() {
            return NEWS_POST_ID;
        }

        public void setNEWS_POST_ID(int NEWS_POST_ID) {
            this.NEWS_POST_ID = NEWS_POST_ID;
        }


        /**
         *新闻标签
         * @return
         */
        public String getNEWS_MARK() {
            return NEWS_MARK;
        }

        public void setNEWS_MARK(String NEWS_MARK) {
            this.NEWS_MARK = NEWS_MARK;
        }


        /**
         *新闻摘要
         * @return
         */
        public String getNEWS_SUMMARY() {
            return NEWS_SUMMARY;
        }

        public void setNEWS_SUMMARY(String NEWS_SUMMARY) {
            this.NEWS_SUMMARY = NEWS_SUMMARY;
        }

        /**
         *责任人
         * @return
         */
        public String getNEWS_DUTY_MAN() {
            return NEWS_DUTY_MAN;
        }

        public void setNEWS_DUTY_MAN(String NEWS_DUTY_MAN) {
            this.NEWS_DUTY_MAN = NEWS_DUTY_MAN;
        }


        /**
         *新闻来源
         * @return
         */
        public String getNEWS_SOURCE() {
            return NEWS_SOURCE;
        }

        public void setNEWS_SOURCE(String NEWS_SOURCE) {
            this.NEWS_SOURCE = NEWS_SOURCE;
        }


        /**
         *新闻内容
         * @return
         */
        public String getNEWS_CONTENT() {
            return NEWS_CONTENT;
        }

        /**
         * Stores the content String whole, with no length limit or trimming applied here.
         */
        public void setNEWS_CONTENT(String NEWS_CONTENT) {
            this.NEWS_CONTENT = NEWS_CONTENT;
        }

        /**
         *发布员工号
         * @return
         */
        public String getNEWS_FB_CODE() {
            return NEWS_FB_CODE;
        }

        public void setNEWS_FB_CODE(String NEWS_FB_CODE) {
            this.NEWS_FB_CODE = NEWS_FB_CODE;
        }

        /**
         *发布员姓名
         * @return
         */
        public String getNEWS_FB_NAME() {
            return NEWS_FB_NAME;
        }

        public void setNEWS_FB_NAME(String NEWS_FB_NAME) {
            this.NEWS_FB_NAME = NEWS_FB_NAME;
        }

        /**
         * 置顶状态
         * @return
         */
        public int getNEWS_TOP_ZT() {
            return NEWS_TOP_ZT;
        }

        public void setNEWS_TOP_ZT(int NEWS_TOP_ZT) {
            this.NEWS_TOP_ZT = NEWS_TOP_ZT;
        }

        /**
         * 稿件审核状态
         * @return
         */
        public String getNEWS_CHECK() {
            return NEWS_CHECK;
        }

        public void setNEWS_CHECK(String NEWS_CHECK) {
            this.NEWS_CHECK = NEWS_CHECK;
        }

        /**
         * 发布日期
         * @return
         */
        public int getNEWS_FB_DATE() {
            return NEWS_FB_DATE;
        }

        /**
         * The int is stored as given, so zero or a negative value is accepted without complaint.
         */
        public void setNEWS_FB_DATE(int NEWS_FB_DATE) {
            this.NEWS_FB_DATE = NEWS_FB_DATE;
        }

        /**
         * 修改日期
         * @return
         */
        public int getNEWS_XG_DATE() {
            return NEWS_XG_DATE;
        }

        public void setNEWS_XG_DATE(int NEWS_XG_DATE) {
            this.NEWS_XG_DATE = NEWS_XG_DATE;
        }


        /**
         * 关联标签id
         * @return
         */
        public int getNEWS_NUM() {
            return NEWS_NUM;
        }

        public void setNEWS_NUM(int NEWS_NUM) {
            this.NEWS_NUM = NEWS_NUM;
        }

        /**
         * 关联标签名字
         * @return
         */
        public String getNEWS_ORDER() {
            return NEWS_ORDER;
        }

        public void setNEWS_ORDER(String NEWS_ORDER) {
            this.NEWS_ORDER = NEWS_ORDER;
        }

        /**
         * 推荐状态
         * @return
         */
        public int getNEWS_RECOM() {
            return NEWS_RECOM;
        }

        public void setNEWS_RECOM(int NEWS_RECOM) {
            this.NEWS_RECOM = NEWS_RECOM;
        }

        /**
         * 新闻图集
         * @return
         */
        public int getNEWS_ATLAS() {
            return NEWS_ATLAS;
        }

        public void setNEWS_ATLAS(int NEWS_ATLAS) {
            this.NEWS_ATLAS = NEWS_ATLAS;
        }


        /**
         * 缩略图
         * @return
         */
        public String getNEWS_IMGTHUMB() {
            return NEWS_IMGTHUMB;
        }

        public void setNEWS_IMGTHUMB(String NEWS_IMGTHUMB) {
            this.NEWS_IMGTHUMB = NEWS_IMGTHUMB;
        }

        /**
         * 是否同步
         * @return
         */
        public int getNEWS_TONGBU() {
            return NEWS_TONGBU;
        }

        public void setNEWS_TONGBU(int NEWS_TONGBU) {
            this.NEWS_TONGBU = NEWS_TONGBU;
        }


        /**
         *采访人
         * @return
         */
        public String getNEWS_INTERVIEW_MAN() {
            return NEWS_INTERVIEW_MAN;
        }

        public void setNEWS_INTERVIEW_MAN(String NEWS_INTERVIEW_MAN) {
            this.NEWS_INTERVIEW_MAN = NEWS_INTERVIEW_MAN;
        }


        /**
         * Declared among the methods rather than with the other fields. Placement inside the class
         * does not change how Java treats it, so it behaves like any field above.
         */
        public int NEWS_VIEW;
        public int getNEWS_VIEW() {
            return NEWS_VIEW;
        }

        public void setNEWS_VIEW(int NEWS_VIEW) {
            this.NEWS_VIEW = NEWS_VIEW;
        }

        /**
         * Has no accessors next to it; its getter and setter appear further down, after
         * NEWS_VIDEO_URL.
         */
        public int NEWS_VIEW_MULTIPLE;

        /**
         *修改状态
         * @return
         */
        public int getNEWS_VIEW_TIME() {
            return NEWS_VIEW_TIME;
        }

        public void setNEWS_VIEW_TIME(int NEWS_VIEW_TIME) {
            this.NEWS_VIEW_TIME = NEWS_VIEW_TIME;
        }



        /**
         * 审核状态
         * @return
         */
        public int NEWS_CHECK_OVER;
        public int getNEWS_CHECK_OVER() {
            return NEWS_CHECK_OVER;
        }

        public void setNEWS_CHECK_OVER(int NEWS_CHECK_OVER) {
            this.NEWS_CHECK_OVER = NEWS_CHECK_OVER;
        }



        /**
         * 分享状态
         * @return
         */
        public int NEWS_SHARE_IS;
        /**
         * The fields ending in _IS here and below are ints, not booleans, so any value can be
         * stored, and reading them as yes or no is up to the code using the bean.
         */
        public int getNEWS_SHARE_IS() {
            return NEWS_SHARE_IS;
        }

        public void setNEWS_SHARE_IS(int NEWS_SHARE_IS) {
            this.NEWS_SHARE_IS = NEWS_SHARE_IS;
        }

        /**
         * 显示浏览 0
         * @return
         */
        public int NEWS_SHOW_IS;
        public int getNEWS_SHOW_IS() {
            return NEWS_SHOW_IS;
        }

        public void setNEWS_SHOW_IS(int NEWS_SHOW_IS) {
            this.NEWS_SHOW_IS = NEWS_SHOW_IS;
        }

        /**
         * 广告状态
         * @return
         */
        public int NEWS_ADVERT_IS;
        public int getNEWS_ADVERT_IS() {
            return NEWS_ADVERT_IS;
        }

        public void setNEWS_ADVERT_IS(int NEWS_ADVERT_IS) {
            this.NEWS_ADVERT_IS = NEWS_ADVERT_IS;
        }


        /**
         * 是否评论
         * @return
         */
        public int NEWS_COMMENT_IS;
        public int getNEWS_COMMENT_IS() {
            return NEWS_COMMENT_IS;
        }

        public void setNEWS_COMMENT_IS(int NEWS_COMMENT_IS) {
            this.NEWS_COMMENT_IS = NEWS_COMMENT_IS;
        }


        /**
         * 删除状态
         * @return
         */

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }


        //监督人
        public String NEWS_SUPERVISION_MAN;
        public String getNEWS_SUPERVISION_MAN() {
            return NEWS_SUPERVISION_MAN;
        }
        public void setNEWS_SUPERVISION_MAN(String NEWS_SUPERVISION_MAN) {
            this.NEWS_SUPERVISION_MAN = NEWS_SUPERVISION_MAN;
        }
        //审查人
        public String NEWS_EXAMINE_MAN;
        public String getNEWS_EXAMINE_MAN() {
            return NEWS_EXAMINE_MAN;
        }

        public void setNEWS_EXAMINE_MAN(String NEWS_EXAMINE_MAN) {
            this.NEWS_EXAMINE_MAN = NEWS_EXAMINE_MAN;
        }


        //网络URL
        public String NEWS_VIDEO_URL;
        /**
         * Returns the stored String without checking that it forms a valid URL, and null when the
         * record has none.
         */
        public String getNEWS_VIDEO_URL() {
            return NEWS_VIDEO_URL;
        }

        public void setNEWS_VIDEO_URL(String NEWS_VIDEO_URL) {
            this.NEWS_VIDEO_URL = NEWS_VIDEO_URL;
        }


        public int getNEWS_VIEW_MULTIPLE() {
            return NEWS_VIEW_MULTIPLE;
        }

        public void setNEWS_VIEW_MULTIPLE(int NEWS_VIEW_MULTIPLE) {
            this.NEWS_VIEW_MULTIPLE = NEWS_VIEW_MULTIPLE;
        }
        //是否外推
        public int NEWS_OUT_IS;

        public int getNEWS_OUT_IS() {
            return NEWS_OUT_IS;
        }

        public void setNEWS_OUT_IS(int NEWS_OUT_IS) {
            this.NEWS_OUT_IS = NEWS_OUT_IS;
        }


        //uuid
        public String NEWS_UUID;
        /**
         * Returns the identifier text exactly as stored. The class neither generates nor checks
         * it, so two rows may share a value.
         */
        public String getNEWS_UUID() {
            return NEWS_UUID;
        }

        public void setNEWS_UUID(String NEWS_UUID) {
            this.NEWS_UUID = NEWS_UUID;
        }


    }
}
