/*
 * Groups five home-page sections into one holder, with one object per section and a getter and
 * setter for each. The fields are package-private, so other classes in this package can also read
 * and write them directly. Each setter stores the reference it is given.
 */
package com.selravel.smartjilin.models;

public class SQDHomePageAllModel {

    SQDHomePageADOneModel ad;

    SQDHomePageColumnOneModel column;

    SQDHomePageHeadlineOneModel headline;

    SQDHomePageNoticeOneModel notice;

    SQDHomePageSpecialOneModel special;

    public SQDHomePageADOneModel getAd() {
        return ad;
    }

    public void setAd(SQDHomePageADOneModel ad) {
        this.ad = ad;
    }

    public SQDHomePageColumnOneModel getColumn() {
        return column;
    }

    public void setColumn(SQDHomePageColumnOneModel column) {
        this.column = column;
    }

    public SQDHomePageHeadlineOneModel getHeadline() {
        return headline;
    }

    public void setHeadline(SQDHomePageHeadlineOneModel headline) {
        this.headline = headline;
    }

    public SQDHomePageNoticeOneModel getNotice() {
        return notice;
    }

    public void setNotice(SQDHomePageNoticeOneModel notice) {
        this.notice = notice;
    }

    public SQDHomePageSpecialOneModel getSpecial() {
        return special;
    }

    public void setSpecial(SQDHomePageSpecialOneModel special) {
        this.special = special;
    }

    @Override
    public String toString() {
        // Builds the text by concatenating each section's own toString; a section that was never
        // set prints as null rather than throwing.
        return "SQDHomePageAllModel{" +
                "ad=" + ad +
                ", column=" + column +
                ", headline=" + headline +
                ", notice=" + notice +
                ", special=" + special +
                '}';
    }
}
