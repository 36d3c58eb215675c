/*
 * Carries only a numeric code for a preference deletion. The body has no message, and code is 0
 * when it is missing.
 */
package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class DeletePreferenceRes extends BaseVerifyRes<DeletePreferenceRes.BodyBean> {
    public static class BodyBean {
        private int code;

        public int getCode() {
            return code;
        }
    }
}
