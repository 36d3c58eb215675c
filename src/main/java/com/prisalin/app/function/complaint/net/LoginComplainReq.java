/*
 * Complaint submission for a signed-in account. The nested Request holds every field as a String:
 * the account, order and mail number; the complaint type, subtype, source and content; the
 * complainant with phone and type; and the receiver and sender names, contact ways, addresses and
 * place names. It is a plain bean with no validation or defaults, so any field the caller skips
 * stays null.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * @Description: 登陆后的投诉申请
 */
public class LoginComplainReq extends RequestBean<LoginComplainReq.Request> {

    public static class Request {
        /**
         * accountId, mailNo and orderId are independent fields. Nothing here requires any one of
         * them or checks that they refer to the same shipment.
         */
        private String accountId;
        /**
         * complainContent is free text, and this class applies no length limit to it.
         */
        private String complainContent;
        /**
         * complainSource has no default value, so a request built without setting it carries null
         * for that field.
         */
        private String complainSource;
        /**
         * complainType and subComplainType are separate strings, and this class does not check
         * that a subtype belongs to its type.
         */
        private String complainType;
        /**
         * complainant, complainantPhone and complainantType describe the person filing the
         * complaint, apart from the sender and receiver fields below.
         */
        private String complainant;
        /**
         * complainantPhone is kept as a String, so leading zeros and formatting survive, but no
         * format is checked.
         */
        private String complainantPhone;
        private String complainantType;
        private String mailNo;
        private String orderId;
        /**
         * Receiver location is spread across recProName, recCityName, recAreaName and
         * receiverAddress, with receiverName and receiverContactWay beside them. The sender fields
         * below follow the same shape with sen and sender prefixes.
         */
        private String recAreaName;
        private String recCityName;
        private String recProName;
        private String receiverAddress;
        private String receiverContactWay;
        private String receiverName;
        private String senAreaName;
        private String senCityName;
        private String senProName;
        private String senderAddress;
        private String senderContactWay;
        private String senderName;
        private String subComplainType;

        public String getAccountId() {
            return accountId;
        }

        public String getComplainContent() {
            return complainContent;
        }

        public String getComplainSource() {
            return complainSource;
        }

        public String getComplainType() {
            return complainType;
        }

        public String getComplainant() {
            return complainant;
        }

        public String getComplainantPhone() {
            return complainantPhone;
        }

        public String getComplainantType() {
            return complainantType;
        }

        public String getMailNo() {
            return mailNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRecAreaName() {
            return recAreaName;
        }

        public String getRecCityName() {
            return recCityName;
        }

        public String getRecProName() {
            return recProName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getReceiverContactWay() {
            return receiverContactWay;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getSenAreaName() {
            return senAreaName;
        }

        public String getSenCityName() {
            return senCityName;
        }

        public String getSenProName() {
            return senProName;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public String getSenderContactWay() {
            return senderContactWay;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSubComplainType() {
            return subComplainType;
        }

        /**
         * Setters store values as given, with no trimming or null checks, so both empty strings
         * and nulls are kept as passed.
         */
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setComplainContent(String complainContent) {
            this.complainContent = complainContent;
        }

        public void setComplainSource(String complainSource) {
            this.complainSource = complainSource;
        }

        public void setComplainType(String complainType) {
            this.complainType = complainType;
        }

        public void setComplainant(String complainant) {
            this.complainant = complainant;
        }

        public void setComplainantPhone(String complainantPhone) {
            this.complainantPhone = complainantPhone;
        }

        public void setComplainantType(String complainantType) {
            this.complainantType = complainantType;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRecAreaName(String recAreaName) {
            this.recAreaName = recAreaName;
        }

        public void setRecCityName(String recCityName) {
            this.recCityName = recCityName;
        }

        public void setRecProName(String recProName) {
            this.recProName = recProName;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public void setReceiverContactWay(String receiverContactWay) {
            this.receiverContactWay = receiverContactWay;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setSenAreaName(String senAreaName) {
            this.senAreaName = senAreaName;
        }

        public void setSenCityName(String senCityName) {
            this.senCityName = senCityName;
        }

        public void setSenProName(String senProName) {
            this.senProName = senProName;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public void setSenderContactWay(String senderContactWay) {
            this.senderContactWay = senderContactWay;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setSubComplainType(String subComplainType) {
            this.subComplainType = subComplainType;
        }
    }
}
