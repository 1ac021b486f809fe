/*
 * Keeps the rows of the user's own message-board cases. Each Data entry holds one case: its
 * category paths, status, place, content, images, contact details, handling result and rating.
 */
package com.selravel.smartjilin.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的留言（Api_Get_Message_Query）。The screen parses the raw body {code, message, data[]} itself
 * and keeps the rows here.
 */
public class MessageQueryBean {
    /**
     * Has no initial value, so getData returns null until setData runs.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One case. Serializable because the list hands it to MessageBoardQueryInfoActivity as an
     * intent extra.
     */
    public static class Data implements Serializable {
        /**
         * A fixed serialVersionUID keeps the class identity stable, so adding a field does not by
         * itself make reading the extra fail with InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        private String problemId;
        /** Category id path, comma separated from level 1 to level 4. */
        private String fullId;
        /** Category name path, comma separated from level 1 to level 4. */
        private String fullName;
        /** "1100" 处理中, "1200" 已办结. */
        private String status;
        /** Unix time, seconds or milliseconds. */
        private long createdTime;
        private String region;
        private String address;
        private String content;
        /** Image paths, comma separated. */
        private String images;
        /**
         * The case's contact details are stored with it and travel inside the Serializable extra
         * as well.
         */
        private String userName;
        private String userPhone;
        /** 办理意见. */
        private String opinion;
        /**
         * Kept as text, unlike createdTime, so it is shown in whatever format the server sends.
         */
        private String completionTime;
        /** 评价星级, 0 = not rated yet. */
        private int rating_level;
        private String appraise;

        public String getProblemId() {
            return problemId;
        }

        public void setProblemId(String problemId) {
            this.problemId = problemId;
        }

        /**
         * Splitting on commas gives one id per level, first level first; e.g. "3,17,52,108" gives
         * four ids. getFullName splits the same way.
         */
        public String getFullId() {
            return fullId;
        }

        public void setFullId(String fullId) {
            this.fullId = fullId;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        /**
         * These are text codes, not numbers: compare with "1100" or "1200", not with ints.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * The unit is not fixed. A seconds value has 10 digits and a millisecond value has 13, so
         * a reader can tell them apart by size, e.g. by treating values below 10,000,000,000 as
         * seconds and multiplying them by 1000.
         */
        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Split on commas to get each path, e.g. "a.jpg,b.jpg" gives two.
         */
        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getOpinion() {
            return opinion;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public String getCompletionTime() {
            return completionTime;
        }

        public void setCompletionTime(String completionTime) {
            this.completionTime = completionTime;
        }

        /**
         * Primitive int, so a missing key also reads 0, the same as not rated.
         */
        public int getRating_level() {
            return rating_level;
        }

        public void setRating_level(int rating_level) {
            this.rating_level = rating_level;
        }

        public String getAppraise() {
            return appraise;
        }

        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }
    }
}
