/*
 * Mutable holder for one advert record: eighteen private fields, nine int and nine String, each
 * with a getter and setter that read or write it directly with no validation or conversion.
 * toString prints every field in declaration order.
 */
package com.selravel.smartjilin.model;

/**
 * No constructor is declared, so a new instance has every int at 0 and every String at null until
 * a setter runs.
 */
public class AppAdvertBean {

    /**
     * Int fields cannot tell a missing value from a real 0, since both read back as 0.
     */
    private int ADVERT_ID;
    /**
     * String fields may be null; callers must check before calling methods on them.
     */
    private String ADVERT_DAY;
    private int ADVERT_TYPE;
    private int ADVERT_CONTENT_TYPE;
    /**
     * ADVERT_NEWS_PACK, ADVERT_NEW_PACKLIST and ADVERT_NEW_PACKINDEX are plain Strings here; this
     * class does not parse any structure inside them.
     */
    private String ADVERT_NEWS_PACK;
    private int ADVERT_SHOW_TIME;
    private int ADVERT_CLICK;
    private String ADVERT_WEB_URL;
    /**
     * URL strings are stored exactly as set; nothing here checks their format or whether they are
     * empty.
     */
    private String ADVERT_IMG_URL;
    private String ADVERT_VIDEO_URL;
    private String ADVERT_NEW_PACKLIST;
    private String ADVERT_NEW_PACKINDEX;
    private int ADVERT_NEW_ID;
    /**
     * ADVERT_TIME_S and ADVERT_TIME_E are independent ints; no code here ties one to the other.
     */
    private int ADVERT_TIME_S;
    private int ADVERT_TIME_E;
    private int ADVERT_SHORT;
    private String ADVERT_TITLE;
    private String DELETE_ZT;

    /**
     * Getters return the stored value with no defaulting, so a never-set String comes back null.
     */
    public int getADVERT_ID() {
        return ADVERT_ID;
    }

    /**
     * Each setter overwrites its field outright, so the last call wins.
     */
    public void setADVERT_ID(int ADVERT_ID) {
        this.ADVERT_ID = ADVERT_ID;
    }

    public String getADVERT_DAY() {
        return ADVERT_DAY;
    }

    public void setADVERT_DAY(String ADVERT_DAY) {
        this.ADVERT_DAY = ADVERT_DAY;
    }

    public int getADVERT_TYPE() {
        return ADVERT_TYPE;
    }

    public void setADVERT_TYPE(int ADVERT_TYPE) {
        this.ADVERT_TYPE = ADVERT_TYPE;
    }

    public int getADVERT_CONTENT_TYPE() {
        return ADVERT_CONTENT_TYPE;
    }

    public void setADVERT_CONTENT_TYPE(int ADVERT_CONTENT_TYPE) {
        this.ADVERT_CONTENT_TYPE = ADVERT_CONTENT_TYPE;
    }

    public String getADVERT_NEWS_PACK() {
        return ADVERT_NEWS_PACK;
    }

    public void setADVERT_NEWS_PACK(String ADVERT_NEWS_PACK) {
        this.ADVERT_NEWS_PACK = ADVERT_NEWS_PACK;
    }

    public int getADVERT_SHOW_TIME() {
        return ADVERT_SHOW_TIME;
    }

    public void setADVERT_SHOW_TIME(int ADVERT_SHOW_TIME) {
        this.ADVERT_SHOW_TIME = ADVERT_SHOW_TIME;
    }

    public int getADVERT_CLICK() {
        return ADVERT_CLICK;
    }

    public void setADVERT_CLICK(int ADVERT_CLICK) {
        this.ADVERT_CLICK = ADVERT_CLICK;
    }

    public String getADVERT_WEB_URL() {
        return ADVERT_WEB_URL;
    }

    public void setADVERT_WEB_URL(String ADVERT_WEB_URL) {
        this.ADVERT_WEB_URL = ADVERT_WEB_URL;
    }

    public String getADVERT_IMG_URL() {
        return ADVERT_IMG_URL;
    }

    public void setADVERT_IMG_URL(String ADVERT_IMG_URL) {
        this.ADVERT_IMG_URL = ADVERT_IMG_URL;
    }

