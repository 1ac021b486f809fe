/*
 * Holds a response shaped like the sample in the class comment: a status flag and a list of rows.
 * Each row has a title, picture and video names, an rpid and an int state. Every member is a plain
 * field with a getter and setter and no checks. The nested row type adds a toString that prints
 * all six of its fields.
 */
package com.selravel.smartjilin.wlq.model;

import java.util.List;

public class ARBean {

    /**
     * status : true
     * rows : [{"title":"用粉末就能打造出三维模型，想要打印什么就打印什么，用过汉堡包！","video_pic":"xDoYwzLrnf6563Rlazdbl2lyJ2N58WQ.jpg","video_pic_local":"","video":"E6y8TLIgiXARyDrhE8819NUhiSML6X6.mp4","rpid":"26","state":0},{"title":"Mixed reality technology","video_pic":"","video_pic_local":"","video":"tianchongxingkong.mp4","rpid":"26","state":0}]
     */

    private boolean status;
    /**
     * Stays null until setRows is called. getRows returns this same list object, so changes made
     * through it change this bean.
     */
    private List<RowsBean> rows;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        @Override
        public String toString() {
            // Builds the text by string concatenation, so a null field prints as the word null and
            // state prints as its number, 0 if never set.
            return "RowsBean{" +
                    "title='" + title + '\'' +
                    ", video_pic='" + video_pic + '\'' +
                    ", video_pic_local='" + video_pic_local + '\'' +
                    ", video='" + video + '\'' +
                    ", rpid='" + rpid + '\'' +
                    ", state=" + state +
                    '}';
        }

        /**
         * title : 用粉末就能打造出三维模型，想要打印什么就打印什么，用过汉堡包！
         * video_pic : xDoYwzLrnf6563Rlazdbl2lyJ2N58WQ.jpg
         * video_pic_local :
         * video : E6y8TLIgiXARyDrhE8819NUhiSML6X6.mp4
         * rpid : 26
         * state : 0
         */

        private String title;
        private String video_pic;
        private String video_pic_local;
        private String video;
        /**
         * Kept as a String although the sample value is numeric, so any comparison is done as
         * text.
         */
        private String rpid;
        /**
         * A primitive int, so a row whose state was never set reads as 0, the same as a received
         * 0.
         */
        private int state;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }

        public String getVideo_pic_local() {
            return video_pic_local;
        }

        public void setVideo_pic_local(String video_pic_local) {
            this.video_pic_local = video_pic_local;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getRpid() {
            return rpid;
        }

        public void setRpid(String rpid) {
            this.rpid = rpid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
