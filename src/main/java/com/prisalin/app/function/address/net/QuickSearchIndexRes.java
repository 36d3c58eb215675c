/*
 * Holds a quick-search-index reply: an int code, a message and a data String that this class does
 * not parse, so any structure inside it is left for the caller to decode.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class QuickSearchIndexRes extends BaseVerifyRes<QuickSearchIndexRes.BodyBean> {
    public static class BodyBean {
        private int code;
        private String message;
        private String data;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getData() {
            return data;
        }
    }
}
