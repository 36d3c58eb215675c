/*
 * Carries the code and message returned for a message image check; code is 0 and message is null
 * when their keys are absent.
 */
package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class SendMessageValidImgRes extends BaseVerifyRes<SendMessageValidImgRes.BodyBean> {
    public static class BodyBean {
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
