/*
 * Wraps the receiving address list reply, in which only data has a field. Each entry holds an id,
 * contact name, phone, address text and a default flag.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Receiving address list reply: {result, data:[address]}.
 */
public class SQDGeUserAddressOneModel {
    ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * One receiving address.
     */
    public static class DataBean {
        String id;
        String linkname;
        String linktel;
        String address;
        /**
         * isdefault is a string flag, so the default address is found by comparing its text.
         */
        String isdefault;

        public String getId() {
            return id;
        }

        public String getLinkname() {
            return linkname;
        }

        public String getLinktel() {
            return linktel;
        }

        public String getAddress() {
            return address;
        }

        public String getIsdefault() {
            return isdefault;
        }
    }
}
