package com.example.moduletools.pengpai;

/**
 * 滚动新闻条目：id is the index the click listener reports, title the line shown.
 */
public class NewsModel {
    private int id;
    private String title;

    public NewsModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
