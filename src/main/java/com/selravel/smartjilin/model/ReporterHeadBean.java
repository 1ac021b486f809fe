/*
 * Holds one member record as a mutable data carrier. It covers account and login data,
 * social-login identifiers, several identity and credential review tracks, organisation links,
 * per-member totals and a few search parameters. Every field is public and also has a getter and a
 * setter that only read or assign it, so direct field access and the accessors reach the same
 * storage. No method checks, converts, copies or links values. Any rule between fields, such as a
 * review status matching its reject reason, is left to the code that fills the bean, and a new
 * instance starts with every int at 0 and every String at null.
 */
package com.selravel.smartjilin.model;

/**
 * No constructor is declared, so the default no-argument constructor is the only way to create
 * one, and all values arrive afterwards through setters or direct field writes. Instances have no
 * synchronization, so an object shared between threads needs coordination by its users.
 */
public class ReporterHeadBean {
    /**
     * A primitive int, so an unset id reads as 0 rather than null, and a caller cannot tell an
     * unset id from an id of 0.
     */
    public int MEMBER_ID;
    public String MEMBER_CODE;
    /**
     * Stored as a String like the other text fields, and the bean does nothing to combine it with
     * MEMBER_SALT; any such handling happens wherever the value is produced.
     */
    public String MEMBER_PWD;
    public String MEMBER_NICKNAME;
    public String MEMBER_TX;
    public String MEMBER_TEL;
    /**
     * Kept apart from MEMBER_XB_NAME below, and neither is derived from the other, so setting one
     * leaves the other unchanged.
     */
    public String MEMBER_XB;//男女
    public String MEMBER_XB_NAME;
    public String MEMBER_EMAIL;
    /**
     * Birthday is text and MEMBER_AGE is an independent int. Nothing here computes age from
     * birthday, so the two can disagree if only one of them is set.
     */
    public String MEMBER_BIRTHDAY;
    public String MEMBER_ADDRESS;
    public String MEMBER_INVITATIONCODE;
    public String MEMBER_INVITER;
    public String MEMBER_SFZ;
    public String MEMBER_PROGRESS;
    public int MEMBER_AGE;
    /**
     * Three platforms each get a code field here and an openid field just below, six independent
     * Strings in all. Any one left unset stays null.
     */
    public String MEMBER_QQ_CODE;
    public String MEMBER_WX_CODE;
    public String MEMBER_WB_CODE;
    public String MEMBER_QQ_OPENID;
    public String MEMBER_WX_OPENID;
    public String MEMBER_WB_OPENID;
    public String MEMBER_LOGIN_ADR;
    public String MEMBER_REG_IP;
    /**
     * Registration and last-login times are ints, while MEMBER_REG_DATE_SHORT further down holds
     * registration time as a String. Setting one of these does not touch the other.
     */
    public int MEMBER_REG_DATE;
    public int MEMBER_LOGIN_DATE;
    public String MEMBER_LOGIN_IP;
    /**
     * A plain int with no increment method, so counting a login is done outside the bean by
     * reading the value and setting a new one.
     */
    public int MEMBER_LOGIN_COUNT;
    public String MEMBER_SALT;
    public int MEMBER_LEVEL;
    public int MEMBER_INTEGRAL;
    public int MEMBER_GROUP_ID;
    /**
     * MEMBER_SIGN_COUNT, MEMBER_SIGN_DATE and MEMBER_SIGN_DATE_NOW are three separate ints. None
     * of them is kept in step with the others here.
     */
    public int MEMBER_SIGN_COUNT;
    /**
     * No constants for this status are declared in the class, so the meaning of each value is
     * defined outside it.
     */
    public int MEMBER_STATUS;
    public int MEMBER_INVITE_COUNT;
    public String MEMBER_NAME;
    public String MEMBER_COMPANY;
    public String MEMBER_CHECKER;
    public String MEMBER_TYPE;//app 入驻还是来自平台
    /**
     * The delete flag is a String while DELETE_TIME is an int. They are not linked, so a record
     * can carry one without the other.
     */
    public String DELETE_ZT;//删除状态
    public int DELETE_TIME;//删除时间
    public int MEMBER_SIGN_DATE;//签到天数
    public String MEMBER_ZFB_ID;
    /**
     * A second front and back image pair, MEMBER_WL_SFZZ and MEMBER_WL_SFZF, appears further down.
     * The two pairs are separate fields and nothing copies values between them.
     */
    public String MEMBER_SFZ_IMGZ;
    public String MEMBER_SFZ_IMGF;
    public String MEMBER_DEPARTMENT;
    /**
     * Each review track below follows one layout: submitted material, an int check status and a
     * String reject reason. The status starts at 0 and the reason at null.
     */
    public String MEMBER_REPORTER_NUM;//记者证号
    public String MEMBER_REPORTER_IMG;//记者证图片。如果有记者证照片
    public int MEMBER_REPORTER_CHECK;//记者证审核状态
    public String MEMBER_REPORTER_REJECT;//记者证打回理由
    /**
     * This track has the same material, status and reason layout as the reporter track. Its int
     * status is independent of MEMBER_REPORTER_CHECK.
     */
    public String MEMBER_CREATE_MS;//自媒体资质描述
    public String MEMBER_CREATE_IMG;//自媒体资质证明图片
    public int MEMBER_CREATE_CHECK;//自媒体资质审核状态
    public String MEMBER_CREATE_REJECT;//自媒体审核打回理由
    /**
     * This is the largest track. Its licence, legal-person, identity and description fields all
     * sit under the single status MEMBER_WL_CHECK and the single reason MEMBER_WL_REJECT.
     */
    public String MEMBER_WL_NAME;//微信信用代码
    public String MEMBER_WL_YECODE;//微信营业执照代码
    public String MEMBER_WL_YEIMG;//微信营业执照图片

