package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Collected news reply: {result, data:{news:[…]}}.
 */
public class CollectNewsRoot {
    String result;
    DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The data object; news is null when nothing is collected.
     */
    public static class DataBean {
        ArrayList<NewsBean> news;

        public ArrayList<NewsBean> getNews() {
            return news;
        }

        /**
         * One collected news row; same fields as a news list row.
         */
        public static class NewsBean extends NewsItem {
        }
    }
}
