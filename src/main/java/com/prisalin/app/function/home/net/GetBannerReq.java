/*
 * Request body for fetching banners. GetBannerReq sets its nested Request as the RequestBean type
 * argument, and Request carries the same two unchecked strings as ADInfoReq.ADInfoRequest.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

public class GetBannerReq extends RequestBean<GetBannerReq.Request> {

    public static class Request {
        private String accountSrc;

        private String type;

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
