/*
 * Holds an area-info reply: a result flag, a remark, and data mapping string keys to lists of
 * strings.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.HashMap;
import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetAreaInfoRes extends ResponseBean<GetAreaInfoRes.Response> {
    public static class Response {
        private boolean result;
        private String remark;
        /**
         * Declared as HashMap, so Gson builds a HashMap, and the key order of the JSON object is
         * not kept.
         */
        private HashMap<String, List<String>> data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public HashMap<String, List<String>> getData() {
            return data;
        }
    }
}
