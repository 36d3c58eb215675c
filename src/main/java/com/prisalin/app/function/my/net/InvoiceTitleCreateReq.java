/*
 * Sends an invoice title's details (name, tax number, bank, account, address, phone, type, default
 * flag) for the server to save. The caller fills BodyBean, and the constructor fills the shared
 * envelope with action, version, time, app id and user token. A boxed Long id lets the body leave
 * the id unset, while the delete request takes a primitive id.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class InvoiceTitleCreateReq extends BaseVerifyReq<InvoiceTitleCreateReq.BodyBean> {

    public static class BodyBean {
        private long reqTime;
        private String accountId;
        private String accountSrc;
        private String appVersion;
        private String titleName;
        private String phone;
        private String address;
        /**
         * Plain int, so it defaults to 0. The title-list filter uses a nullable Integer for the
         * same kind of value.
         */
        private int titleType;
        private String bankCardNo;
        /**
         * Boxed so it can stay null. Passing it to InvoiceTitleDeleteReq.BodyBean.setId(long)
         * unboxes it, which throws NullPointerException when it is null.
         */
        private Long id;
        private String openBank;
        private String taxNo;
        /**
         * Defaults to false when setDefault is never called. Its accessors follow the bean pattern
         * setDefault and isDefault rather than repeating the "is" prefix.
         */
        private boolean isDefault;

        public void setReqTime(long reqTime) {
            this.reqTime = reqTime;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setOpenBank(String openBank) {
            this.openBank = openBank;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public long getReqTime() {
            return reqTime;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getTitleName() {
            return titleName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public int getTitleType() {
            return titleType;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public Long getId() {
            return id;
        }

        public String getOpenBank() {
            return openBank;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }

    /**
     * Token and timestamp are captured at construction, so build the request right before sending.
     */
    public InvoiceTitleCreateReq() {
        this.option = false;
        this.action = "ydmbcommon.ydcommon.invoice.create.title";

        this.req_time = System.currentTimeMillis();
        this.version = "V1.0";
        this.appid = Config.getConfig("config_wutong_appid");
        this.token = SPManager.getInstance().getUser().token;
    }
}
