/*
 * Request for urging a delivery, whose DataBean gathers the sender and receiver of a waybill. The
 * base request's data is typed String, not DataBean. So the bean is not put there as it stands and
 * has to be turned into a string first.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class UrgeDeliverReq extends BaseVerifyReq<String> {
    /**
     * Sender and receiver each have the same six parts: province, city, county, address, name and
     * mobile.
     */
    public static class DataBean {
        /**
         * Waybill number that the urge refers to.
         */
        private String mailNo;
        /**
         * Setters only, no getters, so these fields are read through serialization; unset ones
         * stay null.
         */
        private String receiverAddress;
        private String receiverCity;
        private String receiverCounty;
        private String receiverMobile;
        private String receiverName;
        private String receiverProvince;
        /**
         * The sender block mirrors the receiver block field for field.
         */
        private String senderAddress;
        private String senderCity;
        private String senderCounty;
        private String senderMobile;
        private String senderName;
        private String senderProvince;
        /**
         * Sent as a string exactly as the caller passes it.
         */
        private String type;

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public void setReceiverCounty(String receiverCounty) {
            this.receiverCounty = receiverCounty;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverProvince(String receiverProvince) {
            this.receiverProvince = receiverProvince;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public void setSenderCity(String senderCity) {
            this.senderCity = senderCity;
        }

        public void setSenderCounty(String senderCounty) {
            this.senderCounty = senderCounty;
        }

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setSenderProvince(String senderProvince) {
            this.senderProvince = senderProvince;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
