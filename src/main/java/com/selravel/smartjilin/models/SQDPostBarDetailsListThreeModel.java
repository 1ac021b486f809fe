package com.selravel.smartjilin.models;

/**
 * One reply of a post thread: who wrote it, whom it answers (at), the floor, text, time, place and pictures.
 */
public class SQDPostBarDetailsListThreeModel {
    String id;
    String memberid;
    String nickname;
    String photo;
    String at;
    String content;
    String floor;
    String createtime;
    String location;
    String[] picurlist;

    public String getId() {
        return id;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAt() {
        return at;
    }

    public String getContent() {
        return content;
    }

    public String getFloor() {
        return floor;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getLocation() {
        return location;
    }

    public String[] getPicurlist() {
        return picurlist;
    }
}
