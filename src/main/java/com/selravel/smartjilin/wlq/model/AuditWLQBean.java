/*
 * Holds the parsed 乌拉圈 audit list answer: a boolean result and its entries, read through getters
 * only.
 */
package com.selravel.smartjilin.wlq.model;

import java.util.List;

/**
 * Answer of the 乌拉圈 audit list: {"result":true,"lists":[{"id","title","pic_url","create_time","url"}]}.
 */
public class AuditWLQBean {
    private boolean result;
    /**
     * No default, so it is null unless filled from the answer.
     */
    private List<ListsBean> lists;

    public boolean isResult() {
        return result;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String id;
        private String title;
        /**
         * The picture field of this list, where the local audit list uses thumb.
         */
        private String pic_url;
        /**
         * A string, not a parsed date.
         */
        private String create_time;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUrl() {
            return url;
        }
    }
}
