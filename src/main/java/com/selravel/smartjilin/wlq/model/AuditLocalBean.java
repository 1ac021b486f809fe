/*
 * Holds the parsed local audit list answer: a boolean result and its entries, every field read
 * through getters only.
 */
package com.selravel.smartjilin.wlq.model;

import java.util.List;

/**
 * Answer of the local audit list: {"result":true,"lists":[{"id","catid","title","thumb","inputtime","url"}]}.
 */
public class AuditLocalBean {
    /**
     * False when never set. lists has no default, so it is null unless filled; check both before
     * use.
     */
    private boolean result;
    private List<ListsBean> lists;

    public boolean isResult() {
        return result;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String id;
        private String catid;
        private String title;
        private String thumb;
        /**
         * Kept as text; any date handling is left to the caller.
         */
        private String inputtime;
        private String url;

        public String getId() {
            return id;
        }

        public String getCatid() {
            return catid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getUrl() {
            return url;
        }
    }
}
