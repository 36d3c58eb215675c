/*
 * A general reply with a code, data and a message, plus oriValue. oriValue is the only field with
 * a setter, so client code can attach a value to the body after parsing.
 */
package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class PhonixCommonRes extends BaseVerifyRes<PhonixCommonRes.BodyBean> {
    public static class BodyBean {
        private int code;
        private String data;
        private String message;
        private String oriValue;

        public int getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public String getOriValue() {
            return oriValue;
        }

        public void setOriValue(String oriValue) {
            this.oriValue = oriValue;
        }
    }
}
