/*
 * Holds the activity reply, where the body wraps one data object carrying two flags, actStatus and
 * reveiveStatus, and each flag reads false when its key is missing.
 */
package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ActivityStatusRes extends BaseVerifyRes<ActivityStatusRes.BodyBean> {
    public static class BodyBean {
        /**
         * This is null when the reply has no data object, so a caller must check it before reading
         * either flag.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private boolean actStatus;
            private boolean reveiveStatus;

            public boolean isActStatus() {
                return actStatus;
            }

            public boolean isReveiveStatus() {
                return reveiveStatus;
            }
        }
    }
}
