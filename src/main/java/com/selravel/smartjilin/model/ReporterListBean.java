/*
 * Holds one page of member rows as plain data: an int total beside a list of RowsBean records,
 * where each record is a flat set of public fields with getters and setters. No method computes
 * anything. Each setter stores its argument as given, and each getter returns the stored value, so
 * a field and its accessors can be used interchangeably and a write through one is seen through
 * the other. Only RowsBean overrides toString, building one line from all of its fields. Nothing
 * ties total to the size of rows, or any row field to another, so callers fill and read each value
 * on their own.
 */
package com.selravel.smartjilin.model;

import java.util.List;

/**
 * Has no toString of its own, so printing an instance gives the Object default of class name and
 * hash code, not the rows. To see field values, print each RowsBean. The fields are public as well
 * as exposed through accessors, so code may write them directly and skip the setters; the setters
 * add no checks that would be lost by doing so.
 */
public class ReporterListBean {

    /**
     * Starts at 0 and is kept apart from rows. A total of 40 next to a rows list of 10 entries is
     * accepted, because no code compares the two. Do not read rows.size() in its place, or the
     * reverse.
     */
    public int total;
    /**
     * Null until set, since the class never creates a list. Callers must check for null before
     * iterating or calling size(). Only the reference is held, so the list is not copied on the
     * way in or out.
     */
    public List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    /**
     * Accepts any int, negative values and 0 included, without a check, and replaces the old value
     * rather than adding to it.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's rows directly. It returns null if setRows was never called or was called with
     * null.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes through that list show
     * up here. Passing null puts the bean back in its unset state, where getRows returns null.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A static nested class, so rows can be built with new ReporterListBean.RowsBean() without an
     * outer instance. A row holds no link back to the ReporterListBean whose list contains it, so
     * one row object can sit in several lists at once.
     */
    public static class RowsBean {

        /**
         * Unset int fields read as 0 and unset String fields as null, so a 0 from a getter cannot
         * tell a missing value from a real zero. The same holds for each int field below. A caller
         * that needs to know whether a value was ever set must track that itself.
         */
        public int MEMBER_ID_JZ;
        public int MEMBER_ID;
        /**
         * Held apart from the int MEMBER_ID. Nothing here requires either one to be set or keeps
         * the two consistent, so a row may carry a MEMBER_CODE with MEMBER_ID still 0.
         */
        public String MEMBER_CODE;
        public String MEMBER_PWD;
        public String MEMBER_NICKNAME;
        public String MEMBER_TX;
        public String MEMBER_TEL;
        public String MEMBER_XB;
        public String MEMBER_EMAIL;
        public String MEMBER_BIRTHDAY;
        public String MEMBER_ADDRESS;
        public String MEMBER_INVITATIONCODE;
        public String MEMBER_INVITER;
        public String MEMBER_SFZ;
        /**
         * Typed as Object, so it may hold a value of any type, or null. The toString below prints
         * it through its own toString and without the single quotes that String fields get.
         * Callers reading it through the getter must check the runtime type before casting.
         */
        public Object MEMBER_PROGRESS;
        /**
         * Stored on its own and not computed from MEMBER_BIRTHDAY, so the int here and that String
         * can disagree. Updating one does not touch the other.
         */
        public int MEMBER_AGE;
        public String MEMBER_QQ_CODE;
        public String MEMBER_WX_CODE;
        public String MEMBER_WB_CODE;
        public String MEMBER_QQ_OPENID;
        public String MEMBER_WX_OPENID;
        public String MEMBER_WB_OPENID;
        public String MEMBER_LOGIN_ADR;
        public String MEMBER_REG_IP;
        /**
         * An int, while MEMBER_REG_DATE_SHORT further down is a String. No code here derives one
         * from the other, so setting one leaves the other unchanged.
         */
        public int MEMBER_REG_DATE;
        public int MEMBER_LOGIN_DATE;
        public String MEMBER_LOGIN_IP;
        /**
         * Only ever assigned, never incremented in this class. A count changes only when a caller
         * sets a new value.
         */
        public int MEMBER_LOGIN_COUNT;
        public String MEMBER_SALT;
        public int MEMBER_LEVEL;
        public int MEMBER_INTEGRAL;
        public int MEMBER_GROUP_ID;
        public int MEMBER_SIGN_COUNT;
        public int MEMBER_STATUS;
        public int MEMBER_INVITE_COUNT;
        public String MEMBER_NAME;
        public String MEMBER_COMPANY;
        public String MEMBER_CHECKER;
        public String MEMBER_TYPE;
        public String DELETE_ZT;
        public int MEMBER_SIGN_DATE;
        public int DELETE_TIME;
        public String MEMBER_ZFB_ID;
        public String MEMBER_SFZ_IMGZ;
        public String MEMBER_SFZ_IMGF;
        public String MEMBER_DEPARTMENT;
        public String MEMBER_REPORTER_NUM;
        public String MEMBER_REPORTER_IMG;
        public int MEMBER_REPORTER_CHECK;
        public String MEMBER_REPORTER_REJECT;
        public String MEMBER_CREATE_MS;
        public String MEMBER_CREATE_IMG;
        public int MEMBER_CREATE_CHECK;
        public String MEMBER_CREATE_REJECT;
        public String MEMBER_WL_NAME;
        public String MEMBER_WL_YECODE;
        public String MEMBER_WL_YEIMG;
        public String MEMBER_WL_LEGAL;
        public String MEMBER_WL_SFZ;
        public String MEMBER_WL_SFZZ;
        public String MEMBER_WL_SFZF;
        /**
         * Each int *_CHECK field accepts any int. This class defines no named values for them, so
         * the meaning of each number lives in the code that sets and reads it, and a 0 here may
         * simply mean the field was never set.
         */
        public int MEMBER_WL_CHECK;
        /**
         * Sits beside MEMBER_WL_CHECK, but neither field is cleared or set when the other changes.
         * The same pairing without linkage holds for the other *_REJECT Strings and their *_CHECK
         * ints.
         */
        public String MEMBER_WL_REJECT;
        public String MEMBER_WL_CODE;
        public int MEMBER_SFZ_CHECK;
        public String MEMBER_SFZ_REJECT;
        /**
         * Set independently of the String MEMBER_COMPANY, so changing one does not update the
         * other. MEMBER_DEPARTMENT_ID and MEMBER_DEPARTMENT behave the same way.
         */
        public int MEMBER_COMPANY_ID;
        public int MEMBER_DEPARTMENT_ID;
        public int MEMBER_WORK_CHECK;
        public String MEMBER_WORK_REJECT;
        public String MEMBER_WL_MS;
        public String MEMBER_REPORTER_MS;
        /**
         * Stored and returned as a raw String. Nothing in this class parses it, so any content
         * inside stays undecoded until a caller handles it.
         */
        public String WX_INFO_JOSN;
        /**
         * This and the TOTAL_* counts below are plain ints set from outside. None is summed,
         * capped or recomputed from other fields here.
         */
        public int TOTAL_SUPPORT_COUNT;
        public int TOTAL_SUBSCRIBE_COUNT;
        public int TOTAL_COLLECT_COUNT;
        public int TOTAL_NEWS_COUNT;
        public int MEMBER_ID_WL;
        public int TOTAL_QUESTION_COUNT;
        public int TOTAL_ANSWER_COUNT;
        /**
         * SEARCH_DATE_Q and SEARCH_DATE_Z are Strings with no format check, unlike the int
         * date-named fields above. An empty String is kept as given and is not treated as null.
         */
        public String SEARCH_DATE_Q;
        public String SEARCH_DATE_Z;
        /**
         * Filled separately from MEMBER_XB. No code maps one to the other, so both must be set if
         * both are read.
         */
        public String MEMBER_XB_NAME;
        /**
         * The SEARCH_*_CHECK fields are Strings, while the MEMBER_*_CHECK fields with matching
         * names are ints. Nothing converts between them, so keeping them in step is the caller's
         * job. For example, MEMBER_SFZ_CHECK set to 1 leaves SEARCH_MEMBER_SFZ_CHECK null.
         */
        public String SEARCH_MEMBER_SFZ_CHECK;
        public String SEARCH_MEMBER_WL_CHECK;
        public String SEARCH_MEMBER_CREATE_CHECK;
        public String SEARCH_MEMBER_WORK_CHECK;
        public String SEARCH_MEMBER_REPORTER_CHECK;
        /**
         * An int like MEMBER_SIGN_DATE but set separately from it, so the two can hold different
         * values at the same time.
         */
        public int MEMBER_SIGN_DATE_NOW;
        public String MEMBER_REG_DATE_SHORT;  //注册日期

