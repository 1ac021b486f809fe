/*
 * Holds one post of the post bar list, with the author's nickname and photo, the like and reply
 * counters and a like flag, all as strings, plus an array of picture links.
 */
package com.selravel.smartjilin.models;

/**
 * One post of the post bar list.
 */
public class PostBarListItemModel {
    String id;
    String title;
    String content;
    String nickname;
    String photo;
    String createtime;
    String likenumber;
    String replynumber;
    /**
     * islike is text, so callers compare strings rather than test a boolean.
     */
    String islike;
    String tagtype;
    String location;
    /**
     * picurlist is an array, not a list, and it is null when the reply omits it, so check it
     * before reading its length.
     */
    String[] picurlist;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getLikenumber() {
        return likenumber;
    }

    public String getReplynumber() {
        return replynumber;
    }

    public String getIslike() {
        return islike;
    }

    public String getTagtype() {
        return tagtype;
    }

    public String getLocation() {
        return location;
    }

    public String[] getPicurlist() {
        return picurlist;
    }
}
