/*
 * Holds the post thread reply as a nested DataBean with the post and its replies, plus a
 * ShareDataModel with what a share sends. Only data can be replaced after parsing. Every DataBean
 * field is read-only text, including flags and counts such as islike, likenumber and isdelete, so
 * callers must compare or parse these strings themselves.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Post thread reply: the post with its replies, and what a share of it sends.
 */
public class SQDPostBarDetailsListOneModel {
    DataBean data;
    ShareDataModel shareData;

    public DataBean getData() {
        return data;
    }

    /**
     * setData is the only setter, so a caller can swap the whole post while shareData keeps what
     * was parsed.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public ShareDataModel getShareData() {
        return shareData;
    }

    /**
     * The post and its replies (lists).
     */
    public static class DataBean {
        String id;
        String title;
        String content;
        String nickname;
        String photo;
        String createtime;
        String location;
        String islike;
        String likenumber;
        String likelist;
        String isdelete;
        /**
         * This field is never initialised, so it stays null unless the reply fills it; the same
         * holds for lists.
         */
        String[] picurlist;
        /**
         * Each reply uses SQDPostBarDetailsListThreeModel, the same type SQDMyCommentOneModel uses
         * for its comment rows.
         */
        ArrayList<SQDPostBarDetailsListThreeModel> lists;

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

        public String getLocation() {
            return location;
        }

        public String getIslike() {
            return islike;
        }

        public String getLikenumber() {
            return likenumber;
        }

        public String getLikelist() {
            return likelist;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public String[] getPicurlist() {
            return picurlist;
        }

        public ArrayList<SQDPostBarDetailsListThreeModel> getLists() {
            return lists;
        }
    }
}
