package com.selravel.smartjilin.wlq.model;

import java.util.List;

/**
 * Answer of the notice list: {"result":true,"lists":[{"title","url"}]}.
 */
public class NoticeBean {
    private boolean result;
    private List<ListsBean> lists;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
