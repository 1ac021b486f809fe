/*
 * Models a three-level service catalogue: a total, a list of service-type groups, and inside each
 * group a list of service entries with names, images, URLs, ordering and flag values. Data is
 * reached top-down: getRows yields the groups and each group's getSERVICE_LIST yields its entries.
 * Each entry repeats SERVICE_TYPE_ID, so it can be matched back to its group once taken out of the
 * nesting. Every level exposes public fields plus accessor pairs over the same storage.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class ServerBean {

    /**
     * Nothing here checks this against the size of rows; both are stored exactly as set.
     */
    public int total;
    /**
     * Null until set, because no list is created here.
     */
    public List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested group type. It defines no toString, so printing a group shows the default
     * class name and hash rather than its fields.
     */
    public static class RowsBean {

        public int SERVICE_TYPE_ID;
        public String SERVICE_TYPE_NAME;
        /**
         * An int that defaults to 0 when never set, unlike the String name beside it.
         */
        public int SERVICE_TYPE_SHORT;
        public String DELETE_ZT;
        /**
         * Also null until set, like rows above, so both list levels need a null check before
         * iterating.
         */
        public List<SERVICELISTBean> SERVICE_LIST;

        public List<SERVICELISTBean> getSERVICE_LIST() {
            return SERVICE_LIST;
        }

        public void setSERVICE_LIST(List<SERVICELISTBean> SERVICE_LIST) {
            this.SERVICE_LIST = SERVICE_LIST;
        }

        public int getSERVICE_TYPE_ID() {
            return SERVICE_TYPE_ID;
        }

        public void setSERVICE_TYPE_ID(int SERVICE_TYPE_ID) {
            this.SERVICE_TYPE_ID = SERVICE_TYPE_ID;
        }

        public String getSERVICE_TYPE_NAME() {
            return SERVICE_TYPE_NAME;
        }

        public void setSERVICE_TYPE_NAME(String SERVICE_TYPE_NAME) {
            this.SERVICE_TYPE_NAME = SERVICE_TYPE_NAME;
        }

        public int getSERVICE_TYPE_SHORT() {
            return SERVICE_TYPE_SHORT;
        }

        public void setSERVICE_TYPE_SHORT(int SERVICE_TYPE_SHORT) {
            this.SERVICE_TYPE_SHORT = SERVICE_TYPE_SHORT;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }


        /**
         * Nested inside RowsBean, so outside code refers to it as
         * ServerBean.RowsBean.SERVICELISTBean.
         */
        public static class SERVICELISTBean {

            public int SERVICE_ID;
            /**
             * Same name as the group's SERVICE_TYPE_ID. Nothing here makes an entry's value equal
             * the id of the group that holds it.
             */
            public int SERVICE_TYPE_ID;
            public String SERVICE_NAME;
            public String SERVICE_IMG;
            public String SERVICE_URL;
            /**
             * Only stored. Neither list is sorted by it here, so any ordering has to be applied by
             * the caller.
             */
            public int SERVICE_ORDER;
            public int SERVICE_OUT_TYPE;
            public int SERVICE_REC;
            public String DELETE_ZT;
            public int SERVICE_SHARE;
            public String SERVICE_URL_APP;
            public String SERVICE_URL_SMALL;
            /**
             * SAMLL keeps its spelling; a name-based mapper would look for a different key if it
             * were renamed.
             */
            public String SERVICE_SAMLL_NAME;

            public String getSERVICE_URL_APP() {
                return SERVICE_URL_APP;
            }

            public void setSERVICE_URL_APP(String SERVICE_URL_APP) {
                this.SERVICE_URL_APP = SERVICE_URL_APP;
            }

            public String getSERVICE_URL_SMALL() {
                return SERVICE_URL_SMALL;
            }

            public void setSERVICE_URL_SMALL(String SERVICE_URL_SMALL) {
                this.SERVICE_URL_SMALL = SERVICE_URL_SMALL;
            }

            public String getSERVICE_SAMLL_NAME() {
                return SERVICE_SAMLL_NAME;
            }

            public void setSERVICE_SAMLL_NAME(String SERVICE_SAMLL_NAME) {
                this.SERVICE_SAMLL_NAME = SERVICE_SAMLL_NAME;
            }

            public int getSERVICE_SHARE() {
                return SERVICE_SHARE;
            }

            public void setSERVICE_SHARE(int SERVICE_SHARE) {
                this.SERVICE_SHARE = SERVICE_SHARE;
            }

            public int getSERVICE_ID() {
                return SERVICE_ID;
            }

            public void setSERVICE_ID(int SERVICE_ID) {
                this.SERVICE_ID = SERVICE_ID;
            }

            public int getSERVICE_TYPE_ID() {
                return SERVICE_TYPE_ID;
            }

            public void setSERVICE_TYPE_ID(int SERVICE_TYPE_ID) {
                this.SERVICE_TYPE_ID = SERVICE_TYPE_ID;
            }

            public String getSERVICE_NAME() {
                return SERVICE_NAME;
            }

            public void setSERVICE_NAME(String SERVICE_NAME) {
                this.SERVICE_NAME = SERVICE_NAME;
            }

            public String getSERVICE_IMG() {
                return SERVICE_IMG;
            }

            public void setSERVICE_IMG(String SERVICE_IMG) {
                this.SERVICE_IMG = SERVICE_IMG;
            }

            public String getSERVICE_URL() {
                return SERVICE_URL;
            }

            public void setSERVICE_URL(String SERVICE_URL) {
                this.SERVICE_URL = SERVICE_URL;
            }

            public int getSERVICE_ORDER() {
                return SERVICE_ORDER;
            }

            public void setSERVICE_ORDER(int SERVICE_ORDER) {
                this.SERVICE_ORDER = SERVICE_ORDER;
            }

            public int getSERVICE_OUT_TYPE() {
                return SERVICE_OUT_TYPE;
            }

            public void setSERVICE_OUT_TYPE(int SERVICE_OUT_TYPE) {
                this.SERVICE_OUT_TYPE = SERVICE_OUT_TYPE;
            }

            public int getSERVICE_REC() {
                return SERVICE_REC;
            }

            public void setSERVICE_REC(int SERVICE_REC) {
                this.SERVICE_REC = SERVICE_REC;
            }

            public String getDELETE_ZT() {
                return DELETE_ZT;
            }

            public void setDELETE_ZT(String DELETE_ZT) {
                this.DELETE_ZT = DELETE_ZT;
            }

            @Override
            public String toString() {
                // Prints the fields from SERVICE_ID through SERVICE_SHARE. SERVICE_URL_APP,
                // SERVICE_URL_SMALL and SERVICE_SAMLL_NAME are not part of the output.
                return "SERVICELISTBean{" +
                        "SERVICE_ID=" + SERVICE_ID +
                        ", SERVICE_TYPE_ID=" + SERVICE_TYPE_ID +
                        ", SERVICE_NAME='" + SERVICE_NAME + '\'' +
                        ", SERVICE_IMG='" + SERVICE_IMG + '\'' +
                        ", SERVICE_URL='" + SERVICE_URL + '\'' +
                        ", SERVICE_ORDER=" + SERVICE_ORDER +
                        ", SERVICE_OUT_TYPE=" + SERVICE_OUT_TYPE +
                        ", SERVICE_REC=" + SERVICE_REC +
                        ", DELETE_ZT='" + DELETE_ZT + '\'' +
                        ", SERVICE_SHARE=" + SERVICE_SHARE +
                        '}';
            }
        }
    }


}
