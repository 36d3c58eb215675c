/*
 * Reply with a result flag and a nested data bean holding one boolean, over.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class StandAloneRes extends ResponseBean<StandAloneRes.StandAloneResponse> {
    public static class StandAloneResponse {
        private boolean result;
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A primitive, so a missing key reads as false.
             */
            private boolean over;

            public boolean isOver() {
                return over;
            }
        }
    }
}
