package com.selravel.smartjilin.models;

import java.io.Serializable;

/**
 * One bus line row of the real-time bus lists; passed to the detail screen as a Serializable extra.
 */
public class RealBusModel implements Serializable {
    private static final long serialVersionUID = 1L;
    String id;
    String linename;
    String startstation;
    String endstation;

    public String getId() {
        return id;
    }

    public String getLinename() {
        return linename;
    }

    public String getStartstation() {
        return startstation;
    }

    public String getEndstation() {
        return endstation;
    }
}
