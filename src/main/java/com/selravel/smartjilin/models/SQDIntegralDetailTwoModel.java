/*
 * Holds one points record: the rule name, the score as text and its creation time as text.
 */
package com.selravel.smartjilin.models;

/**
 * One points record.
 */
public class SQDIntegralDetailTwoModel {
    String rulename;
    String score;
    String createtime;

    public String getRulename() {
        return rulename;
    }

    public String getScore() {
        return score;
    }

    public String getCreatetime() {
        return createtime;
    }
}
