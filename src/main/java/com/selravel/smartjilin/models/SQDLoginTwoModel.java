/*
 * Holds the signed-in user's profile as strings. Every field has a getter and a setter, so the
 * profile can be changed field by field in place after login rather than rebuilt.
 */
package com.selravel.smartjilin.models;

/**
 * The signed-in user.
 */
public class SQDLoginTwoModel {
    /**
     * uid is a string, so ids are compared with equals, not ==.
     */
    String uid;
    String nickname;
    String photo;
    String phone;
    String realname;
    String sex;
    /**
     * birthday is kept as the text the reply carries; no date format is checked here.
     */
    String birthday;
    String address;
    String company;
    String integral;
    String invitationcode;
    String inviter;
    String signnum;

    public String getUid() {
        return uid;
    }

    /**
     * Setters store the value as given, with no null or format check, so a null or empty uid is
     * kept as is.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIntegral() {
        return integral;
    }

    /**
     * integral is text, so a new points total must be turned into a string before it is stored and
     * parsed again when read back for arithmetic.
     */
    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getInvitationcode() {
        return invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getSignnum() {
        return signnum;
    }

    /**
     * signnum is also text; to raise a count of "3" by one, parse it, add one and store "4".
     */
    public void setSignnum(String signnum) {
        this.signnum = signnum;
    }
}
