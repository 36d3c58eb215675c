/*
 * Advertising-image request on RequestBean, parameterized by its nested Request type, which holds
 * the accountSrc and type strings the caller sets.
 */
package com.prisalin.app.function.parcel.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 广告图片
 */

public class AdvertisingReq extends RequestBean<AdvertisingReq.Request> {
    /**
     * Both fields stay null until set; no default type is supplied.
     */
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