        public String getMEMBER_REG_DATE_SHORT() {
            return MEMBER_REG_DATE_SHORT;
        }

        /**
         * Stores the String reference as passed, with no trimming or format check. Null and the
         * empty String are both kept as given.
         */
        public void setMEMBER_REG_DATE_SHORT(String MEMBER_REG_DATE_SHORT) {
            this.MEMBER_REG_DATE_SHORT = MEMBER_REG_DATE_SHORT;
        }

        /**
         * Accessor names keep the whole field name after get and set. JavaBeans introspection
         * therefore yields the property name MEMBER_SIGN_DATE_NOW unchanged, because decapitalize
         * leaves a name alone when its first two letters are both uppercase.
         */
        public int getMEMBER_SIGN_DATE_NOW() {
            return MEMBER_SIGN_DATE_NOW;
        }

        public void setMEMBER_SIGN_DATE_NOW(int MEMBER_SIGN_DATE_NOW) {
            this.MEMBER_SIGN_DATE_NOW = MEMBER_SIGN_DATE_NOW;
        }

        public String getSEARCH_DATE_Q() {
            return SEARCH_DATE_Q;
        }

        public void setSEARCH_DATE_Q(String SEARCH_DATE_Q) {
            this.SEARCH_DATE_Q = SEARCH_DATE_Q;
        }

        /**
         * Returns the text exactly as stored. An empty String and null are both possible, and this
         * class does not tell them apart.
         */
        public String getWX_INFO_JOSN() {
            return WX_INFO_JOSN;
        }

        public void setWX_INFO_JOSN(String WX_INFO_JOSN) {
            this.WX_INFO_JOSN = WX_INFO_JOSN;
        }

        public int getMEMBER_ID_WL() {
            return MEMBER_ID_WL;
        }

        /**
         * Stores the int unchanged. MEMBER_ID and MEMBER_ID_JZ keep their own values, and
         * MEMBER_ID_WL stays 0 until this is called.
         */
        public void setMEMBER_ID_WL(int MEMBER_ID_WL) {
            this.MEMBER_ID_WL = MEMBER_ID_WL;
        }

        public String getSEARCH_DATE_Z() {
            return SEARCH_DATE_Z;
        }

        public void setSEARCH_DATE_Z(String SEARCH_DATE_Z) {
            this.SEARCH_DATE_Z = SEARCH_DATE_Z;
        }

        public String getMEMBER_XB_NAME() {
            return MEMBER_XB_NAME;
        }

        public void setMEMBER_XB_NAME(String MEMBER_XB_NAME) {
            this.MEMBER_XB_NAME = MEMBER_XB_NAME;
        }

