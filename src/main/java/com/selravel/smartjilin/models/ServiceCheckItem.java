package com.selravel.smartjilin.models;

/**
 * How often a service column was opened (id, times), saved to order the home page services.
 */
public class ServiceCheckItem {
    String id;
    int times;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
