/*
 * Payload for a complaint filed by a logged-in user. LoginComplainRequest holds fifteen String
 * fields: the complaint codes and source, the complainant and their phone, both parties' names,
 * addresses and contact details, the waybill number, an order id and the complaint text. It is
 * RequestBean's type argument. The fifteen-argument constructor is the only way to create it; the
 * setters can then change single fields, and nothing validates or combines the values.
 */
package com.prisalin.app.io.complaint;

import com.prisalin.app.common.net.RequestBean;

/**
 * 登陆投诉请求bean
 */
public class LoginComplainReq extends RequestBean<LoginComplainReq.LoginComplainRequest> {

    /**
     * Final, and it has no no-argument constructor, so it cannot be subclassed and anyone creating
     * it must pass a value, possibly null, for each of the fifteen fields.
     */
    public static final class LoginComplainRequest {
        /**
         * subComplainType : 诉求类型
         * senderAddress : 寄件人地址
         * accountId : 用户Id
         * complainType : 投诉类型代码
         * complainSource : 投诉来源
         * receiverAddress : 收件人地址
         * complainant : 投诉人
         * complainantPhone : 投诉人电话
         * mailNo : 运单号
         * complainContent : 投诉内容
         */

        private String subComplainType;
        private String senderAddress;
        private String accountId;
        private String complainType;
        private String complainSource;
        private String receiverAddress;
        private String complainant;
        private String complainantPhone;
        private String mailNo;
        private String complainContent;

        /**
         * The first ten parameters follow the fields declared above: subComplainType,
         * senderAddress, accountId, complainType, complainSource, receiverAddress, complainant,
         * complainantPhone, mailNo, complainContent. Then come senderName, receiverName,
         * senderContactWay, orderId and receiverContactWay. Every parameter is a String, so
         * passing complainantPhone in the complainant slot compiles and silently stores each value
         * in the other's field.
         */
        public LoginComplainRequest(String subComplainType, String senderAddress, String accountId, String complainType, String complainSource, String receiverAddress,
                                    String complainant, String complainantPhone, String mailNo, String complainContent, String senderName, String receiverName, String senderContactWay,
                                    String orderId, String receiverContactWay) {
            this.subComplainType = subComplainType;
            this.senderAddress = senderAddress;
            this.accountId = accountId;
            this.complainType = complainType;
            this.complainSource = complainSource;
            this.receiverAddress = receiverAddress;
            this.complainant = complainant;
            this.complainantPhone = complainantPhone;
            this.mailNo = mailNo;
            this.complainContent = complainContent;
            // These five assignments target fields declared below the constructor. Java allows
            // this, and because those fields have no initializers, nothing overwrites the values
            // assigned here.
            this.senderName = senderName;
            this.receiverName = receiverName;
            this.senderContactWay = senderContactWay;
            this.orderId = orderId;
            this.receiverContactWay = receiverContactWay;
        }

        /**
         * 寄件人（收件人）姓名	senderName / receiverName
         * 寄件人（收件人）联系方式	senderContactWay / receiverContactWay
         * 订单编号 orderId
         */
        private String senderName;
        private String receiverName;
        private String senderContactWay;
        private String orderId;
        private String receiverContactWay;


        public String getSubComplainType() {
            return subComplainType;
        }

        public void setSubComplainType(String subComplainType) {
            this.subComplainType = subComplainType;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getComplainType() {
            return complainType;
        }

        public void setComplainType(String complainType) {
            this.complainType = complainType;
        }

        public String getComplainSource() {
            return complainSource;
        }

        public void setComplainSource(String complainSource) {
            this.complainSource = complainSource;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getComplainant() {
            return complainant;
        }

        public void setComplainant(String complainant) {
            this.complainant = complainant;
        }

        public String getComplainantPhone() {
            return complainantPhone;
        }

        public void setComplainantPhone(String complainantPhone) {
            this.complainantPhone = complainantPhone;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public String getComplainContent() {
            return complainContent;
        }

        public void setComplainContent(String complainContent) {
            this.complainContent = complainContent;
        }

        /**
         * senderName and receiverName are stored apart from complainant; nothing copies one into
         * another.
         */
        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }


        public String getSenderContactWay() {
            return senderContactWay;
        }

        public void setSenderContactWay(String senderContactWay) {
            this.senderContactWay = senderContactWay;
        }

        /**
         * orderId is stored independently of mailNo; either or both may be set, and neither is
         * derived from the other.
         */
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getReceiverContactWay() {
            return receiverContactWay;
        }

        public void setReceiverContactWay(String receiverContactWay) {
            this.receiverContactWay = receiverContactWay;
        }
    }
}
