package com.selravel.smartjilin.widget;

/**
 * One line of AutoVerticalView: a short tab label and the title shown next to it.
 */
public class AutoVerticalViewData {
    private String tabtext;
    private String title;

    public AutoVerticalViewData() {
    }

    public AutoVerticalViewData(String tabtext, String title) {
        this.tabtext = tabtext;
        this.title = title;
    }

    public String getTabtext() {
        return tabtext;
    }

    public void setTabtext(String tabtext) {
        this.tabtext = tabtext;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
