/*
 * Holds the list of region rows from the message region reply, each pairing a numeric department
 * id with its display name. Only the data array has a field here, so the reply's code is not kept.
 */
package com.selravel.smartjilin.model;

import java.util.List;

/**
 * 留言事发区域（Api_Get_Message_Region），raw body {"code":1000,"data":[{"deptId":1,"deptName":".."}]}.
 */
public class MessageRegionBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * deptId stays 0 when a row carries no id.
         */
        private int deptId;
        private String deptName;

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
