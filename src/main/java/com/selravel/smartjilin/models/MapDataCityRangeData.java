package com.selravel.smartjilin.models;

/**
 * One city area of the province air-quality map: outline rings, colours and label position.
 */
public class MapDataCityRangeData {
    String name;
    String rings;
    String solidcolor;
    String strokecolor;
    String fontcolor;
    String txtloc;

    public String getName() {
        return name;
    }

    public String getRings() {
        return rings;
    }

    public String getSolidcolor() {
        return solidcolor;
    }

    public String getStrokecolor() {
        return strokecolor;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public String getTxtloc() {
        return txtloc;
    }
}
