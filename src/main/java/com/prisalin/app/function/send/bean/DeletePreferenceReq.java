/*
 * Declares a BaseVerifyReq subtype with String as its type argument, plus a nested DataBean
 * holding the account fields and a preferId.
 */
package com.prisalin.app.function.send.bean;

public class DeletePreferenceReq extends BaseVerifyReq<String> {

    /**
     * accountId : <ACCOUNT_ID>
     * accountSrc : ANCL
     * preferId : 93840378-0d7e-4b41-a254-77bfde8b0a74
     */

    public static class DataBean {
        private String accountId;
        private String accountSrc;
        /**
         * preferId is a String with no format check, so any identifier text, including null, is
         * stored as given.
         */
        private String preferId;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getPreferId() {
            return preferId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setPreferId(String preferId) {
            this.preferId = preferId;
        }
    }
}
