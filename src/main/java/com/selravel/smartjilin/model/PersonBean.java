/*
 * Holds one member record as a flat set of public fields, each paired with a plain getter and
 * setter, plus a toString that prints every field. No accessor reads or writes any field but its
 * own, so no field is derived from another and no order of calls is required. Several values come
 * in pairs of different types, such as a String and an int for a date or a status; the class never
 * converts between them or keeps them in step. toString is the only method that touches more than
 * one field, and it walks them all in declaration order.
 */
package com.selravel.smartjilin.model;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every String field
 * null and every int field 0, and callers fill it one field at a time. The fields are public and
 * the accessors add nothing, so reading MEMBER_ID directly or through getMEMBER_ID gives the same
 * value, and a change made either way is seen by the other.
 */
public class PersonBean {

    /**
     * Kept as a String beside the int MEMBER_REG_DATE; nothing here fills one from the other, so a
     * caller that sets one must also set the other if both are to agree.
     */
    public String MEMBER_REG_DATE_SHORT;//注册日期时间
    /**
     * An int held apart from MEMBER_SIGN_DATE further down; the class never compares the two or
     * updates one when the other changes.
     */
    public int MEMBER_SIGN_DATE_NOW;//签到日期时间
    /**
     * SEARCH_DATE_Q and SEARCH_DATE_Z are free-form Strings; nothing here parses them, checks
     * their format or checks that one comes before the other.
     */
    public String SEARCH_DATE_Q;//搜索日期Q
    public int ROLE_ID;//角色id
    /**
     * Stored and returned as raw text; the class never parses it, so a malformed value is kept and
     * printed exactly as it was given.
     */
    public String WX_INFO_JOSN;//微信用户信息json
    /**
     * MEMBER_ID_WL, MEMBER_ID_JZ and MEMBER_ID are three independent ints, each 0 on a fresh
     * instance, and no code here links one to another.
     */
    public int MEMBER_ID_WL;//媒体ID_物理(原创用户对应的物理id)
    public String SEARCH_DATE_Z;//搜索日期Z
    public String MEMBER_XB_NAME;//性别名字
    /**
     * The five SEARCH_MEMBER_*_CHECK fields are Strings, while the matching MEMBER_*_CHECK status
     * fields are ints; no conversion happens between them, so the String "1" here and the int 1
     * there must each be set on their own.
     */
    public String SEARCH_MEMBER_SFZ_CHECK;
    public String SEARCH_MEMBER_WL_CHECK;
    public String SEARCH_MEMBER_CREATE_CHECK;
    public String SEARCH_MEMBER_WORK_CHECK;
    public String SEARCH_MEMBER_REPORTER_CHECK;
    /**
     * The TOTAL_* counters start at 0 and their setters store any int, including negatives; the
     * class keeps no running totals, so a caller that counts must read, add and set the value
     * itself.
     */
    public int TOTAL_SUPPORT_COUNT;
    public int TOTAL_SUBSCRIBE_COUNT;
    public int TOTAL_COLLECT_COUNT;
    public int TOTAL_NEWS_COUNT;
    public int MEMBER_ID_JZ;
    public int TOTAL_QUESTION_COUNT;
    public int TOTAL_ANSWER_COUNT;
    /**
     * Reads 0 on a fresh instance, and the setter accepts any int, so an explicitly stored 0 can't
     * be told apart from a value that was never set.
     */
    public int MEMBER_ID; //用户id（主键自增）
    public String MEMBER_CODE;//用户账号
    /**
     * No hashing or encoding happens in this class: whatever String the caller passes is what
     * getMEMBER_PWD returns and what toString prints, and the same holds for MEMBER_SALT.
     */
    public String MEMBER_PWD;//用户密码
    public String MEMBER_NICKNAME;//用户昵称
    public String MEMBER_TX;//用户头像
    public String MEMBER_TEL;//用户手机号
    /**
     * Typed as a String, so the setter accepts any text, not only the two listed values;
     * MEMBER_XB_NAME is a separate field that nothing here updates to match it.
     */
    public String MEMBER_XB;//用户性别 值为0/1
    public String MEMBER_EMAIL;//用户邮箱
    public String MEMBER_BIRTHDAY;//用户生日
    public String MEMBER_ADDRESS;//用户地址
    public String MEMBER_INVITATIONCODE;//邀请码
    public String MEMBER_INVITER;//邀请人
    public String MEMBER_SFZ;//身份证号码
    public String MEMBER_PROGRESS;//进度
    /**
     * Stored independently of MEMBER_BIRTHDAY and never computed from it, so the two agree only if
     * the caller sets both.
     */
    public int MEMBER_AGE;//年龄
    public String MEMBER_QQ_CODE;//用户在qq上的账号
    public String MEMBER_WX_CODE;//用户在微信上的账号
    public String MEMBER_WB_CODE;//用户在微博上的账号
    /**
     * The three openid fields are independent and any of them may be null; the class has no method
     * that picks whichever one is present.
     */
    public String MEMBER_QQ_OPENID;//用户在qq上第三方登录的openid
    public String MEMBER_WX_OPENID;//用户在微信上第三方登录的openid
    public String MEMBER_WB_OPENID;//用户在微博上第三方登录的openid
    public String MEMBER_LOGIN_ADR;//用户登录地区
    public String MEMBER_REG_IP;//用户注册ip
    /**
     * As ints, MEMBER_REG_DATE and MEMBER_LOGIN_DATE hold at most 2147483647, so any larger value
     * has to be narrowed by the caller before it is stored.
     */
    public int MEMBER_REG_DATE;//用户注册时间
    public int MEMBER_LOGIN_DATE;//用户登录时间
    public String MEMBER_LOGIN_IP;//用户登录ip
    /**
     * Never incremented here; a login count rises only when a caller reads it, adds one and writes
     * it back.
     */
    public int MEMBER_LOGIN_COUNT;//用户登录次数
    public String MEMBER_SALT;//用户盐值加密
    public int MEMBER_LEVEL;//用户等级
    public int MEMBER_INTEGRAL;//用户积分
    /**
     * A fresh instance reads 0 here, the same as the first listed group code, and no separate flag
     * marks the field as unset.
     */
    public int MEMBER_GROUP_ID;//0:普通用户，1:七彩鹿级别（审核人员）
    /**
     * Not tied to MEMBER_SIGN_DATE; a caller that records a sign-in must write both fields itself,
     * or they drift apart.
     */
    public int MEMBER_SIGN_COUNT;//连续签到次数
    /**
     * Accepts any int; the default 0 equals the first listed state, so a new instance already
     * reads as that state.
     */
    public int MEMBER_STATUS;//用户状态（0:未验证1:已验证2:删除）
    public int MEMBER_INVITE_COUNT;//邀请码数量
    public String MEMBER_NAME;//真实姓名
    public String MEMBER_COMPANY;//公司
    public String MEMBER_CHECKER;//审核人
    /**
     * A String even though the listed codes are digits, so a check must compare with the String
     * "1" and not the int 1, and the default null matches none of the listed codes.
     */
    public String MEMBER_TYPE;//用户类型（1市民2超级记者3超级主播）
    /**
     * Default null, which is neither of the listed values; DELETE_TIME is a separate int that
     * nothing here sets when this field changes.
     */
    public String DELETE_ZT;//删除状态0未删除-1申请删除
    public int MEMBER_SIGN_DATE;//上次签到日期
    public int DELETE_TIME;//用户账号删除时间
    public String MEMBER_ZFB_ID;//用户支付宝id
    public String MEMBER_SFZ_IMGZ;//身份证正面照
    public String MEMBER_SFZ_IMGF;//身份证反面照

