/*
 * Keeps two time strings, two count strings and two read-flag strings as text. The two time
 * getters never return null or an empty string. They fill a missing value with the current time in
 * whole seconds and store it, so later calls return that same value until a setter replaces it.
 */
package com.selravel.smartjilin.models;

import java.util.Date;

public class SQDMsgCountData {
    String recenttime;
    String recenttime_aboutme;
    String bulletincount;
    String msgcentercount;

    String bulletincountIsRead;
    String msgcentercountIsRead;

    public String getRecenttime_aboutme() {
        if (recenttime_aboutme==null){
            // getTime() gives milliseconds, and integer division by 1000 drops the remainder; for
            // example 12345678 ms becomes the string "12345".
            recenttime_aboutme=(new Date().getTime()/1000)+"";
        }
        // This check runs after the null check so that an empty string set through the setter is
        // also replaced with the current seconds.
        if ("".equals(recenttime_aboutme)){
            recenttime_aboutme=(new Date().getTime()/1000)+"";
        }
        return recenttime_aboutme;
    }

    public void setRecenttime_aboutme(String recenttime_aboutme) {
        this.recenttime_aboutme = recenttime_aboutme;
    }

    public String getRecenttime() {
        if (recenttime==null){
            recenttime=(new Date().getTime()/1000)+"";
        }
        if ("".equals(recenttime)){
            recenttime=(new Date().getTime()/1000)+"";
        }
        return recenttime;
    }

    public void setRecenttime(String recenttime) {
        this.recenttime = recenttime;
    }

    /**
     * The count and read-flag getters return the stored value unchanged, including null; they fill
     * in no default.
     */
    public String getBulletincount() {
        return bulletincount;
    }

    public void setBulletincount(String bulletincount) {
        this.bulletincount = bulletincount;
    }

    public String getMsgcentercount() {
        return msgcentercount;
    }

    public void setMsgcentercount(String msgcentercount) {
        this.msgcentercount = msgcentercount;
    }

    public String getBulletincountIsRead() {
        return bulletincountIsRead;
    }

    public void setBulletincountIsRead(String bulletincountIsRead) {
        this.bulletincountIsRead = bulletincountIsRead;
    }

    public String getMsgcentercountIsRead() {
        return msgcentercountIsRead;
    }

    public void setMsgcentercountIsRead(String msgcentercountIsRead) {
        this.msgcentercountIsRead = msgcentercountIsRead;
    }

}
