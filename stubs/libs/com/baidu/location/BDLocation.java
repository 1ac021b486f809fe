/*
 * Stand-in for the Baidu location SDK (com.baidu.location): the real location service isn't
 * available here. A location result with its type code and address parts.
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private String province;
    private String cityCode;
    private String city;
    private String district;
    private String town;
    private String street;
    private String streetNumber;
    private String addrStr;

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
