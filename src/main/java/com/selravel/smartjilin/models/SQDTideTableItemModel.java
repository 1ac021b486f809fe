/*
 * One beach row of the tide table, with name, height, temp and swimming as read-only strings. The
 * class is Serializable with a fixed version id.
 */
package com.selravel.smartjilin.models;

import java.io.Serializable;

/**
 * One beach of the tide table.
 */
public class SQDTideTableItemModel implements Serializable {
    private static final long serialVersionUID = 1L;

    String name;
    String height;
    String temp;
    String swimming;

    public String getName() {
        return name;
    }

    public String getHeight() {
        return height;
    }

    public String getTemp() {
        return temp;
    }

    public String getSwimming() {
        return swimming;
    }
}
