/*
 * Carries the login-token request payload, an account id and an account source, typed into
 * RequestBean through the nested Request class.
 */
package com.prisalin.app.function.member.net;

import com.prisalin.app.common.net.RequestBean;

public class NewGetLoginTokenReq extends RequestBean<NewGetLoginTokenReq.Request> {

    /**
     * Both fields stay null until their setters are called.
     */
    public static class Request {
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