    public String getADVERT_VIDEO_URL() {
        return ADVERT_VIDEO_URL;
    }

    public void setADVERT_VIDEO_URL(String ADVERT_VIDEO_URL) {
        this.ADVERT_VIDEO_URL = ADVERT_VIDEO_URL;
    }

    public String getADVERT_NEW_PACKLIST() {
        return ADVERT_NEW_PACKLIST;
    }

    public void setADVERT_NEW_PACKLIST(String ADVERT_NEW_PACKLIST) {
        this.ADVERT_NEW_PACKLIST = ADVERT_NEW_PACKLIST;
    }

    public String getADVERT_NEW_PACKINDEX() {
        return ADVERT_NEW_PACKINDEX;
    }

    public void setADVERT_NEW_PACKINDEX(String ADVERT_NEW_PACKINDEX) {
        this.ADVERT_NEW_PACKINDEX = ADVERT_NEW_PACKINDEX;
    }

    public int getADVERT_NEW_ID() {
        return ADVERT_NEW_ID;
    }

    public void setADVERT_NEW_ID(int ADVERT_NEW_ID) {
        this.ADVERT_NEW_ID = ADVERT_NEW_ID;
    }

    public int getADVERT_TIME_S() {
        return ADVERT_TIME_S;
    }

    public void setADVERT_TIME_S(int ADVERT_TIME_S) {
        this.ADVERT_TIME_S = ADVERT_TIME_S;
    }

    public int getADVERT_TIME_E() {
        return ADVERT_TIME_E;
    }

    public void setADVERT_TIME_E(int ADVERT_TIME_E) {
        this.ADVERT_TIME_E = ADVERT_TIME_E;
    }

    public int getADVERT_SHORT() {
        return ADVERT_SHORT;
    }

    public void setADVERT_SHORT(int ADVERT_SHORT) {
        this.ADVERT_SHORT = ADVERT_SHORT;
    }

    public String getADVERT_TITLE() {
        return ADVERT_TITLE;
    }

    public void setADVERT_TITLE(String ADVERT_TITLE) {
        this.ADVERT_TITLE = ADVERT_TITLE;
    }

    /**
     * DELETE_ZT is held as a String rather than a number or boolean, so compare it as text.
     */
    public String getDELETE_ZT() {
        return DELETE_ZT;
    }

    public void setDELETE_ZT(String DELETE_ZT) {
        this.DELETE_ZT = DELETE_ZT;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are printed bare, so an unset string shows
        // as 'null': ADVERT_ID 3 with no day set gives "AppAdvertBean{ADVERT_ID=3,
        // ADVERT_DAY='null', ...".
        return "AppAdvertBean{" +
                "ADVERT_ID=" + ADVERT_ID +
                ", ADVERT_DAY='" + ADVERT_DAY + '\'' +
                ", ADVERT_TYPE=" + ADVERT_TYPE +
                ", ADVERT_CONTENT_TYPE=" + ADVERT_CONTENT_TYPE +
                ", ADVERT_NEWS_PACK='" + ADVERT_NEWS_PACK + '\'' +
                ", ADVERT_SHOW_TIME=" + ADVERT_SHOW_TIME +
                ", ADVERT_CLICK=" + ADVERT_CLICK +
                ", ADVERT_WEB_URL='" + ADVERT_WEB_URL + '\'' +
                ", ADVERT_IMG_URL='" + ADVERT_IMG_URL + '\'' +
                ", ADVERT_VIDEO_URL='" + ADVERT_VIDEO_URL + '\'' +
                ", ADVERT_NEW_PACKLIST='" + ADVERT_NEW_PACKLIST + '\'' +
                ", ADVERT_NEW_PACKINDEX='" + ADVERT_NEW_PACKINDEX + '\'' +
                ", ADVERT_NEW_ID=" + ADVERT_NEW_ID +
                ", ADVERT_TIME_S=" + ADVERT_TIME_S +
                ", ADVERT_TIME_E=" + ADVERT_TIME_E +
                ", ADVERT_SHORT=" + ADVERT_SHORT +
                ", ADVERT_TITLE='" + ADVERT_TITLE + '\'' +
                ", DELETE_ZT='" + DELETE_ZT + '\'' +
                '}';
    }
}
