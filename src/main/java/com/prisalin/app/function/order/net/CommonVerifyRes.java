/*
 * Generic reply body with only a code and a message, used where nothing else comes back.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class CommonVerifyRes extends BaseVerifyRes<CommonVerifyRes.BodyBean> {
    public static class BodyBean {
        /**
         * Defaults to 0 when the key is absent, so only an explicit value tells success from
         * failure.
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
