/*
 * Holds the parsed notice list answer: a boolean result and entries of title and url.
 */
package com.selravel.smartjilin.wlq.model;

import java.util.List;

/**
 * Answer of the notice list: {"result":true,"lists":[{"title","url"}]}.
 */
public class NoticeBean {
    private boolean result;
    /**
     * Null unless filled; check it before iterating.
     */
    private List<ListsBean> lists;

    public boolean isResult() {
        return result;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
