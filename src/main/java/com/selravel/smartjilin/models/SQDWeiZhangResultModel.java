/*
 * Holds one result for a plate: result and errcode strings, a creation time, a list of item
 * entries and three int totals. Every field is public and also has a getter and a setter. It
 * implements Serializable, so writing an instance also needs the list items to be serializable.
 */
package com.selravel.smartjilin.models;

import java.io.Serializable;
import java.util.ArrayList;

public class SQDWeiZhangResultModel implements Serializable{

    public String result;
    public String create_time;
    public ArrayList<SQDWeiZhangResultListItemModel> data;
    /**
     * count, totalmoney and totalscore are ints that default to 0, so a total that was never set
     * reads the same as a real zero.
     */
    public int count;
    public int totalmoney;
    public int totalscore;
    public String plateno;//车牌号


    /**
     * platecjh is a separate string with its own accessors; nothing in this class ties it to
     * plateno.
     */
    public String platecjh;

    public String errcode;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<SQDWeiZhangResultListItemModel> getData() {
        return data;
    }

    public void setData(ArrayList<SQDWeiZhangResultListItemModel> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(int totalmoney) {
        this.totalmoney = totalmoney;
    }

    public int getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(int totalscore) {
        this.totalscore = totalscore;
    }

    public String getPlateno() {
        return plateno;
    }

    public void setPlateno(String plateno) {
        this.plateno = plateno;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPlatecjh() {
        return platecjh;
    }

    public void setPlatecjh(String platecjh) {
        this.platecjh = platecjh;
    }
}
