/*
 * Request body for an ad-info call. ADInfoReq sets its nested ADInfoRequest as the RequestBean
 * type argument, and ADInfoRequest is a plain holder of two strings that callers fill through
 * setters.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

public class ADInfoReq extends RequestBean<ADInfoReq.ADInfoRequest>{

    public static class ADInfoRequest {
        String accountSrc;
        String type;

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getType() {
            return type;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
