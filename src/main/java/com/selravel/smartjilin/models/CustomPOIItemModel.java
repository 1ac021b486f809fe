package com.selravel.smartjilin.models;

import java.io.Serializable;

/**
 * One place (start or end point) of a bus transfer search.
 */
public class CustomPOIItemModel implements Serializable {
    private static final long serialVersionUID = 1L;

}
