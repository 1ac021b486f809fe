/*
 * Describes one step as two int type codes and four strings, each with a getter and a setter.
 */
package com.selravel.smartjilin.models;

public class SQDRealBusTransferCustomBusStepModel {

    /**
     * listtype and steptype default to 0 when never set. This class gives the codes no meaning and
     * checks no range, so any int is accepted.
     */
    int listtype;
    int steptype;
    String title;
    String des;
    String busdis;
    String walkdis;


    public int getListtype() {
        return listtype;
    }

    public void setListtype(int listtype) {
        this.listtype = listtype;
    }

    public int getSteptype() {
        return steptype;
    }

    public void setSteptype(int steptype) {
        this.steptype = steptype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getBusdis() {
        return busdis;
    }

    public void setBusdis(String busdis) {
        this.busdis = busdis;
    }

    public String getWalkdis() {
        return walkdis;
    }

    public void setWalkdis(String walkdis) {
        this.walkdis = walkdis;
    }

}