        public String getSEARCH_MEMBER_SFZ_CHECK() {
            return SEARCH_MEMBER_SFZ_CHECK;
        }

        /**
         * Takes a String, unlike setMEMBER_SFZ_CHECK, which takes an int. Passing the same check
         * value to both therefore needs a conversion on the caller's side.
         */
        public void setSEARCH_MEMBER_SFZ_CHECK(String SEARCH_MEMBER_SFZ_CHECK) {
            this.SEARCH_MEMBER_SFZ_CHECK = SEARCH_MEMBER_SFZ_CHECK;
        }

        public String getSEARCH_MEMBER_WL_CHECK() {
            return SEARCH_MEMBER_WL_CHECK;
        }

        public void setSEARCH_MEMBER_WL_CHECK(String SEARCH_MEMBER_WL_CHECK) {
            this.SEARCH_MEMBER_WL_CHECK = SEARCH_MEMBER_WL_CHECK;
        }

        public String getSEARCH_MEMBER_CREATE_CHECK() {
            return SEARCH_MEMBER_CREATE_CHECK;
        }

        public void setSEARCH_MEMBER_CREATE_CHECK(String SEARCH_MEMBER_CREATE_CHECK) {
            this.SEARCH_MEMBER_CREATE_CHECK = SEARCH_MEMBER_CREATE_CHECK;
        }

        public String getSEARCH_MEMBER_WORK_CHECK() {
            return SEARCH_MEMBER_WORK_CHECK;
        }

        public void setSEARCH_MEMBER_WORK_CHECK(String SEARCH_MEMBER_WORK_CHECK) {
            this.SEARCH_MEMBER_WORK_CHECK = SEARCH_MEMBER_WORK_CHECK;
        }

        public String getSEARCH_MEMBER_REPORTER_CHECK() {
            return SEARCH_MEMBER_REPORTER_CHECK;
        }

        public void setSEARCH_MEMBER_REPORTER_CHECK(String SEARCH_MEMBER_REPORTER_CHECK) {
            this.SEARCH_MEMBER_REPORTER_CHECK = SEARCH_MEMBER_REPORTER_CHECK;
        }

        public int getTOTAL_SUPPORT_COUNT() {
            return TOTAL_SUPPORT_COUNT;
        }

        /**
         * Overwrites the count rather than adding to it: calling it with 3 after 5 leaves 3.
         */
        public void setTOTAL_SUPPORT_COUNT(int TOTAL_SUPPORT_COUNT) {
            this.TOTAL_SUPPORT_COUNT = TOTAL_SUPPORT_COUNT;
        }

        public int getTOTAL_SUBSCRIBE_COUNT() {
            return TOTAL_SUBSCRIBE_COUNT;
        }

        public void setTOTAL_SUBSCRIBE_COUNT(int TOTAL_SUBSCRIBE_COUNT) {
            this.TOTAL_SUBSCRIBE_COUNT = TOTAL_SUBSCRIBE_COUNT;
        }

        public int getTOTAL_COLLECT_COUNT() {
            return TOTAL_COLLECT_COUNT;
        }

        public void setTOTAL_COLLECT_COUNT(int TOTAL_COLLECT_COUNT) {
            this.TOTAL_COLLECT_COUNT = TOTAL_COLLECT_COUNT;
        }

        public int getTOTAL_NEWS_COUNT() {
            return TOTAL_NEWS_COUNT;
        }

        public void setTOTAL_NEWS_COUNT(int TOTAL_NEWS_COUNT) {
            this.TOTAL_NEWS_COUNT = TOTAL_NEWS_COUNT;
        }

        public int getMEMBER_ID_JZ() {
            return MEMBER_ID_JZ;
        }

        /**
         * MEMBER_ID_JZ, MEMBER_ID and MEMBER_ID_WL are three separate ints. Setting one leaves the
         * others at their earlier values, or 0 if never set.
         */
        public void setMEMBER_ID_JZ(int MEMBER_ID_JZ) {
            this.MEMBER_ID_JZ = MEMBER_ID_JZ;
        }

        public int getTOTAL_QUESTION_COUNT() {
            return TOTAL_QUESTION_COUNT;
        }

        public void setTOTAL_QUESTION_COUNT(int TOTAL_QUESTION_COUNT) {
            this.TOTAL_QUESTION_COUNT = TOTAL_QUESTION_COUNT;
        }

        public int getTOTAL_ANSWER_COUNT() {
            return TOTAL_ANSWER_COUNT;
        }

