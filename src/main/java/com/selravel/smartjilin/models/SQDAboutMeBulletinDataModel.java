/*
 * Holds one notice with the author's nickname and photo, the content and createtime, all strings
 * returned unchanged and null when absent from the reply.
 */
package com.selravel.smartjilin.models;

/**
 * One notice of the "about me" bulletin list.
 */
public class SQDAboutMeBulletinDataModel {
    String nickname;
    String photo;
    String content;
    String createtime;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
