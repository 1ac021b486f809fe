/*
 * Holds the parsed local news page answer: a string result, banner entries, ad entries and news
 * items, each list null unless filled.
 */
package com.selravel.smartjilin.wlq.model;

import java.util.List;

/**
 * Answer of a local news page: {"result":"success","bannerLists":[…],"ad":[…],"lists":[news items]}.
 */
public class NewsLocalBean {
    /**
     * A string, unlike NewsBean's boolean result, so compare it as text.
     */
    private String result;
    private List<BannerListsBean> bannerLists;
    private List<AdBean> ad;
    /**
     * Typed as this class's ListsBean, a subclass of NewsBean.ListsBean, so code for news rows
     * works with these items.
     */
    private List<ListsBean> lists;

    public String getResult() {
        return result;
    }

    public List<BannerListsBean> getBannerLists() {
        return bannerLists;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class BannerListsBean {
        private String id;
        private String title;
        private String picurl;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class AdBean {
        private String title;
        /**
         * Named pic_url here, while the banner entries use picurl.
         */
        private String pic_url;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A news item, shaped as the news list's. */
    public static class ListsBean extends NewsBean.ListsBean {
    }
}
