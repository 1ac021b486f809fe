/*
 * Holds one weather record: seven day strings, a list of index entries and a list of future
 * entries, each with a getter and a setter. Temperatures and aqi are kept as text, so any numeric
 * use needs parsing by the reader.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class SQDWeatherInfoDataModel {
    String day_weather;
    String day_celsius;
    String aqi;
    String aqi_quality;
    String date;
    String notice;
    String now_celsius;
    /**
     * index and future stay null until set, so callers must check them before iterating.
     */
    ArrayList<SQDWeatherInfoLifeIndexModel> index;
    ArrayList<SQDWeatherInfoFutureitemModel> future;

    /**
     * The future accessors come first although the field is declared last; member order has no
     * effect in Java.
     */
    public ArrayList<SQDWeatherInfoFutureitemModel> getFuture() {
        return future;
    }

    public void setFuture(ArrayList<SQDWeatherInfoFutureitemModel> future) {
        this.future = future;
    }

    public String getDay_weather() {
        return day_weather;
    }

    public void setDay_weather(String day_weather) {
        this.day_weather = day_weather;
    }

    public String getDay_celsius() {
        return day_celsius;
    }

    public void setDay_celsius(String day_celsius) {
        this.day_celsius = day_celsius;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getAqi_quality() {
        return aqi_quality;
    }

    public void setAqi_quality(String aqi_quality) {
        this.aqi_quality = aqi_quality;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNow_celsius() {
        return now_celsius;
    }

    public void setNow_celsius(String now_celsius) {
        this.now_celsius = now_celsius;
    }

    public ArrayList<SQDWeatherInfoLifeIndexModel> getIndex() {
        return index;
    }

    public void setIndex(ArrayList<SQDWeatherInfoLifeIndexModel> index) {
        this.index = index;
    }
}
