/*
 * A request type built on BaseVerifyReq that nests DataBean, a mutable holder of three string
 * identifiers: an account id, an account source and a preference id, each read and written through
 * its own getter and setter.
 */
package com.prisalin.app.function.send.bean;

public class PreferenceDetailReq extends BaseVerifyReq<String> {

    /**
     * accountId : 1550
     * accountSrc : 1
     * preferId : 2
     */

    public static class DataBean {
        /**
         * All three fields start as null, and the setters store whatever they receive with no
         * checks.
         */
        private String accountId;
        private String accountSrc;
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
