/*
 * Builds the request that creates an invoice: the caller fills BodyBean with order, buyer title,
 * bank, contact and amount details, and the inherited BaseVerifyReq carries it as its body. The
 * constructor fills the inherited envelope fields: a fixed action name and version, the current
 * time, an app id read from configuration, and the stored user's token. That leaves only the body
 * to the caller. The body setters store values unchecked, so any field whose setter is not called
 * keeps its Java default (null for strings, 0 for numbers).
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class InvoiceCreateReq extends BaseVerifyReq<InvoiceCreateReq.BodyBean> {

    /**
     * Payload type passed as BaseVerifyReq's type parameter, which binds this body shape to this
     * request class.
     */
    public static class BodyBean {
        private String orderId;
        private String accountId;
        private String accountSrc;
        /**
         * Separate from the envelope's req_time set in the constructor; the caller has to set this
         * one too, or it stays 0.
         */
        private long reqTime;
        private String appVersion;
        private String email;
        private String bankCardNo;
        private String taxNo;
        private String titleName;
        private String address;
        private String phone;
        /**
         * Plain int with no codes defined here; when unset it is 0, which cannot be told apart
         * from a deliberate 0.
         */
        private int buyerTitleType;
        private String openBank;
        /**
         * Held as a double, while the order-list response gives payAmount as a String; a total
         * built from listed orders needs each string parsed first, e.g. "12.50" and "7.50" give
         * 20.0.
         */
        private double totalPayAmount;
        private String invoiceRecordId;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setReqTime(long reqTime) {
            this.reqTime = reqTime;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setBuyerTitleType(int buyerTitleType) {
            this.buyerTitleType = buyerTitleType;
        }

        public void setOpenBank(String openBank) {
            this.openBank = openBank;
        }

        public void setTotalPayAmount(double totalPayAmount) {
            this.totalPayAmount = totalPayAmount;
        }

        public void setInvoiceRecordId(String invoiceRecordId) {
            this.invoiceRecordId = invoiceRecordId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public long getReqTime() {
            return reqTime;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getEmail() {
            return email;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public String getTitleName() {
            return titleName;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public int getBuyerTitleType() {
            return buyerTitleType;
        }

        public String getOpenBank() {
            return openBank;
        }

        public double getTotalPayAmount() {
            return totalPayAmount;
        }

        public String getInvoiceRecordId() {
            return invoiceRecordId;
        }
    }

    /**
     * All envelope values are captured once, here. The timestamp and token reflect the moment of
     * construction, so build a fresh request for each call rather than reusing one across
     * sessions.
     */
    public InvoiceCreateReq() {
        this.option = false;
        this.action = "ydmbcommon.ydcommon.invoice.create";

        this.req_time = System.currentTimeMillis();
        this.version = "V1.0";
        // App id is looked up by configuration key on every construction; the other request
        // classes in this package use the same key.
        this.appid = Config.getConfig("config_wutong_appid");
        // Token is read from the user currently stored by SPManager, so a request built before
        // login or after logout carries whatever user object is stored at that moment.
        this.token = SPManager.getInstance().getUser().token;
    }
}