    public String MEMBER_DEPARTMENT;//单位
    public String MEMBER_REPORTER_NUM;//记者证件号码
    public String MEMBER_REPORTER_IMG;//记者证
    /**
     * Each review group pairs an int status with a String reject reason; changing the status never
     * clears or sets the reason, so a stale reason survives a later approval unless the caller
     * clears it.
     */
    public int MEMBER_REPORTER_CHECK;//记者证审核状态
    public String MEMBER_REPORTER_REJECT;//记者证驳回理由
    public String MEMBER_CREATE_MS;//原创说明
    public String MEMBER_CREATE_IMG;//原创图片
    public int MEMBER_CREATE_CHECK;//原创审核状态
    public String MEMBER_CREATE_REJECT;//原创驳回理由

    /**
     * Every MEMBER_WL_* field is independent and unvalidated; none of its text is checked for
     * length, format or presence before it is stored.
     */
    public String MEMBER_WL_NAME;//物理资质企业名称
    public String MEMBER_WL_YECODE;//物理资质营业执照社会信用代码
    public String MEMBER_WL_YEIMG;//物理资质营业执照正面照
    public String MEMBER_WL_LEGAL;//物理资质企业法人姓名
    public String MEMBER_WL_SFZ;//物理资质企业法人身份证号
    public String MEMBER_WL_SFZZ;//物理资质企业法人证件正面照
    public String MEMBER_WL_SFZF;//物理资质企业法人证件反面照
    public int MEMBER_WL_CHECK;//物理资质审核状态
    public String MEMBER_WL_REJECT;//物理资质驳回理由
    public String MEMBER_WL_CODE;//物理资质编号
    /**
     * Stored as an int, while the search filter SEARCH_MEMBER_SFZ_CHECK is a String; comparing the
     * two requires a conversion that this class does not perform.
     */
    public int MEMBER_SFZ_CHECK;//身份证审核状态
    public String MEMBER_SFZ_REJECT;//身份证驳回理由

