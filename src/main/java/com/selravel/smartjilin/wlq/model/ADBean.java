package com.selravel.smartjilin.wlq.model;

import java.util.List;

/**
 * Answer of the banner / ad lists: {"result":true,"lists":[{"title","pic_url","url","type"}]}.
 * type tells how a click opens the entry ("smartqd://URL" a web page, "smartqd://ID" a news page).
 */
public class ADBean {
    private boolean result;
    private List<ListsBean> lists;

    public boolean isResult() {
        return result;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String title;
        private String pic_url;
        private String url;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
