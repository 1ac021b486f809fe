/*
 * Plain holder whose public fields can be read directly or through the getters. Nothing here
 * validates or combines them, and toString lists every field for logging.
 */
package com.selravel.smartjilin.model;

/**
 * 通用操作结果 (the generic result of an action: the data of BaseAPI&lt;MessageBean&gt;). Each
 * endpoint fills only the keys it needs; the others keep false / null / 0.
 */
public class MessageBean {

    /**
     * Booleans default to false, so a reply that omits success reads as a failure.
     */
    public boolean success;//操作是否成功
    public boolean nowType;//当前状态：已收藏、已点赞、有未读消息、已订阅……
    public boolean exist;//手机号或openid是否已存在
    /**
     * Split on commas when several images were uploaded, e.g. "a.jpg,b.jpg" gives two paths.
     */
    public String picture;//上传图片后的存储路径（多张以逗号分隔）
    /**
     * Holds a single path, unlike picture, which may hold several.
     */
    public String fullPath;//上传视频后的存储路径
    public String errorMsg;//失败原因
    public String message;//提示信息
    public String integral_rule_msg;//积分提示（为空则不提示）
    /**
     * Only 1 and 0 have meaning, and a missing key also reads 0, the same as offline.
     */
    public int MEMBER_ONLINE;//值班状态：1在线 0离线

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isNowType() {
        return nowType;
    }

    public void setNowType(boolean nowType) {
        this.nowType = nowType;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    /**
     * errorMsg and message are separate keys; which one a reply fills depends on the endpoint.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIntegral_rule_msg() {
        return integral_rule_msg;
    }

    public void setIntegral_rule_msg(String integral_rule_msg) {
        this.integral_rule_msg = integral_rule_msg;
    }

    public int getMEMBER_ONLINE() {
        return MEMBER_ONLINE;
    }

    public void setMEMBER_ONLINE(int MEMBER_ONLINE) {
        this.MEMBER_ONLINE = MEMBER_ONLINE;
    }

    /**
     * Strings are quoted and null prints as 'null', so an absent message can be told apart from an
     * empty one, which prints as ''.
     */
    @Override
    public String toString() {
        return "MessageBean{" +
                "success=" + success +
                ", nowType=" + nowType +
                ", exist=" + exist +
                ", picture='" + picture + '\'' +
                ", fullPath='" + fullPath + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", message='" + message + '\'' +
                ", integral_rule_msg='" + integral_rule_msg + '\'' +
                ", MEMBER_ONLINE=" + MEMBER_ONLINE +
                '}';
    }
}