    public String MEMBER_WL_LEGAL;//微信法人
    public String MEMBER_WL_SFZ;//身份证号
    public String MEMBER_WL_MS;//微信描述
    public String MEMBER_REPORTER_MS;//记者原因描述
    public String MEMBER_WL_SFZZ;//身份证正面
    public String MEMBER_WL_SFZF;//身份证反面

    public int MEMBER_WL_CHECK;//微信号审核状态
    public String MEMBER_WL_REJECT;//微信号审核打回理由
    public String MEMBER_WL_CODE;//微信号账号



    /**
     * Identity-number review has its own status and reason, separate from the reporter, create and
     * WL tracks.
     */
    public int MEMBER_SFZ_CHECK;//身份证号审核状态
    public String MEMBER_SFZ_REJECT;//身份证号审核打回理由

    /**
     * The numeric ids sit beside the text fields MEMBER_COMPANY and MEMBER_DEPARTMENT. Nothing
     * here keeps an id and its name in agreement.
     */
    public int MEMBER_COMPANY_ID;//企业ID
    public int MEMBER_DEPARTMENT_ID;//部门ID

    /**
     * A separate int from the per-track statuses above. The bean does not compute it from them, so
     * it holds only what the filling code sets.
     */
    public int MEMBER_WORK_CHECK;//记者——自媒体——微信号审核状态
    public String MEMBER_WORK_REJECT;//记者——自媒体——微信号审核打回理由

    /**
     * Kept as one raw String that the bean never parses, so its structure is whatever the writer
     * stored. The field name stays as spelled, because the accessor names depend on it.
     */
    public String WX_INFO_JOSN;//微信基本个人信息

    /**
     * The five SEARCH_ status fields are Strings even though the matching MEMBER_ statuses are
     * ints. Each can therefore be null, and no conversion between the String and int forms happens
     * here.
     */
    public String SEARCH_MEMBER_REPORTER_CHECK;//记者工作证审核状态

    public String SEARCH_MEMBER_WORK_CHECK;//记者自媒体微信审核状态
    public String SEARCH_MEMBER_CREATE_CHECK;//记者自媒体审核状态
    public String SEARCH_MEMBER_WL_CHECK;//自媒体微信审核状态
    public String SEARCH_MEMBER_SFZ_CHECK;//身份类型


    /**
     * The TOTAL_ counts are plain ints set from outside. The bean computes none of them, and an
     * unset total reads as 0.
     */
    public int TOTAL_SUPPORT_COUNT;//点赞总数

    public int TOTAL_SUBSCRIBE_COUNT;//关注过的记者数

    public int TOTAL_COLLECT_COUNT;//收藏新闻总数

    public int TOTAL_NEWS_COUNT;//发布的新闻总数

