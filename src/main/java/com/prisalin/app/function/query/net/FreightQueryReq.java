/*
 * Freight quote request: a DataBean holds route, addresses, weight, type and pick-up end time as
 * strings for the base request's data.
 */
package com.prisalin.app.function.query.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class FreightQueryReq extends BaseVerifyReq<FreightQueryReq.DataBean> {
    public static class DataBean {
        /**
         * Setters only; the fields are read by serialization and stay null when unset.
         */
        private String startCity;
        private String endCity;
        private String sendAddress;
        private String receiveAddress;
        /**
         * A string, so the caller formats the number; no parsing or range check happens here.
         */
        private String weight;
        private String type;
        /**
         * Passed through as the caller formats it.
         */
        private String collectEndTime;

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public void setSendAddress(String sendAddress) {
            this.sendAddress = sendAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCollectEndTime(String collectEndTime) {
            this.collectEndTime = collectEndTime;
        }
    }
}
