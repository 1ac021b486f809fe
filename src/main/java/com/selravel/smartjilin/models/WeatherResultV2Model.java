/*
 * Holds a weather response: share data, result and errcode strings, a timestamp, current
 * conditions, day records for yesterday and today, a list of future days, a nongli string and a
 * list of alarm entries. Some fields are declared after the methods that use them, which Java
 * allows. Each getter returns the stored reference and each setter replaces it.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class WeatherResultV2Model {
    ShareDataModel shareData;
    String result;
    WeatherCurrentInfoV2Model current;
    String errcode;
    String timestamp;
    WeatherDayInfoV2Model yesterday;//昨天

    public ShareDataModel getShareData() {
        return shareData;
    }

    public void setShareData(ShareDataModel shareData) {
        this.shareData = shareData;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public WeatherDayInfoV2Model getYesterday() {
        return yesterday;
    }

    public void setYesterday(WeatherDayInfoV2Model yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * today is declared further down, below getTimestamp; the order of declarations does not
     * affect these accessors.
     */
    public WeatherDayInfoV2Model getToday() {
        return today;
    }

    public void setToday(WeatherDayInfoV2Model today) {
        this.today = today;
    }

    public ArrayList<WeatherDayInfoV2Model> getFuture() {
        return future;
    }

    public void setFuture(ArrayList<WeatherDayInfoV2Model> future) {
        this.future = future;
    }

    public ArrayList<WeatherAlarmInfoV2Model> getWeatheralarm() {
        return weatheralarm;
    }

    public void setWeatheralarm(ArrayList<WeatherAlarmInfoV2Model> weatheralarm) {
        this.weatheralarm = weatheralarm;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * future and weatheralarm stay null until set, so callers must check them before looping over
     * either.
     */
    WeatherDayInfoV2Model today;//今天
    ArrayList<WeatherDayInfoV2Model> future;
    String nongli;

    public String getNongli() {
        return nongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    /**
     * The accessors for weatheralarm appear above, before this declaration.
     */
    ArrayList<WeatherAlarmInfoV2Model> weatheralarm;

    public WeatherCurrentInfoV2Model getCurrent() {
        return current;
    }

    public void setCurrent(WeatherCurrentInfoV2Model current) {
        this.current = current;
    }
}
