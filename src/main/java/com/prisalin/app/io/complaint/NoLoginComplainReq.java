/*
 * Payload for a complaint filed without logging in. NoLoginComplainReqBean holds fifteen String
 * fields and is RequestBean's type argument. Unlike the logged-in payload, it has a complainant
 * type and a verification code but no account id or order id. It can be created empty and filled
 * through setters, or filled in one step through the fifteen-argument constructor; both routes
 * produce the same plain field values with no checks.
 */
package com.prisalin.app.io.complaint;

import com.prisalin.app.common.net.RequestBean;

/**
 * 非登陆投诉请求bean
 */
public class NoLoginComplainReq extends RequestBean<NoLoginComplainReq.NoLoginComplainReqBean> {

    /**
     * Not final, unlike the other payload classes here, so it can be subclassed. A subclass
     * reaches the data only through the accessors, because the fields are private.
     */
    public static class NoLoginComplainReqBean {
        /*
        mailNo	运单号
        complainantType	投诉人类型
        senderName	寄件人姓名
        senderContactWay	寄件人联系方式
        senderAddress	寄件人地址
        receiverName	收件人姓名
        receiverAddress	收件人地址
        receiverContactWay	收件人联系方式
        subComplainType	投诉子类型
        complainType	投诉类型
        complainant	投诉人姓名
        complainantPhone	投诉人电话
        validCode	验证码
        complainContent	投诉内容
        complainSource	投诉来源
         */
        private String mailNo;
        /**
         * A free-form String; no allowed values are enforced here.
         */
        private String complainantType;
        private String senderName;
        private String senderContactWay;
        private String senderAddress;
        private String receiverName;
        private String receiverAddress;
        private String receiverContactWay;
        private String subComplainType;
        private String complainType;
        private String complainant;
        private String complainantPhone;
        /**
         * Stored as given; this class does not check the code against anything.
         */
        private String validCode;
        private String complainContent;
        private String complainSource;

        /**
         * Leaves every field null, for building the payload one field at a time through the
         * setters.
         */
        public NoLoginComplainReqBean() {
        }

        /**
         * Parameters follow the field declaration order exactly, starting with mailNo,
         * complainantType, senderName and ending with validCode, complainContent, complainSource.
         * All are Strings, so a misplaced argument still compiles. For example, passing the
         * complainant's phone in the validCode slot stores it as validCode without any error.
         */
        public NoLoginComplainReqBean(String mailNo, String complainantType, String senderName, String senderContactWay, String senderAddress, String receiverName, String receiverAddress,
                                      String receiverContactWay, String subComplainType, String complainType, String complainant, String complainantPhone, String validCode, String complainContent, String complainSource) {
            this.mailNo = mailNo;
            this.complainantType = complainantType;
            this.senderName = senderName;
            this.senderContactWay = senderContactWay;
            this.senderAddress = senderAddress;
            this.receiverName = receiverName;
            this.receiverAddress = receiverAddress;
            this.receiverContactWay = receiverContactWay;
            this.subComplainType = subComplainType;
            this.complainType = complainType;
            this.complainant = complainant;
            this.complainantPhone = complainantPhone;
            this.validCode = validCode;
            this.complainContent = complainContent;
            this.complainSource = complainSource;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public String getComplainantType() {
            return complainantType;
        }

        public void setComplainantType(String complainantType) {
            this.complainantType = complainantType;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderContactWay() {
            return senderContactWay;
        }

        public void setSenderContactWay(String senderContactWay) {
            this.senderContactWay = senderContactWay;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getReceiverContactWay() {
            return receiverContactWay;
        }

        public void setReceiverContactWay(String receiverContactWay) {
            this.receiverContactWay = receiverContactWay;
        }

        public String getSubComplainType() {
            return subComplainType;
        }

        public void setSubComplainType(String subComplainType) {
            this.subComplainType = subComplainType;
        }

        public String getComplainType() {
            return complainType;
        }

        public void setComplainType(String complainType) {
            this.complainType = complainType;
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

        public String getValidCode() {
            return validCode;
        }

        public void setValidCode(String validCode) {
            this.validCode = validCode;
        }

        public String getComplainContent() {
            return complainContent;
        }

        public void setComplainContent(String complainContent) {
            this.complainContent = complainContent;
        }

        public String getComplainSource() {
            return complainSource;
        }

        public void setComplainSource(String complainSource) {
            this.complainSource = complainSource;
        }
    }
}
