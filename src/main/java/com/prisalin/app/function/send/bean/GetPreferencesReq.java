/*
 * Preferences request typed on String for BaseVerifyReq. The nested DataBean, which holds only the
 * account pair, is therefore not the parent's typed payload.
 */
package com.prisalin.app.function.send.bean;

public class GetPreferencesReq extends BaseVerifyReq<String> {

    public static class DataBean {

        private String accountId;
        private String accountSrc;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }
    }
}
