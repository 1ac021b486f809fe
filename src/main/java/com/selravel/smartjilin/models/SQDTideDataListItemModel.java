/*
 * One tide point as three strings (time, type, value), each with a getter and a setter. The class
 * is Serializable with a fixed version id.
 */
package com.selravel.smartjilin.models;

import java.io.Serializable;

/**
 * One tide point: time, type (high/low) and value.
 */
public class SQDTideDataListItemModel implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable after the class changes, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    String time;
    String type;
    String val;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
