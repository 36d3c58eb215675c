/*
 * Declares a request extending RequestBean with its nested Request type as the body. Request
 * carries only two String fields with plain getters and setters, both null until set and never
 * checked.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.RequestBean;

public class SetIndexReq extends RequestBean<SetIndexReq.Request> {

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
