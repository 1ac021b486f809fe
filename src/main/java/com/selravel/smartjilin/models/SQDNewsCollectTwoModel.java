/*
 * Wraps a single news list of SQDHomePageHeadlineTwoModel items behind a getter and a setter; the
 * list stays null until it is set.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class SQDNewsCollectTwoModel {
    ArrayList<SQDHomePageHeadlineTwoModel> news;

    public ArrayList<SQDHomePageHeadlineTwoModel> getNews() {
        return news;
    }

    public void setNews(ArrayList<SQDHomePageHeadlineTwoModel> news) {
        this.news = news;
    }
}
