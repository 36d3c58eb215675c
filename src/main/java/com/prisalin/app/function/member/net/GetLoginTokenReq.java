/*
 * Holds the account id and account source for a login-token request, as the payload type of
 * RequestBean.
 */
package com.prisalin.app.function.member.net;

import com.prisalin.app.common.net.RequestBean;

public class GetLoginTokenReq extends RequestBean<GetLoginTokenReq.Request> {

    /**
     * A static nested class, so it can be built without an enclosing GetLoginTokenReq instance.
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
