/*
 * Describes a grouped service catalogue read with Gson: a top-level list of rows, each row being a
 * service type with its name and an inner list of service entries. Data nests two levels, getRows
 * and then getServiceList, and each entry carries its own serviceTypeId. Some keys are lower-case
 * and some upper-case, and Gson matches them exactly, so every annotation must copy its JSON key's
 * case.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerBeanV1ALL {

    /**
     * Not initialised, so rows is null when the key is absent, and callers must check before
     * iterating.
     */
    @SerializedName("rows")
    private List<Rows> rows;
    /**
     * Lower-case service_id, unlike the SERVICE_ID used inside entries, so an upper-case key at
     * this level would not bind here.
     */
    @SerializedName("service_id")
    private Integer serviceId;
    /**
     * The same SERVICE_TYPE_NAME key also appears in each row. The top-level field and the per-row
     * field are filled independently, each from its own level of the JSON.
     */
    @SerializedName("SERVICE_TYPE_NAME")
    private String serviceTypeName;

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public static class Rows {
        @SerializedName("SERVICE_LIST")
        private List<SERVICELIST> serviceList;
        /**
         * Bound only to lower-case type_id; a key spelled TYPE_ID or SERVICE_TYPE_ID would leave
         * it null. Entries carry their type under SERVICE_TYPE_ID instead.
         */
        @SerializedName("type_id")
        private Integer typeId;
        @SerializedName("SERVICE_TYPE_NAME")
        private String serviceTypeName;

        public Integer getTypeId() {
            return typeId;
        }

        public void setTypeId(Integer typeId) {
            this.typeId = typeId;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public List<SERVICELIST> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<SERVICELIST> serviceList) {
            this.serviceList = serviceList;
        }

        /**
         * Reads a subset of the per-service keys that ServerBeanV1.Rows reads. Keys not declared
         * here, such as SERVICE_ORDER, are skipped by Gson during parsing.
         */
        public static class SERVICELIST {
            @SerializedName("SERVICE_ID")
            private Integer serviceId;
            @SerializedName("SERVICE_NAME")
            private String serviceName;
            @SerializedName("SERVICE_TYPE_ID")
            private Integer serviceTypeId;
            @SerializedName("SERVICE_IMG")
            private String serviceImg;
            @SerializedName("SERVICE_URL")
            private String serviceUrl;
            /**
             * Boxed like the other numbers here, so it is null when the key is missing; unboxing
             * it without a check throws.
             */
            @SerializedName("SERVICE_SHARE")
            private Integer serviceShare;
            @SerializedName("SERVICE_OUT_TYPE")
            private Integer serviceOutType;
            @SerializedName("SERVICE_URL_APP")
            private String serviceUrlApp;
            @SerializedName("SERVICE_URL_SMALL")
            private String serviceUrlSmall;
            /**
             * The annotation keeps the SAMLL spelling so that it matches the same key ServerBeanV1
             * reads.
             */
            @SerializedName("SERVICE_SAMLL_NAME")
            private String serviceSamllName;

            public Integer getServiceId() {
                return serviceId;
            }

            public void setServiceId(Integer serviceId) {
                this.serviceId = serviceId;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public Integer getServiceTypeId() {
                return serviceTypeId;
            }

            public void setServiceTypeId(Integer serviceTypeId) {
                this.serviceTypeId = serviceTypeId;
            }

            public String getServiceImg() {
                return serviceImg;
            }

            public void setServiceImg(String serviceImg) {
                this.serviceImg = serviceImg;
            }

            public String getServiceUrl() {
                return serviceUrl;
            }

            public void setServiceUrl(String serviceUrl) {
                this.serviceUrl = serviceUrl;
            }

            public Integer getServiceShare() {
                return serviceShare;
            }

            public void setServiceShare(Integer serviceShare) {
                this.serviceShare = serviceShare;
            }

            public Integer getServiceOutType() {
                return serviceOutType;
            }

            public void setServiceOutType(Integer serviceOutType) {
                this.serviceOutType = serviceOutType;
            }

            public String getServiceUrlApp() {
                return serviceUrlApp;
            }

            public void setServiceUrlApp(String serviceUrlApp) {
                this.serviceUrlApp = serviceUrlApp;
            }

            public String getServiceUrlSmall() {
                return serviceUrlSmall;
            }

            public void setServiceUrlSmall(String serviceUrlSmall) {
                this.serviceUrlSmall = serviceUrlSmall;
            }

            public String getServiceSamllName() {
                return serviceSamllName;
            }

            public void setServiceSamllName(String serviceSamllName) {
                this.serviceSamllName = serviceSamllName;
            }
        }
    }
}
