/*
 * Holds one record's MEMBER_TX, MEMBER_WL_CODE and MEMBER_WL_MS strings, four TOTAL_* counts and a
 * nowType flag, as public fields with accessors that only read or write them. The seven uppercase
 * fields match WLHBDRenQiBean.RowsBean in name and type, while nowType has no counterpart there.
 */
package com.selravel.smartjilin.model;

public class WLHMainBean {
    public String MEMBER_TX;
    public String MEMBER_WL_CODE;
    public String MEMBER_WL_MS;
    public int TOTAL_SUPPORT_COUNT;//支持数量
    public int TOTAL_COLLECT_COUNT;//收藏数量
    public int TOTAL_SUBSCRIBE_COUNT;
    public int TOTAL_NEWS_COUNT;
    /**
     * Starts as false. Its getter uses the is-prefix form for booleans, so a JavaBeans-style
     * lookup sees a property named nowType.
     */
    public boolean nowType;

    public boolean isNowType() {
        return nowType;
    }

    public void setNowType(boolean nowType) {
        this.nowType = nowType;
    }

    public String getMEMBER_TX() {
        return MEMBER_TX;
    }

    public void setMEMBER_TX(String MEMBER_TX) {
        this.MEMBER_TX = MEMBER_TX;
    }

    public String getMEMBER_WL_CODE() {
        return MEMBER_WL_CODE;
    }

    public void setMEMBER_WL_CODE(String MEMBER_WL_CODE) {
        this.MEMBER_WL_CODE = MEMBER_WL_CODE;
    }

    public String getMEMBER_WL_MS() {
        return MEMBER_WL_MS;
    }

    public void setMEMBER_WL_MS(String MEMBER_WL_MS) {
        this.MEMBER_WL_MS = MEMBER_WL_MS;
    }

    public int getTOTAL_SUPPORT_COUNT() {
        return TOTAL_SUPPORT_COUNT;
    }

    public void setTOTAL_SUPPORT_COUNT(int TOTAL_SUPPORT_COUNT) {
        this.TOTAL_SUPPORT_COUNT = TOTAL_SUPPORT_COUNT;
    }

    public int getTOTAL_COLLECT_COUNT() {
        return TOTAL_COLLECT_COUNT;
    }

    public void setTOTAL_COLLECT_COUNT(int TOTAL_COLLECT_COUNT) {
        this.TOTAL_COLLECT_COUNT = TOTAL_COLLECT_COUNT;
    }

    public int getTOTAL_SUBSCRIBE_COUNT() {
        return TOTAL_SUBSCRIBE_COUNT;
    }

    public void setTOTAL_SUBSCRIBE_COUNT(int TOTAL_SUBSCRIBE_COUNT) {
        this.TOTAL_SUBSCRIBE_COUNT = TOTAL_SUBSCRIBE_COUNT;
    }

    public int getTOTAL_NEWS_COUNT() {
        return TOTAL_NEWS_COUNT;
    }

    public void setTOTAL_NEWS_COUNT(int TOTAL_NEWS_COUNT) {
        this.TOTAL_NEWS_COUNT = TOTAL_NEWS_COUNT;
    }

    /**
     * Prints nowType first, then the other fields in declaration order, with null strings shown as
     * 'null'.
     */
    @Override
    public String toString() {
        return "WLHMainBean{" +
                "nowType=" + nowType +
                ", MEMBER_TX='" + MEMBER_TX + '\'' +
                ", MEMBER_WL_CODE='" + MEMBER_WL_CODE + '\'' +
                ", MEMBER_WL_MS='" + MEMBER_WL_MS + '\'' +
                ", TOTAL_SUPPORT_COUNT=" + TOTAL_SUPPORT_COUNT +
                ", TOTAL_COLLECT_COUNT=" + TOTAL_COLLECT_COUNT +
                ", TOTAL_SUBSCRIBE_COUNT=" + TOTAL_SUBSCRIBE_COUNT +
                ", TOTAL_NEWS_COUNT=" + TOTAL_NEWS_COUNT +
                '}';
    }
}