    /**
     * The two extra ids, this one and MEMBER_ID_WL below, are separate from MEMBER_ID, and the
     * bean does not relate them.
     */
    public int MEMBER_ID_JZ;//记者ID

    public int TOTAL_QUESTION_COUNT;//提问总数

    public int TOTAL_ANSWER_COUNT;//回答总数

    public int MEMBER_ID_WL;//微信号记者ID

    /**
     * The start and end values are Strings with no parsing or ordering check. A start later than
     * the end is kept exactly as given.
     */
    public String SEARCH_DATE_Q;//搜索开始时间

    public String SEARCH_DATE_Z;//搜索结束时间

    public String MEMBER_REG_DATE_SHORT;//注册时间

    /**
     * An int rather than a boolean, so any value can be stored. Nothing here keeps it in step with
     * MEMBER_SIGN_DATE.
     */
    public int MEMBER_SIGN_DATE_NOW;//是否今天签到

    /**
     * The accessors begin here. Each getter returns its field as stored, and each setter assigns
     * its argument unchanged, with no null, range or format check.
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

    /**
     * Accepts any String, including null or an empty value. SEARCH_DATE_Z is set separately and is
     * never compared with this one.
     */
    public void setSEARCH_DATE_Q(String SEARCH_DATE_Q) {
        this.SEARCH_DATE_Q = SEARCH_DATE_Q;
    }

    /**
     * Returns the stored text as is. Callers that need structured data parse it themselves.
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
     * The parameter is a primitive int, so passing a null Integer throws NullPointerException
     * during unboxing, before any assignment. The same holds for every int setter in the class.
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

    /**
     * Assigns the argument directly, and MEMBER_SALT is neither read nor changed by this call.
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

    /**
     * Any int is accepted, including negatives. MEMBER_BIRTHDAY is not consulted or updated.
     */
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
     * Takes the full new value, not a delta. To count one more login, a caller passes
     * getMEMBER_LOGIN_COUNT() + 1. At Integer.MAX_VALUE, 2147483647, that sum wraps to
     * -2147483648.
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

    /**
     * Replaces the value rather than adding to it. For example, a member at 120 who earns 30 needs
     * setMEMBER_INTEGRAL(150).
     */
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

    /**
     * Changing this leaves MEMBER_SIGN_COUNT and MEMBER_SIGN_DATE_NOW as they were.
     */
    public void setMEMBER_SIGN_DATE(int MEMBER_SIGN_DATE) {
        this.MEMBER_SIGN_DATE = MEMBER_SIGN_DATE;
    }

    public int getDELETE_TIME() {
        return DELETE_TIME;
    }

    /**
     * Setting a time does not set DELETE_ZT, and clearing DELETE_ZT does not reset this value to
     * 0.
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
     * Changing the status leaves MEMBER_REPORTER_REJECT untouched. A reason stored by an earlier
     * rejection stays until setMEMBER_REPORTER_REJECT is called.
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

    /**
     * As with the reporter track, MEMBER_CREATE_REJECT keeps its old value until it is set
     * explicitly.
     */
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
     * Only the status changes. MEMBER_WL_REJECT and all the WL material fields keep their values.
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

    /**
     * MEMBER_SFZ_REJECT is not cleared here. It changes only through setMEMBER_SFZ_REJECT or a
     * direct field write.
     */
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
     * Updating the id leaves MEMBER_COMPANY unchanged, so the name must be set separately if the
     * two are meant to match.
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
     * Stores the combined status as given. The per-track statuses are neither read nor changed,
     * and MEMBER_WORK_REJECT keeps its previous text.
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

    /**
     * These last two accessor pairs follow the same pass-through pattern, although they come after
     * the other accessors of their tracks.
     */
    public String getMEMBER_WL_MS() {
        return MEMBER_WL_MS;
    }

    public void setMEMBER_WL_MS(String MEMBER_WL_MS) {
        this.MEMBER_WL_MS = MEMBER_WL_MS;
    }

    public String getMEMBER_REPORTER_MS() {
        return MEMBER_REPORTER_MS;
    }

    public void setMEMBER_REPORTER_MS(String MEMBER_REPORTER_MS) {
        this.MEMBER_REPORTER_MS = MEMBER_REPORTER_MS;
    }
}
