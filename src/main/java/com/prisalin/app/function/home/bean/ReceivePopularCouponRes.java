/*
 * Reply to claiming a coupon, with a code, a message and a boolean data flag.
 */
package com.prisalin.app.function.home.bean;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ReceivePopularCouponRes extends BaseVerifyRes<ReceivePopularCouponRes.BodyBean> {
    public static class BodyBean {
        private int code;
        private String message;
        /**
         * A primitive, so a reply without this key reads the same as false.
         */
        private boolean data;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public boolean getData() {
            return data;
        }
    }
}
