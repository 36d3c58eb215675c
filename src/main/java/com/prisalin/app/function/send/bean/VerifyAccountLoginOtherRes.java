package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class VerifyAccountLoginOtherRes extends BaseVerifyRes<VerifyAccountLoginOtherRes.BodyBean> {
    public static class BodyBean {
        private String data;
        private String message;

        public String getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }
    }
}
