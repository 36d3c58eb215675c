/*
 * Reply whose whole payload is one string, read with getData.
 */
package com.prisalin.app.function.evaluate.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class EvaluateLevelRes extends ResponseBean<EvaluateLevelRes.Response> {
    public static class Response {
        /**
         * Null when the key is absent.
         */
        private String data;

        public String getData() {
            return data;
        }
    }
}
