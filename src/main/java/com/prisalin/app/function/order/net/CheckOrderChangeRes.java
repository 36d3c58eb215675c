/*
 * Wraps one flag, orderIsChange, two levels deep in the reply body.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class CheckOrderChangeRes extends BaseVerifyRes<CheckOrderChangeRes.BodyBean> {
    public static class BodyBean {
        /**
         * Null when the body has no data key, so callers check it before reading the flag.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A primitive, so a missing key reads as false (no change).
             */
            private boolean orderIsChange;

            public boolean isOrderIsChange() {
                return orderIsChange;
            }
        }
    }
}
