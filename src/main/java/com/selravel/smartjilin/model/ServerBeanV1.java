/*
 * Describes a flat service list read with Gson: a total and a list of rows, each row being one
 * service entry with its type id, member id, display and URL fields, and three recommendation
 * strings. @SerializedName maps the upper-case JSON keys onto camel-case private fields, so the
 * Java names can change freely, but each annotation value must match its JSON key exactly. Unlike
 * ServerBean, entries are not grouped under their type; any grouping must be built from
 * serviceTypeId. All numbers are boxed Integer, so an absent key leaves null rather than 0.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServerBeanV1 {


    /**
     * The annotation value equals the field name, which pins the JSON key so that renaming the
     * field does not break binding.
     */
    @SerializedName("total")
    private Integer total;
    /**
     * Has no annotation, so Gson matches it by the field name rows. Gson builds the object through
     * the implicit no-argument constructor, so this empty list stays in place when the key is
     * absent.
     */
    private List<Rows> rows = new ArrayList<>();

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * Each row stands alone with no inner list, unlike ServerBean.RowsBean, which nests entries
     * under a type.
     */
    public static class Rows {
        @SerializedName("MEMBER_ID")
        private Integer memberId;
        @SerializedName("SERVICE_ID")
        private Integer serviceId;
        @SerializedName("SERVICE_TYPE_ID")
        private Integer serviceTypeId;
        @SerializedName("SERVICE_NAME")
        private String serviceName;
        @SerializedName("SERVICE_IMG")
        private String serviceImg;
        @SerializedName("SERVICE_URL")
        private String serviceUrl;
        @SerializedName("SERVICE_ORDER")
        private Integer serviceOrder;
        @SerializedName("SERVICE_OUT_TYPE")
        private Integer serviceOutType;
        @SerializedName("SERVICE_REC")
        private Integer serviceRec;
        @SerializedName("SERVICE_SHOW")
        private Integer serviceShow;
        @SerializedName("DELETE_ZT")
        private String deleteZt;
        @SerializedName("SERVICE_SHARE")
        private Integer serviceShare;
        @SerializedName("SERVICE_URL_APP")
        private String serviceUrlApp;
        @SerializedName("SERVICE_URL_SMALL")
        private String serviceUrlSmall;
        /**
         * The annotation must keep the SAMLL spelling of the JSON key; the field name can be
         * changed freely.
         */
        @SerializedName("SERVICE_SAMLL_NAME")
        private String serviceSamllName;
        /**
         * The three SERVICE_RECOMMEND keys differ only in their suffix. Gson skips unknown keys
         * without error, so a mistyped suffix would leave that field null.
         */
        @SerializedName("SERVICE_RECOMMEND_ZW")
        private String serviceRecommendZw;
        @SerializedName("SERVICE_RECOMMEND_YY")
        private String serviceRecommendYy;
        @SerializedName("SERVICE_RECOMMEND_SH")
        private String serviceRecommendSh;

        /**
         * Getters return the boxed value unchanged, so a caller assigning it to an int must check
         * for null first.
         */
        public Integer getMemberId() {
            return memberId;
        }

        public void setMemberId(Integer memberId) {
            this.memberId = memberId;
        }

        public Integer getServiceId() {
            return serviceId;
        }

        public void setServiceId(Integer serviceId) {
            this.serviceId = serviceId;
        }

        public Integer getServiceTypeId() {
            return serviceTypeId;
        }

        public void setServiceTypeId(Integer serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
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

        public Integer getServiceOrder() {
            return serviceOrder;
        }

        public void setServiceOrder(Integer serviceOrder) {
            this.serviceOrder = serviceOrder;
        }

        public Integer getServiceOutType() {
            return serviceOutType;
        }

        public void setServiceOutType(Integer serviceOutType) {
            this.serviceOutType = serviceOutType;
        }

        public Integer getServiceRec() {
            return serviceRec;
        }

        public void setServiceRec(Integer serviceRec) {
            this.serviceRec = serviceRec;
        }

        public String getDeleteZt() {
            return deleteZt;
        }

        public void setDeleteZt(String deleteZt) {
            this.deleteZt = deleteZt;
        }

        public Integer getServiceShare() {
            return serviceShare;
        }

        public void setServiceShare(Integer serviceShare) {
            this.serviceShare = serviceShare;
        }

        public Integer getServiceShow() {
            return serviceShow;
        }

        public void setServiceShow(Integer serviceShow) {
            this.serviceShow = serviceShow;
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

        public String getServiceRecommendZw() {
            return serviceRecommendZw;
        }

        public void setServiceRecommendZw(String serviceRecommendZw) {
            this.serviceRecommendZw = serviceRecommendZw;
        }

        public String getServiceRecommendYy() {
            return serviceRecommendYy;
        }

        public void setServiceRecommendYy(String serviceRecommendYy) {
            this.serviceRecommendYy = serviceRecommendYy;
        }

        public String getServiceRecommendSh() {
            return serviceRecommendSh;
        }

        public void setServiceRecommendSh(String serviceRecommendSh) {
            this.serviceRecommendSh = serviceRecommendSh;
        }
    }
}