        public void setTOTAL_ANSWER_COUNT(int TOTAL_ANSWER_COUNT) {
            this.TOTAL_ANSWER_COUNT = TOTAL_ANSWER_COUNT;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        /**
         * No check on sign or range, so any int, 0 and negatives included, is stored.
         */
        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public String getMEMBER_PWD() {
            return MEMBER_PWD;
        }

        public void setMEMBER_PWD(String MEMBER_PWD) {
            this.MEMBER_PWD = MEMBER_PWD;
        }

        public String getMEMBER_NICKNAME() {
            return MEMBER_NICKNAME;
        }

        public void setMEMBER_NICKNAME(String MEMBER_NICKNAME) {
            this.MEMBER_NICKNAME = MEMBER_NICKNAME;
        }

        public String getMEMBER_TX() {
            return MEMBER_TX;
        }

        public void setMEMBER_TX(String MEMBER_TX) {
            this.MEMBER_TX = MEMBER_TX;
        }

        public String getMEMBER_TEL() {
            return MEMBER_TEL;
        }

        public void setMEMBER_TEL(String MEMBER_TEL) {
            this.MEMBER_TEL = MEMBER_TEL;
        }

        public String getMEMBER_XB() {
            return MEMBER_XB;
        }

        public void setMEMBER_XB(String MEMBER_XB) {
            this.MEMBER_XB = MEMBER_XB;
        }

        public String getMEMBER_EMAIL() {
            return MEMBER_EMAIL;
        }

        public void setMEMBER_EMAIL(String MEMBER_EMAIL) {
            this.MEMBER_EMAIL = MEMBER_EMAIL;
        }

        public String getMEMBER_BIRTHDAY() {
            return MEMBER_BIRTHDAY;
        }

        public void setMEMBER_BIRTHDAY(String MEMBER_BIRTHDAY) {
            this.MEMBER_BIRTHDAY = MEMBER_BIRTHDAY;
        }

        public String getMEMBER_ADDRESS() {
            return MEMBER_ADDRESS;
        }

        public void setMEMBER_ADDRESS(String MEMBER_ADDRESS) {
            this.MEMBER_ADDRESS = MEMBER_ADDRESS;
        }

        public String getMEMBER_INVITATIONCODE() {
            return MEMBER_INVITATIONCODE;
        }

        public void setMEMBER_INVITATIONCODE(String MEMBER_INVITATIONCODE) {
            this.MEMBER_INVITATIONCODE = MEMBER_INVITATIONCODE;
        }

        public String getMEMBER_INVITER() {
            return MEMBER_INVITER;
        }

        public void setMEMBER_INVITER(String MEMBER_INVITER) {
            this.MEMBER_INVITER = MEMBER_INVITER;
        }

        public String getMEMBER_SFZ() {
            return MEMBER_SFZ;
        }

        public void setMEMBER_SFZ(String MEMBER_SFZ) {
            this.MEMBER_SFZ = MEMBER_SFZ;
        }

        /**
         * Returns the stored object itself, not a copy. If that object is mutable, changes made
         * through the returned reference show up in this row.
         */
        public Object getMEMBER_PROGRESS() {
            return MEMBER_PROGRESS;
        }

        /**
         * Accepts null or an object of any type without a check. The value's type decides how it
         * later appears in toString.
         */
        public void setMEMBER_PROGRESS(Object MEMBER_PROGRESS) {
            this.MEMBER_PROGRESS = MEMBER_PROGRESS;
        }

        public int getMEMBER_AGE() {
            return MEMBER_AGE;
        }

        public void setMEMBER_AGE(int MEMBER_AGE) {
            this.MEMBER_AGE = MEMBER_AGE;
        }

        public String getMEMBER_QQ_CODE() {
            return MEMBER_QQ_CODE;
        }

        public void setMEMBER_QQ_CODE(String MEMBER_QQ_CODE) {
            this.MEMBER_QQ_CODE = MEMBER_QQ_CODE;
        }

        public String getMEMBER_WX_CODE() {
            return MEMBER_WX_CODE;
        }

        public void setMEMBER_WX_CODE(String MEMBER_WX_CODE) {
            this.MEMBER_WX_CODE = MEMBER_WX_CODE;
        }

        public String getMEMBER_WB_CODE() {
            return MEMBER_WB_CODE;
        }

        public void setMEMBER_WB_CODE(String MEMBER_WB_CODE) {
            this.MEMBER_WB_CODE = MEMBER_WB_CODE;
        }

        public String getMEMBER_QQ_OPENID() {
            return MEMBER_QQ_OPENID;
        }

        public void setMEMBER_QQ_OPENID(String MEMBER_QQ_OPENID) {
            this.MEMBER_QQ_OPENID = MEMBER_QQ_OPENID;
        }

        public String getMEMBER_WX_OPENID() {
            return MEMBER_WX_OPENID;
        }

        public void setMEMBER_WX_OPENID(String MEMBER_WX_OPENID) {
            this.MEMBER_WX_OPENID = MEMBER_WX_OPENID;
        }

        public String getMEMBER_WB_OPENID() {
            return MEMBER_WB_OPENID;
        }

        public void setMEMBER_WB_OPENID(String MEMBER_WB_OPENID) {
            this.MEMBER_WB_OPENID = MEMBER_WB_OPENID;
        }

        public String getMEMBER_LOGIN_ADR() {
            return MEMBER_LOGIN_ADR;
        }

        public void setMEMBER_LOGIN_ADR(String MEMBER_LOGIN_ADR) {
            this.MEMBER_LOGIN_ADR = MEMBER_LOGIN_ADR;
        }

        public String getMEMBER_REG_IP() {
            return MEMBER_REG_IP;
        }

        public void setMEMBER_REG_IP(String MEMBER_REG_IP) {
            this.MEMBER_REG_IP = MEMBER_REG_IP;
        }

        public int getMEMBER_REG_DATE() {
            return MEMBER_REG_DATE;
        }

        /**
         * Stores the int unchanged. It does not update MEMBER_REG_DATE_SHORT, so a caller that
         * shows both must set both.
         */
        public void setMEMBER_REG_DATE(int MEMBER_REG_DATE) {
            this.MEMBER_REG_DATE = MEMBER_REG_DATE;
        }

        public int getMEMBER_LOGIN_DATE() {
            return MEMBER_LOGIN_DATE;
        }

        public void setMEMBER_LOGIN_DATE(int MEMBER_LOGIN_DATE) {
            this.MEMBER_LOGIN_DATE = MEMBER_LOGIN_DATE;
        }

        public String getMEMBER_LOGIN_IP() {
            return MEMBER_LOGIN_IP;
        }

        public void setMEMBER_LOGIN_IP(String MEMBER_LOGIN_IP) {
            this.MEMBER_LOGIN_IP = MEMBER_LOGIN_IP;
        }

        public int getMEMBER_LOGIN_COUNT() {
            return MEMBER_LOGIN_COUNT;
        }

        /**
         * Overwrites rather than adds: calling it with 3 when the field holds 5 leaves 3, not 8.
         */
        public void setMEMBER_LOGIN_COUNT(int MEMBER_LOGIN_COUNT) {
            this.MEMBER_LOGIN_COUNT = MEMBER_LOGIN_COUNT;
        }

        public String getMEMBER_SALT() {
            return MEMBER_SALT;
        }

        public void setMEMBER_SALT(String MEMBER_SALT) {
            this.MEMBER_SALT = MEMBER_SALT;
        }

        public int getMEMBER_LEVEL() {
            return MEMBER_LEVEL;
        }

        public void setMEMBER_LEVEL(int MEMBER_LEVEL) {
            this.MEMBER_LEVEL = MEMBER_LEVEL;
        }

        public int getMEMBER_INTEGRAL() {
            return MEMBER_INTEGRAL;
        }

        public void setMEMBER_INTEGRAL(int MEMBER_INTEGRAL) {
            this.MEMBER_INTEGRAL = MEMBER_INTEGRAL;
        }

        public int getMEMBER_GROUP_ID() {
            return MEMBER_GROUP_ID;
        }

        public void setMEMBER_GROUP_ID(int MEMBER_GROUP_ID) {
            this.MEMBER_GROUP_ID = MEMBER_GROUP_ID;
        }

        public int getMEMBER_SIGN_COUNT() {
            return MEMBER_SIGN_COUNT;
        }

        public void setMEMBER_SIGN_COUNT(int MEMBER_SIGN_COUNT) {
            this.MEMBER_SIGN_COUNT = MEMBER_SIGN_COUNT;
        }

        public int getMEMBER_STATUS() {
            return MEMBER_STATUS;
        }

        /**
         * Any int is accepted. No allowed set of values is enforced here, so an unexpected number
         * is stored as is.
         */
        public void setMEMBER_STATUS(int MEMBER_STATUS) {
            this.MEMBER_STATUS = MEMBER_STATUS;
        }

        public int getMEMBER_INVITE_COUNT() {
            return MEMBER_INVITE_COUNT;
        }

        public void setMEMBER_INVITE_COUNT(int MEMBER_INVITE_COUNT) {
            this.MEMBER_INVITE_COUNT = MEMBER_INVITE_COUNT;
        }

        public String getMEMBER_NAME() {
            return MEMBER_NAME;
        }

        public void setMEMBER_NAME(String MEMBER_NAME) {
            this.MEMBER_NAME = MEMBER_NAME;
        }

        public String getMEMBER_COMPANY() {
            return MEMBER_COMPANY;
        }

        public void setMEMBER_COMPANY(String MEMBER_COMPANY) {
            this.MEMBER_COMPANY = MEMBER_COMPANY;
        }

        public String getMEMBER_CHECKER() {
            return MEMBER_CHECKER;
        }

        public void setMEMBER_CHECKER(String MEMBER_CHECKER) {
            this.MEMBER_CHECKER = MEMBER_CHECKER;
        }

        public String getMEMBER_TYPE() {
            return MEMBER_TYPE;
        }

        public void setMEMBER_TYPE(String MEMBER_TYPE) {
            this.MEMBER_TYPE = MEMBER_TYPE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public int getMEMBER_SIGN_DATE() {
            return MEMBER_SIGN_DATE;
        }

        public void setMEMBER_SIGN_DATE(int MEMBER_SIGN_DATE) {
            this.MEMBER_SIGN_DATE = MEMBER_SIGN_DATE;
        }

        public int getDELETE_TIME() {
            return DELETE_TIME;
        }

        /**
         * Any int is stored, and DELETE_ZT is left as it was. Setting one of the two DELETE_*
         * fields never changes the other.
         */
        public void setDELETE_TIME(int DELETE_TIME) {
            this.DELETE_TIME = DELETE_TIME;
        }

        public String getMEMBER_ZFB_ID() {
            return MEMBER_ZFB_ID;
        }

        public void setMEMBER_ZFB_ID(String MEMBER_ZFB_ID) {
            this.MEMBER_ZFB_ID = MEMBER_ZFB_ID;
        }

        public String getMEMBER_SFZ_IMGZ() {
            return MEMBER_SFZ_IMGZ;
        }

        public void setMEMBER_SFZ_IMGZ(String MEMBER_SFZ_IMGZ) {
            this.MEMBER_SFZ_IMGZ = MEMBER_SFZ_IMGZ;
        }

        public String getMEMBER_SFZ_IMGF() {
            return MEMBER_SFZ_IMGF;
        }

        public void setMEMBER_SFZ_IMGF(String MEMBER_SFZ_IMGF) {
            this.MEMBER_SFZ_IMGF = MEMBER_SFZ_IMGF;
        }

        public String getMEMBER_DEPARTMENT() {
            return MEMBER_DEPARTMENT;
        }

        public void setMEMBER_DEPARTMENT(String MEMBER_DEPARTMENT) {
            this.MEMBER_DEPARTMENT = MEMBER_DEPARTMENT;
        }

        public String getMEMBER_REPORTER_NUM() {
            return MEMBER_REPORTER_NUM;
        }

        public void setMEMBER_REPORTER_NUM(String MEMBER_REPORTER_NUM) {
            this.MEMBER_REPORTER_NUM = MEMBER_REPORTER_NUM;
        }

        public String getMEMBER_REPORTER_IMG() {
            return MEMBER_REPORTER_IMG;
        }

        public void setMEMBER_REPORTER_IMG(String MEMBER_REPORTER_IMG) {
            this.MEMBER_REPORTER_IMG = MEMBER_REPORTER_IMG;
        }

        public int getMEMBER_REPORTER_CHECK() {
            return MEMBER_REPORTER_CHECK;
        }

        /**
         * Changes only the check value. MEMBER_REPORTER_REJECT keeps whatever text it had before,
         * so a stale reason can remain next to a new check value unless the caller clears it.
         */
        public void setMEMBER_REPORTER_CHECK(int MEMBER_REPORTER_CHECK) {
            this.MEMBER_REPORTER_CHECK = MEMBER_REPORTER_CHECK;
        }

        public String getMEMBER_REPORTER_REJECT() {
            return MEMBER_REPORTER_REJECT;
        }

        public void setMEMBER_REPORTER_REJECT(String MEMBER_REPORTER_REJECT) {
            this.MEMBER_REPORTER_REJECT = MEMBER_REPORTER_REJECT;
        }

        public String getMEMBER_CREATE_MS() {
            return MEMBER_CREATE_MS;
        }

        public void setMEMBER_CREATE_MS(String MEMBER_CREATE_MS) {
            this.MEMBER_CREATE_MS = MEMBER_CREATE_MS;
        }

        public String getMEMBER_CREATE_IMG() {
            return MEMBER_CREATE_IMG;
        }

        public void setMEMBER_CREATE_IMG(String MEMBER_CREATE_IMG) {
            this.MEMBER_CREATE_IMG = MEMBER_CREATE_IMG;
        }

        public int getMEMBER_CREATE_CHECK() {
            return MEMBER_CREATE_CHECK;
        }

        public void setMEMBER_CREATE_CHECK(int MEMBER_CREATE_CHECK) {
            this.MEMBER_CREATE_CHECK = MEMBER_CREATE_CHECK;
        }

        public String getMEMBER_CREATE_REJECT() {
            return MEMBER_CREATE_REJECT;
        }

        public void setMEMBER_CREATE_REJECT(String MEMBER_CREATE_REJECT) {
            this.MEMBER_CREATE_REJECT = MEMBER_CREATE_REJECT;
        }

        public String getMEMBER_WL_NAME() {
            return MEMBER_WL_NAME;
        }

        public void setMEMBER_WL_NAME(String MEMBER_WL_NAME) {
            this.MEMBER_WL_NAME = MEMBER_WL_NAME;
        }

        public String getMEMBER_WL_YECODE() {
            return MEMBER_WL_YECODE;
        }

        public void setMEMBER_WL_YECODE(String MEMBER_WL_YECODE) {
            this.MEMBER_WL_YECODE = MEMBER_WL_YECODE;
        }

        public String getMEMBER_WL_YEIMG() {
            return MEMBER_WL_YEIMG;
        }

        public void setMEMBER_WL_YEIMG(String MEMBER_WL_YEIMG) {
            this.MEMBER_WL_YEIMG = MEMBER_WL_YEIMG;
        }

        public String getMEMBER_WL_LEGAL() {
            return MEMBER_WL_LEGAL;
        }

        public void setMEMBER_WL_LEGAL(String MEMBER_WL_LEGAL) {
            this.MEMBER_WL_LEGAL = MEMBER_WL_LEGAL;
        }

        public String getMEMBER_WL_SFZ() {
            return MEMBER_WL_SFZ;
        }

        public void setMEMBER_WL_SFZ(String MEMBER_WL_SFZ) {
            this.MEMBER_WL_SFZ = MEMBER_WL_SFZ;
        }

        public String getMEMBER_WL_SFZZ() {
            return MEMBER_WL_SFZZ;
        }

        public void setMEMBER_WL_SFZZ(String MEMBER_WL_SFZZ) {
            this.MEMBER_WL_SFZZ = MEMBER_WL_SFZZ;
        }

        public String getMEMBER_WL_SFZF() {
            return MEMBER_WL_SFZF;
        }

        public void setMEMBER_WL_SFZF(String MEMBER_WL_SFZF) {
            this.MEMBER_WL_SFZF = MEMBER_WL_SFZF;
        }

        public int getMEMBER_WL_CHECK() {
            return MEMBER_WL_CHECK;
        }

        /**
         * Like setMEMBER_REPORTER_CHECK, it leaves the paired MEMBER_WL_REJECT text untouched.
         */
        public void setMEMBER_WL_CHECK(int MEMBER_WL_CHECK) {
            this.MEMBER_WL_CHECK = MEMBER_WL_CHECK;
        }

        public String getMEMBER_WL_REJECT() {
            return MEMBER_WL_REJECT;
        }

        public void setMEMBER_WL_REJECT(String MEMBER_WL_REJECT) {
            this.MEMBER_WL_REJECT = MEMBER_WL_REJECT;
        }

        public String getMEMBER_WL_CODE() {
            return MEMBER_WL_CODE;
        }

        public void setMEMBER_WL_CODE(String MEMBER_WL_CODE) {
            this.MEMBER_WL_CODE = MEMBER_WL_CODE;
        }

        public int getMEMBER_SFZ_CHECK() {
            return MEMBER_SFZ_CHECK;
        }

        public void setMEMBER_SFZ_CHECK(int MEMBER_SFZ_CHECK) {
            this.MEMBER_SFZ_CHECK = MEMBER_SFZ_CHECK;
        }

        public String getMEMBER_SFZ_REJECT() {
            return MEMBER_SFZ_REJECT;
        }

        public void setMEMBER_SFZ_REJECT(String MEMBER_SFZ_REJECT) {
            this.MEMBER_SFZ_REJECT = MEMBER_SFZ_REJECT;
        }

        public int getMEMBER_COMPANY_ID() {
            return MEMBER_COMPANY_ID;
        }

        /**
         * Leaves MEMBER_COMPANY untouched. The id and the company name are kept in step only by
         * callers.
         */
        public void setMEMBER_COMPANY_ID(int MEMBER_COMPANY_ID) {
            this.MEMBER_COMPANY_ID = MEMBER_COMPANY_ID;
        }

        public int getMEMBER_DEPARTMENT_ID() {
            return MEMBER_DEPARTMENT_ID;
        }

        public void setMEMBER_DEPARTMENT_ID(int MEMBER_DEPARTMENT_ID) {
            this.MEMBER_DEPARTMENT_ID = MEMBER_DEPARTMENT_ID;
        }

        public int getMEMBER_WORK_CHECK() {
            return MEMBER_WORK_CHECK;
        }

        /**
         * Leaves MEMBER_WORK_REJECT unchanged and stores any int as given.
         */
        public void setMEMBER_WORK_CHECK(int MEMBER_WORK_CHECK) {
            this.MEMBER_WORK_CHECK = MEMBER_WORK_CHECK;
        }

        public String getMEMBER_WORK_REJECT() {
            return MEMBER_WORK_REJECT;
        }

        public void setMEMBER_WORK_REJECT(String MEMBER_WORK_REJECT) {
            this.MEMBER_WORK_REJECT = MEMBER_WORK_REJECT;
        }

        public String getMEMBER_WL_MS() {
            return MEMBER_WL_MS;
        }

        public void setMEMBER_WL_MS(String MEMBER_WL_MS) {
            this.MEMBER_WL_MS = MEMBER_WL_MS;
        }

        public String getMEMBER_REPORTER_MS() {
            return MEMBER_REPORTER_MS;
        }

        /**
         * A new field added to RowsBean needs its own getter and setter pair here if callers use
         * accessors. It also needs a line in toString below, or it will never be printed.
         */
        public void setMEMBER_REPORTER_MS(String MEMBER_REPORTER_MS) {
            this.MEMBER_REPORTER_MS = MEMBER_REPORTER_MS;
        }

        /**
         * Builds one line from all fields, in an order that does not follow the declarations. It
         * starts with MEMBER_REG_DATE_SHORT, the search fields and the TOTAL_* counts, and only
         * then reaches MEMBER_ID. A field added later appears only if a line for it is added to
         * this chain.
         */
        @Override
        public String toString() {
            // String fields are wrapped in single quotes, and int fields and MEMBER_PROGRESS are
            // not. A row with MEMBER_ID 5 and no MEMBER_CODE yields "..., MEMBER_ID=5,
            // MEMBER_CODE='null', ...", so a quoted null can come either from an unset field or
            // from the four-letter text null. Unset ints print as 0.
            return "RowsBean{" +
                    "MEMBER_REG_DATE_SHORT='" + MEMBER_REG_DATE_SHORT + '\'' +
                    ", MEMBER_SIGN_DATE_NOW=" + MEMBER_SIGN_DATE_NOW +
                    ", SEARCH_DATE_Q='" + SEARCH_DATE_Q + '\'' +
                    ", WX_INFO_JOSN='" + WX_INFO_JOSN + '\'' +
                    ", MEMBER_ID_WL=" + MEMBER_ID_WL +
                    ", SEARCH_DATE_Z='" + SEARCH_DATE_Z + '\'' +
                    ", MEMBER_XB_NAME='" + MEMBER_XB_NAME + '\'' +
                    ", SEARCH_MEMBER_SFZ_CHECK='" + SEARCH_MEMBER_SFZ_CHECK + '\'' +
                    ", SEARCH_MEMBER_WL_CHECK='" + SEARCH_MEMBER_WL_CHECK + '\'' +
                    ", SEARCH_MEMBER_CREATE_CHECK='" + SEARCH_MEMBER_CREATE_CHECK + '\'' +
                    ", SEARCH_MEMBER_WORK_CHECK='" + SEARCH_MEMBER_WORK_CHECK + '\'' +
                    ", SEARCH_MEMBER_REPORTER_CHECK='" + SEARCH_MEMBER_REPORTER_CHECK + '\'' +
                    ", TOTAL_SUPPORT_COUNT=" + TOTAL_SUPPORT_COUNT +
                    ", TOTAL_SUBSCRIBE_COUNT=" + TOTAL_SUBSCRIBE_COUNT +
                    ", TOTAL_COLLECT_COUNT=" + TOTAL_COLLECT_COUNT +
                    ", TOTAL_NEWS_COUNT=" + TOTAL_NEWS_COUNT +
                    ", MEMBER_ID_JZ=" + MEMBER_ID_JZ +
                    ", TOTAL_QUESTION_COUNT=" + TOTAL_QUESTION_COUNT +
                    ", TOTAL_ANSWER_COUNT=" + TOTAL_ANSWER_COUNT +
                    ", MEMBER_ID=" + MEMBER_ID +
                    ", MEMBER_CODE='" + MEMBER_CODE + '\'' +
                    ", MEMBER_PWD='" + MEMBER_PWD + '\'' +
                    ", MEMBER_NICKNAME='" + MEMBER_NICKNAME + '\'' +
                    ", MEMBER_TX='" + MEMBER_TX + '\'' +
                    ", MEMBER_TEL='" + MEMBER_TEL + '\'' +
                    ", MEMBER_XB='" + MEMBER_XB + '\'' +
                    ", MEMBER_EMAIL='" + MEMBER_EMAIL + '\'' +
                    ", MEMBER_BIRTHDAY='" + MEMBER_BIRTHDAY + '\'' +
                    ", MEMBER_ADDRESS='" + MEMBER_ADDRESS + '\'' +
                    ", MEMBER_INVITATIONCODE='" + MEMBER_INVITATIONCODE + '\'' +
                    ", MEMBER_INVITER='" + MEMBER_INVITER + '\'' +
                    ", MEMBER_SFZ='" + MEMBER_SFZ + '\'' +
                    ", MEMBER_PROGRESS=" + MEMBER_PROGRESS +
                    ", MEMBER_AGE=" + MEMBER_AGE +
                    ", MEMBER_QQ_CODE='" + MEMBER_QQ_CODE + '\'' +
                    ", MEMBER_WX_CODE='" + MEMBER_WX_CODE + '\'' +
                    ", MEMBER_WB_CODE='" + MEMBER_WB_CODE + '\'' +
                    ", MEMBER_QQ_OPENID='" + MEMBER_QQ_OPENID + '\'' +
                    ", MEMBER_WX_OPENID='" + MEMBER_WX_OPENID + '\'' +
                    ", MEMBER_WB_OPENID='" + MEMBER_WB_OPENID + '\'' +
                    ", MEMBER_LOGIN_ADR='" + MEMBER_LOGIN_ADR + '\'' +
                    ", MEMBER_REG_IP='" + MEMBER_REG_IP + '\'' +
                    ", MEMBER_REG_DATE=" + MEMBER_REG_DATE +
                    ", MEMBER_LOGIN_DATE=" + MEMBER_LOGIN_DATE +
                    ", MEMBER_LOGIN_IP='" + MEMBER_LOGIN_IP + '\'' +
                    ", MEMBER_LOGIN_COUNT=" + MEMBER_LOGIN_COUNT +
                    ", MEMBER_SALT='" + MEMBER_SALT + '\'' +
                    ", MEMBER_LEVEL=" + MEMBER_LEVEL +
                    ", MEMBER_INTEGRAL=" + MEMBER_INTEGRAL +
                    ", MEMBER_GROUP_ID=" + MEMBER_GROUP_ID +
                    ", MEMBER_SIGN_COUNT=" + MEMBER_SIGN_COUNT +
                    ", MEMBER_STATUS=" + MEMBER_STATUS +
                    ", MEMBER_INVITE_COUNT=" + MEMBER_INVITE_COUNT +
                    ", MEMBER_NAME='" + MEMBER_NAME + '\'' +
                    ", MEMBER_COMPANY='" + MEMBER_COMPANY + '\'' +
                    ", MEMBER_CHECKER='" + MEMBER_CHECKER + '\'' +
                    ", MEMBER_TYPE='" + MEMBER_TYPE + '\'' +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    ", MEMBER_SIGN_DATE=" + MEMBER_SIGN_DATE +
                    ", DELETE_TIME=" + DELETE_TIME +
                    ", MEMBER_ZFB_ID='" + MEMBER_ZFB_ID + '\'' +
                    ", MEMBER_SFZ_IMGZ='" + MEMBER_SFZ_IMGZ + '\'' +
                    ", MEMBER_SFZ_IMGF='" + MEMBER_SFZ_IMGF + '\'' +
                    ", MEMBER_DEPARTMENT='" + MEMBER_DEPARTMENT + '\'' +
                    ", MEMBER_REPORTER_NUM='" + MEMBER_REPORTER_NUM + '\'' +
                    ", MEMBER_REPORTER_IMG='" + MEMBER_REPORTER_IMG + '\'' +
                    ", MEMBER_REPORTER_CHECK=" + MEMBER_REPORTER_CHECK +
                    ", MEMBER_REPORTER_REJECT='" + MEMBER_REPORTER_REJECT + '\'' +
                    ", MEMBER_CREATE_MS='" + MEMBER_CREATE_MS + '\'' +
                    ", MEMBER_CREATE_IMG='" + MEMBER_CREATE_IMG + '\'' +
                    ", MEMBER_CREATE_CHECK=" + MEMBER_CREATE_CHECK +
                    ", MEMBER_CREATE_REJECT='" + MEMBER_CREATE_REJECT + '\'' +
                    ", MEMBER_WL_NAME='" + MEMBER_WL_NAME + '\'' +
                    ", MEMBER_WL_YECODE='" + MEMBER_WL_YECODE + '\'' +
                    ", MEMBER_WL_YEIMG='" + MEMBER_WL_YEIMG + '\'' +
                    ", MEMBER_WL_LEGAL='" + MEMBER_WL_LEGAL + '\'' +
                    ", MEMBER_WL_SFZ='" + MEMBER_WL_SFZ + '\'' +
                    ", MEMBER_WL_SFZZ='" + MEMBER_WL_SFZZ + '\'' +
                    ", MEMBER_WL_SFZF='" + MEMBER_WL_SFZF + '\'' +
                    ", MEMBER_WL_CHECK=" + MEMBER_WL_CHECK +
                    ", MEMBER_WL_REJECT='" + MEMBER_WL_REJECT + '\'' +
                    ", MEMBER_WL_CODE='" + MEMBER_WL_CODE + '\'' +
                    ", MEMBER_SFZ_CHECK=" + MEMBER_SFZ_CHECK +
                    ", MEMBER_SFZ_REJECT='" + MEMBER_SFZ_REJECT + '\'' +
                    ", MEMBER_COMPANY_ID=" + MEMBER_COMPANY_ID +
                    ", MEMBER_DEPARTMENT_ID=" + MEMBER_DEPARTMENT_ID +
                    ", MEMBER_WORK_CHECK=" + MEMBER_WORK_CHECK +
                    ", MEMBER_WORK_REJECT='" + MEMBER_WORK_REJECT + '\'' +
                    ", MEMBER_WL_MS='" + MEMBER_WL_MS + '\'' +
                    ", MEMBER_REPORTER_MS='" + MEMBER_REPORTER_MS + '\'' +
                    '}';
        }
    }
}
