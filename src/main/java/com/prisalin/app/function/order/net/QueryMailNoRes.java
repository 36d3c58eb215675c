/*
 * Response to a lookup by mailNo. Response holds a string code, a remark, a boolean result and a
 * DataBean. DataBean lists the order id and mailNo, the goods, the order status and srType. For
 * both receiver and sender it also holds a name, a province, a city, an area, a detail address and
 * a contact. Every DataBean field is a String, and the class has only accessors, with no parsing
 * or derived values.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.ResponseBean;

public class QueryMailNoRes extends ResponseBean<QueryMailNoRes.Response> {

    public static class Response {

        /**
         * A String here, so callers must compare it as text with equals rather than as a number.
         */
        private String code;
        private String remark;
        /**
         * A primitive that defaults to false when absent.
         */
        private boolean result;
        /**
         * May be null, for example when result is false or the field was never set, so callers
         * must check it before reading any order field.
         */
        private DataBean data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }
    }

    /**
     * Static nested in QueryMailNoRes, beside Response rather than inside it. Response.data refers
     * to this type.
     */
    public static class DataBean {

        private String orderId;
        private String mailNo;
        private String goods;
        private String receiverName;
        /**
         * Each party's address is split into province, city, area and a detail line, kept as four
         * separate strings.
         */
        private String receiverProvince;
        private String receiverCity;
        private String receiverArea;
        private String receiverAddress;
        private String senderName;
        private String senderProvince;
        private String senderCity;
        private String senderArea;
        private String senderAddress;
        /**
         * Contacts are single strings held apart from the names, one for each party.
         */
        private String receiverContact;
        private String senderContact;
        /**
         * Both are free strings. Their allowed values are not defined or checked in this class.
         */
        private String orderStatus;
        private String srType;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverProvince() {
            return receiverProvince;
        }

        public void setReceiverProvince(String receiverProvince) {
            this.receiverProvince = receiverProvince;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public String getReceiverArea() {
            return receiverArea;
        }

        public void setReceiverArea(String receiverArea) {
            this.receiverArea = receiverArea;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderProvince() {
            return senderProvince;
        }

        public void setSenderProvince(String senderProvince) {
            this.senderProvince = senderProvince;
        }

        public String getSenderCity() {
            return senderCity;
        }

        public void setSenderCity(String senderCity) {
            this.senderCity = senderCity;
        }

        public String getSenderArea() {
            return senderArea;
        }

        public void setSenderArea(String senderArea) {
            this.senderArea = senderArea;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public String getReceiverContact() {
            return receiverContact;
        }

        public void setReceiverContact(String receiverContact) {
            this.receiverContact = receiverContact;
        }

        public String getSenderContact() {
            return senderContact;
        }

        public void setSenderContact(String senderContact) {
            this.senderContact = senderContact;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getSrType() {
            return srType;
        }

        public void setSrType(String srType) {
            this.srType = srType;
        }
    }
}
