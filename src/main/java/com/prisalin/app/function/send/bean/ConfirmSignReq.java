/*
 * Declares a BaseVerifyReq subtype with String, not DataBean, as its type argument, plus a nested
 * DataBean of five String fields that are stored without any checks.
 */
package com.prisalin.app.function.send.bean;

public class ConfirmSignReq extends BaseVerifyReq<String> {

    /**
     * accountId : <ACCOUNT_ID>
     * accountSrc : ANCL
     * loginMobile : 13800000000
     * mailNo : 000000000000
     * reqTime : 1542271374615
     */

    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String loginMobile;
        private String mailNo;
        /**
         * reqTime is a String, so a 13-digit value like the one in the sample fits, although it is
         * far beyond int's limit of 2,147,483,647.
         */
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getLoginMobile() {
            return loginMobile;
        }

        public String getMailNo() {
            return mailNo;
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

        public void setLoginMobile(String loginMobile) {
            this.loginMobile = loginMobile;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
