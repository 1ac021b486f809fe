package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * News list reply of a channel or district: ads, banner rows, list rows and the share data.
 */
public class NewsRoot {
    ArrayList<Ad> ad;
    ArrayList<NewsItem> bannerLists;
    ArrayList<NewsItem> lists;
    Share share;

    public ArrayList<Ad> getAd() {
        return ad;
    }

    public void setAd(ArrayList<Ad> ad) {
        this.ad = ad;
    }

    public ArrayList<NewsItem> getBannerLists() {
        return bannerLists;
    }

    public ArrayList<NewsItem> getLists() {
        return lists;
    }

    public void setLists(ArrayList<NewsItem> lists) {
        this.lists = lists;
    }

    public Share getShare() {
        return share;
    }

    /**
     * What a share of the whole list sends.
     */
    public static class Share {
        String title;
        String pic;
        String url;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
