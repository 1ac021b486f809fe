/*
 * Holds one result made of an int count and a list of RowsBean records, where each record is a
 * flat set of String and int values with one getter and one setter per field, plus a toString that
 * prints every field. Values enter through the public fields or the setters and leave through the
 * same fields or the getters. No method here computes, checks or converts anything, so what a
 * caller or a field-based mapper writes is exactly what is read back. The count and the list are
 * independent: nothing keeps total equal to rows.size(), and rows stays null until something
 * assigns it.
 */
package com.selravel.smartjilin.model;

import java.util.List;

/**
 * The outer class declares no toString, equals or hashCode, so printing it gives Object's
 * class-name-and-hash form, and two instances with the same total and rows compare unequal under
 * equals.
 */
public class WLHJZInfoBean {

    /**
     * Plain int that starts at 0 and is never derived from rows, so a bean with total 25 and a
     * rows list of 10 entries is accepted as is; callers that page or show counts must not assume
     * the two agree.
     */
    public int total;
    /**
     * Starts null, not empty, so any loop over getRows() or rows must guard against null when
     * nothing has been assigned.
     */
    public List<RowsBean> rows;

    /**
     * Returns the stored value unchanged; because the field is also public, direct reads of total
     * and calls to this getter always give the same number.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Accepts any int, including 0 and negatives, with no range check.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the very list object held by the bean, not a copy, so adding or removing elements
     * through the result changes what later getRows() calls see.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null puts the bean back in its starting state.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be built as new WLHJZInfoBean.RowsBean() without an enclosing
     * instance, and it holds no link back to the outer bean's total or rows. Like the outer class,
     * it has no equals or hashCode, so records compare by identity and duplicates in a list are
     * not detected.
     */
    public static class RowsBean {

        /**
         * The only private field in this record, so code that works only on public fields cannot
         * see it and must use getMEMBER_ID_WL and setMEMBER_ID_WL; every other field can be read
         * and written either way.
         */
        private int MEMBER_ID_WL;
        /**
         * Held as a String, separate from the int MEMBER_REG_DATE; setting one never updates the
         * other, so the two can disagree.
         */
        public String MEMBER_REG_DATE_SHORT;
        /**
         * Int fields like this one default to 0, so a record where the value was never set cannot
         * be told apart from one set to 0.
         */
        public int MEMBER_SIGN_DATE_NOW;
        public String SEARCH_DATE_Q;
        /**
         * Stored as a String and never parsed or validated in this class; any structure inside it
         * is left to the code that reads it.
         */
        public String WX_INFO_JOSN;
        public String SEARCH_DATE_Z;
        /**
         * A separate String from MEMBER_XB; nothing here keeps the two in step.
         */
        public String MEMBER_XB_NAME;
        /**
         * The SEARCH_MEMBER_*_CHECK fields are Strings, while the matching MEMBER_*_CHECK fields
         * are ints; they are distinct fields with distinct types, so writing one never changes the
         * other.
         */
        public String SEARCH_MEMBER_SFZ_CHECK;
        public String SEARCH_MEMBER_WL_CHECK;
        public String SEARCH_MEMBER_CREATE_CHECK;
        public String SEARCH_MEMBER_WORK_CHECK;
        public String SEARCH_MEMBER_REPORTER_CHECK;
        /**
         * Int, so it defaults to 0 when unset and cannot hold values above 2147483647.
         */
        public int MEMBER_ID;
        public String MEMBER_CODE;
        /**
         * Stored and returned as given with no transformation in this class; it is also included
         * in the toString output.
         */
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
        public String MEMBER_PROGRESS;
        /**
         * Int with no bounds check; any value, negative included, is accepted by setMEMBER_AGE.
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
         * The int date and time fields (MEMBER_REG_DATE, MEMBER_LOGIN_DATE, MEMBER_SIGN_DATE,
         * MEMBER_SIGN_DATE_NOW and DELETE_TIME) are plain numbers with no unit or conversion here,
         * limited to the int range and 0 when unset.
         */
        public int MEMBER_REG_DATE;
        public int MEMBER_LOGIN_DATE;
        public String MEMBER_LOGIN_IP;
        /**
         * Counter fields such as this one, MEMBER_SIGN_COUNT and MEMBER_INVITE_COUNT are never
         * incremented by this class; they only change when a setter or a direct write replaces
         * them.
         */
        public int MEMBER_LOGIN_COUNT;
        /**
         * Stored as given; like every other String here, it appears in toString.
         */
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
        /**
         * A String kept apart from the int DELETE_TIME; nothing in this class links the two or
         * clears one when the other changes.
         */
        public String DELETE_ZT;
        public int MEMBER_SIGN_DATE;
        public int DELETE_TIME;
        public String MEMBER_ZFB_ID;
        /**
         * The *_IMG, *_IMGZ and *_IMGF fields are plain Strings; this class never loads, checks or
         * resolves them.
         */
        public String MEMBER_SFZ_IMGZ;
        public String MEMBER_SFZ_IMGF;
        public String MEMBER_DEPARTMENT;
        public String MEMBER_REPORTER_NUM;
        public String MEMBER_REPORTER_IMG;
        /**
         * Each MEMBER_*_CHECK int is paired with a MEMBER_*_REJECT String; the pair is not kept
         * consistent here, so any value of one may sit beside any value of the other.
         */
        public int MEMBER_REPORTER_CHECK;
        public String MEMBER_REPORTER_REJECT;
        public String MEMBER_CREATE_MS;
        public String MEMBER_CREATE_IMG;
        public int MEMBER_CREATE_CHECK;
        public String MEMBER_CREATE_REJECT;
        /**
         * The MEMBER_WL_* group is a set of independent Strings plus the int MEMBER_WL_CHECK; none
         * is derived from another.
         */
        public String MEMBER_WL_NAME;
        public String MEMBER_WL_YECODE;
        public String MEMBER_WL_YEIMG;
        public String MEMBER_WL_LEGAL;
        public String MEMBER_WL_SFZ;
        public String MEMBER_WL_SFZZ;
        public String MEMBER_WL_SFZF;
        public int MEMBER_WL_CHECK;
        public String MEMBER_WL_REJECT;
        public String MEMBER_WL_CODE;
        public int MEMBER_SFZ_CHECK;
        public String MEMBER_SFZ_REJECT;
        /**
         * MEMBER_COMPANY_ID and MEMBER_DEPARTMENT_ID are ints that sit beside the String
         * MEMBER_COMPANY and MEMBER_DEPARTMENT; the id and the text are set separately and may not
         * match.
         */
        public int MEMBER_COMPANY_ID;
        public int MEMBER_DEPARTMENT_ID;
        public int MEMBER_WORK_CHECK;
        public String MEMBER_WORK_REJECT;