    /**
     * The int ids sit beside the String names MEMBER_COMPANY and MEMBER_DEPARTMENT, and nothing
     * here looks up or syncs one from the other.
     */
    public int MEMBER_COMPANY_ID;//企业id
    public int MEMBER_DEPARTMENT_ID;//单位ID
    public int MEMBER_WORK_CHECK;//参与项目审核状态
    public String MEMBER_WORK_REJECT;//参与项目驳回理由
    public String MEMBER_WL_MS;//物理账号说明
    public String MEMBER_REPORTER_MS;//记者证说明
    /**
     * An int that reads 0 on a fresh instance; the setter accepts any value, including negatives.
     */
    public int MESSAGE_DATE;//未读取消息总数
    /**
     * Has no descriptive comment; its only uses in this class are its accessor pair and the last
     * entry printed by toString.
     */
    public String MEMBER_PLATFORM;

    /**
     * From here on, each getter and setter reads or writes exactly one field with no validation,
     * conversion, copy or null check; a setter passed null simply stores null.
     */
    public String getMEMBER_REG_DATE_SHORT() {
        return MEMBER_REG_DATE_SHORT;
    }

    /**
     * Writes only the String form; MEMBER_REG_DATE keeps whatever int it already held.
     */
    public void setMEMBER_REG_DATE_SHORT(String MEMBER_REG_DATE_SHORT) {
        this.MEMBER_REG_DATE_SHORT = MEMBER_REG_DATE_SHORT;
    }

    public int getMEMBER_SIGN_DATE_NOW() {
        return MEMBER_SIGN_DATE_NOW;
    }

    /**
     * Does not touch MEMBER_SIGN_DATE or MEMBER_SIGN_COUNT, so setting this alone leaves those
     * fields unchanged.
     */
    public void setMEMBER_SIGN_DATE_NOW(int MEMBER_SIGN_DATE_NOW) {
        this.MEMBER_SIGN_DATE_NOW = MEMBER_SIGN_DATE_NOW;
    }

    public String getSEARCH_DATE_Q() {
        return SEARCH_DATE_Q;
    }

    public void setSEARCH_DATE_Q(String SEARCH_DATE_Q) {
        this.SEARCH_DATE_Q = SEARCH_DATE_Q;
    }

    public int getROLE_ID() {
        return ROLE_ID;
    }

    public void setROLE_ID(int ROLE_ID) {
        this.ROLE_ID = ROLE_ID;
    }

    public String getWX_INFO_JOSN() {
        return WX_INFO_JOSN;
    }

    /**
     * Stores the text as given; getWX_INFO_JOSN returns that same reference, with no parsing in
     * between.
     */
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

    /**
     * Takes a String, so a status held as the int MEMBER_SFZ_CHECK has to be turned into text by
     * the caller before it is passed here.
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
     * Stores the value as is, with no floor at zero; for example, passing -1 makes
     * getTOTAL_SUPPORT_COUNT return -1.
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
     * Accepts any int, 0 included; the object never checks that the id is positive or unique.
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
     * Keeps the exact String passed; toString will print it between single quotes.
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

    /**
     * Does not update MEMBER_XB_NAME, and accepts values other than the two listed codes.
     */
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
     * Independent of MEMBER_BIRTHDAY; for example, setting 30 here leaves the birthday String
     * untouched.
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

