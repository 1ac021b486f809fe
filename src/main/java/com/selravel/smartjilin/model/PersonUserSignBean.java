/*
 * Holds a flat pair of values, the text integral_rule_msg and the int member_sign_count, with no
 * list or page total, unlike the other beans here.
 */
package com.selravel.smartjilin.model;

public class PersonUserSignBean {

    private String integral_rule_msg;
    private int member_sign_count;

    public String getIntegral_rule_msg() {
        return integral_rule_msg;
    }

    public void setIntegral_rule_msg(String integral_rule_msg) {
        this.integral_rule_msg = integral_rule_msg;
    }

    public int getMember_sign_count() {
        return member_sign_count;
    }

    public void setMember_sign_count(int member_sign_count) {
        this.member_sign_count = member_sign_count;
    }

    @Override
    public String toString() {
        // A fresh instance prints integral_rule_msg='null', member_sign_count=0.
        return "PersonUserSignBean{" +
                "integral_rule_msg='" + integral_rule_msg + '\'' +
                ", member_sign_count=" + member_sign_count +
                '}';
    }
}