        /**
         * Accessors are named get or set plus the exact field name, so JavaBeans introspection
         * keeps the property name as MEMBER_ID_WL: its first two letters are upper case, so
         * decapitalizing leaves it unchanged.
         */
        public int getMEMBER_ID_WL() {
            return MEMBER_ID_WL;
        }

        /**
         * The only way to change MEMBER_ID_WL from outside the class, because the field itself is
         * private.
         */
        public void setMEMBER_ID_WL(int MEMBER_ID_WL) {
            this.MEMBER_ID_WL = MEMBER_ID_WL;
        }

        /**
         * Returns the field as is, which is null if no String was ever assigned.
         */
        public String getMEMBER_REG_DATE_SHORT() {
            return MEMBER_REG_DATE_SHORT;
        }

        public void setMEMBER_REG_DATE_SHORT(String MEMBER_REG_DATE_SHORT) {
            this.MEMBER_REG_DATE_SHORT = MEMBER_REG_DATE_SHORT;
        }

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
         * Hands back the raw stored text; any parsing is up to the caller.
         */
        public String getWX_INFO_JOSN() {
            return WX_INFO_JOSN;
        }

        public void setWX_INFO_JOSN(String WX_INFO_JOSN) {
            this.WX_INFO_JOSN = WX_INFO_JOSN;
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

        /**
         * Returns 0 for a record whose MEMBER_ID was never set, the same result as one explicitly
         * set to 0.
         */
        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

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

        /**
         * Stores the argument without hashing, trimming or checking it.
         */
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

        public String getMEMBER_PROGRESS() {
            return MEMBER_PROGRESS;
        }

        public void setMEMBER_PROGRESS(String MEMBER_PROGRESS) {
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

        /**
         * Returns the stored int unchanged; any conversion to a calendar date is left to callers.
         */
        public int getMEMBER_REG_DATE() {
            return MEMBER_REG_DATE;
        }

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

        public void setMEMBER_LOGIN_COUNT(int MEMBER_LOGIN_COUNT) {
            this.MEMBER_LOGIN_COUNT = MEMBER_LOGIN_COUNT;
        }

        public String getMEMBER_SALT() {
            return MEMBER_SALT;
        }

        /**
         * Stores the argument as is; nothing in this class uses it with another field.
         */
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

        /**
         * Returns whatever int was stored; this class attaches no meaning to particular status
         * values.
         */
        public int getMEMBER_STATUS() {
            return MEMBER_STATUS;
        }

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

        /**
         * Separate from MEMBER_SIGN_DATE_NOW; setting this one leaves the other untouched.
         */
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
         * Accepts any int, including 0 and negatives.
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

        /**
         * Returns the int check value; the matching MEMBER_REPORTER_REJECT String must be read
         * separately.
         */
        public int getMEMBER_REPORTER_CHECK() {
            return MEMBER_REPORTER_CHECK;
        }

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

        /**
         * Int counterpart to the String SEARCH_MEMBER_CREATE_CHECK; they are separate fields with
         * separate accessors.
         */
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

        /**
         * Returns the int MEMBER_WL_CHECK, not the String SEARCH_MEMBER_WL_CHECK, which has its
         * own getter.
         */
        public int getMEMBER_WL_CHECK() {
            return MEMBER_WL_CHECK;
        }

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

        /**
         * Returns the int MEMBER_SFZ_CHECK; the String SEARCH_MEMBER_SFZ_CHECK is a different
         * field.
         */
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

        /**
         * Returns the numeric id; the text in MEMBER_COMPANY is neither looked up from it nor
         * checked against it.
         */
        public int getMEMBER_COMPANY_ID() {
            return MEMBER_COMPANY_ID;
        }

        public void setMEMBER_COMPANY_ID(int MEMBER_COMPANY_ID) {
            this.MEMBER_COMPANY_ID = MEMBER_COMPANY_ID;
        }

        /**
         * Returns 0 when unset, which cannot be told apart from an explicit 0 id.
         */
        public int getMEMBER_DEPARTMENT_ID() {
            return MEMBER_DEPARTMENT_ID;
        }

        public void setMEMBER_DEPARTMENT_ID(int MEMBER_DEPARTMENT_ID) {
            this.MEMBER_DEPARTMENT_ID = MEMBER_DEPARTMENT_ID;
        }

        /**
         * Int check value that has its own String partner, MEMBER_WORK_REJECT; each is written
         * separately.
         */
        public int getMEMBER_WORK_CHECK() {
            return MEMBER_WORK_CHECK;
        }

        public void setMEMBER_WORK_CHECK(int MEMBER_WORK_CHECK) {
            this.MEMBER_WORK_CHECK = MEMBER_WORK_CHECK;
        }

        public String getMEMBER_WORK_REJECT() {
            return MEMBER_WORK_REJECT;
        }

        /**
         * The last accessor pair. A field added to RowsBean needs its own getter, setter and
         * toString entry written by hand, since nothing is generated.
         */
        public void setMEMBER_WORK_REJECT(String MEMBER_WORK_REJECT) {
            this.MEMBER_WORK_REJECT = MEMBER_WORK_REJECT;
        }

        /**
         * Builds the text by concatenation: it starts with "RowsBean{", wraps String fields in
         * single quotes, leaves int fields bare and ends with a closing brace. A null String
         * prints as 'null', so MEMBER_TEL null and MEMBER_AGE 0 give ", MEMBER_TEL='null'" and ",
         * MEMBER_AGE=0", and a null cannot be told apart from the literal text "null".
         */
        @Override
        public String toString() {
            // The left side is already a String, so the char literals '\'' and '}' are appended as
            // characters rather than added as numbers. MEMBER_ID_WL comes last even though it is
            // declared first, so the output order differs from the declaration order.
            return "RowsBean{" +
                    "MEMBER_REG_DATE_SHORT='" + MEMBER_REG_DATE_SHORT + '\'' +
                    ", MEMBER_SIGN_DATE_NOW=" + MEMBER_SIGN_DATE_NOW +
                    ", SEARCH_DATE_Q='" + SEARCH_DATE_Q + '\'' +
                    ", WX_INFO_JOSN='" + WX_INFO_JOSN + '\'' +
                    ", SEARCH_DATE_Z='" + SEARCH_DATE_Z + '\'' +
                    ", MEMBER_XB_NAME='" + MEMBER_XB_NAME + '\'' +
                    ", SEARCH_MEMBER_SFZ_CHECK='" + SEARCH_MEMBER_SFZ_CHECK + '\'' +
                    ", SEARCH_MEMBER_WL_CHECK='" + SEARCH_MEMBER_WL_CHECK + '\'' +
                    ", SEARCH_MEMBER_CREATE_CHECK='" + SEARCH_MEMBER_CREATE_CHECK + '\'' +
                    ", SEARCH_MEMBER_WORK_CHECK='" + SEARCH_MEMBER_WORK_CHECK + '\'' +
                    ", SEARCH_MEMBER_REPORTER_CHECK='" + SEARCH_MEMBER_REPORTER_CHECK + '\'' +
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
                    ", MEMBER_PROGRESS='" + MEMBER_PROGRESS + '\'' +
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
                    ", MEMBER_ID_WL=" + MEMBER_ID_WL +
                    '}';
        }
    }
}
