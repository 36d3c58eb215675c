/*
 * Parcel-detail request on BaseVerifyReq. Unlike the order requests, its type argument is its own
 * nested DataBean, which holds the account, app version, waybill, page path and request-time
 * strings.
 */
package com.prisalin.app.function.parcel.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class ParcelDetailReq extends BaseVerifyReq<ParcelDetailReq.DataBean> {

    /**
     * All seven properties are plain strings with getters and setters and no checks; an unset one
     * stays null.
     */
    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String appVersion;
        /**
         * The value is stored exactly as set; nothing here limits it to four characters or checks
         * that it is numeric.
         */
        private String lastFourPhoneNum;
        /**
         * Spelled mailno here, while the order beans use mailNo, so the accessors are getMailno
         * and setMailno.
         */
        private String mailno;
        private String pagePath;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getLastFourPhoneNum() {
            return lastFourPhoneNum;
        }

        public String getMailno() {
            return mailno;
        }

        public String getPagePath() {
            return pagePath;
        }

        public String getReqTime() {
            return reqTime;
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

        public void setLastFourPhoneNum(String lastFourPhoneNum) {
            this.lastFourPhoneNum = lastFourPhoneNum;
        }

        public void setMailno(String mailno) {
            this.mailno = mailno;
        }

        public void setPagePath(String pagePath) {
            this.pagePath = pagePath;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
