/*
 * Reply body of a cancel, with code and message reached through getters.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Gateway reply to CancelOrderReq; body code 200 means the order is cancelled.
 */
public class CancelOrderRes extends BaseVerifyRes<CancelOrderRes.BodyBean> {

    public static class BodyBean {
        /**
         * An int, so a reply without this key reads as 0, which differs from the 200 that means
         * success.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