    /**
     * Takes an int, so a value beyond the int range must be narrowed before this call, and
     * MEMBER_REG_DATE_SHORT stays as it was.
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
     * Overwrites the count rather than adding to it; to record one more login, call
     * setMEMBER_LOGIN_COUNT(getMEMBER_LOGIN_COUNT() + 1).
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

    /**
     * Replaces the streak outright; nothing here resets it when MEMBER_SIGN_DATE is skipped or
     * advanced.
     */
    public void setMEMBER_SIGN_COUNT(int MEMBER_SIGN_COUNT) {
        this.MEMBER_SIGN_COUNT = MEMBER_SIGN_COUNT;
    }

    public int getMEMBER_STATUS() {
        return MEMBER_STATUS;
    }

    /**
     * No range check is made, so values outside the listed states are stored unchanged.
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

    /**
     * Stores the String as given, so "1" and " 1" end up as different values.
     */
    public void setMEMBER_TYPE(String MEMBER_TYPE) {
        this.MEMBER_TYPE = MEMBER_TYPE;
    }

    public String getDELETE_ZT() {
        return DELETE_ZT;
    }

    /**
     * Leaves DELETE_TIME as it was; callers that mark a deletion set both fields themselves.
     */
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
     * Changes only the status; MEMBER_REPORTER_REJECT keeps its previous text.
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
     * Changes only the status; MEMBER_CREATE_REJECT keeps its previous text.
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
     * Changes only the status; MEMBER_WL_REJECT keeps its previous text.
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
     * Changes only the int status; SEARCH_MEMBER_SFZ_CHECK and MEMBER_SFZ_REJECT are left as they
     * were.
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
     * Changes only the status; MEMBER_WORK_REJECT keeps its previous text.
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

    public void setMEMBER_REPORTER_MS(String MEMBER_REPORTER_MS) {
        this.MEMBER_REPORTER_MS = MEMBER_REPORTER_MS;
    }

    public int getMESSAGE_DATE() {
        return MESSAGE_DATE;
    }

    /**
     * Overwrites the stored count with any int and leaves every other field alone.
     */
    public void setMESSAGE_DATE(int MESSAGE_DATE) {
        this.MESSAGE_DATE = MESSAGE_DATE;
    }

    public String getMEMBER_PLATFORM() {
        return MEMBER_PLATFORM;
    }

    /**
     * Like every setter here, stores null as given, which toString then prints as 'null'.
     */
    public void setMEMBER_PLATFORM(String MEMBER_PLATFORM) {
        this.MEMBER_PLATFORM = MEMBER_PLATFORM;
    }

    /**
     * Builds one line by string concatenation, listing every field in declaration order. When a
     * field is added, this method needs a matching entry, or the new value won't show up.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, and Java turns a null
        // String into the text null; for example, a new PersonBean with only setMEMBER_ID(7)
        // called prints PersonBean{MEMBER_REG_DATE_SHORT='null', MEMBER_SIGN_DATE_NOW=0, and so
        // on, with ", MEMBER_ID=7, MEMBER_CODE='null'" in the middle, so a stored text "null" and
        // an unset field look the same.
        return "PersonBean{" +
                "MEMBER_REG_DATE_SHORT='" + MEMBER_REG_DATE_SHORT + '\'' +
                ", MEMBER_SIGN_DATE_NOW=" + MEMBER_SIGN_DATE_NOW +
                ", SEARCH_DATE_Q='" + SEARCH_DATE_Q + '\'' +
                ", ROLE_ID=" + ROLE_ID +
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
                ", MEMBER_WL_MS='" + MEMBER_WL_MS + '\'' +
                ", MEMBER_REPORTER_MS='" + MEMBER_REPORTER_MS + '\'' +
                ", MESSAGE_DATE=" + MESSAGE_DATE +
                ", MEMBER_PLATFORM='" + MEMBER_PLATFORM + '\'' +
                '}';
    }
}
