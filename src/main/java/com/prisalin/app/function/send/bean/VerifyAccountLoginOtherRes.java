/*
 * Holds a message and an exclude flag nested in data. data may be null, and exclude reads false
 * when its key is absent, which looks the same as an explicit false.
 */
package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class VerifyAccountLoginOtherRes extends BaseVerifyRes<VerifyAccountLoginOtherRes.BodyBean> {
    public static class BodyBean {
        private DataBean data;
        private String message;

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public static class DataBean {
            private boolean exclude;

            public boolean isExclude() {
                return exclude;
            }
        }
    }
}
