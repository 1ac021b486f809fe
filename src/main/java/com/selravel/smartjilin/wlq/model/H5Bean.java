/*
 * Holds the parsed answer of an H5 column list; VideoFragment shows its rows, and a tap opens url.
 */
package com.selravel.smartjilin.wlq.model;

import java.util.List;

/**
 * Answer of an H5 column list: {"status":true,"rows":[{"title","description","thumb_url","video_pic","url"}]}.
 */
public class H5Bean {
    private boolean status;
    /**
     * Null in a new H5Bean, such as VideoFragment's empty placeholder, so getRows() needs a null
     * check, as VideoFragment's success handler does.
     */
    private List<RowsBean> rows;

    public boolean isStatus() {
        return status;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String title;
        private String description;
        private String thumb_url;
        /**
         * VideoFragment shares this as the image of a tapped video; thumb_url is a separate
         * picture.
         */
        private String video_pic;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
