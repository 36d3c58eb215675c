/*
 * Verify-code request in a RequestBean envelope: the code type, the target mobile and the account
 * source.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetVerifyCodeReq extends RequestBean<GetVerifyCodeReq.Request> {
    public static class Request {
        /**
         * Tells the server which kind of code to send, as the type value does in
         * CancelAccountActivity.
         */
        private String type;
        private String mobile;
        private String accountSrc;

        public void setType(String type) {
            this.type = type;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }
    }
}
