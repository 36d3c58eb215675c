/*
 * Reply with the user's real-name status at top level rather than wrapped in ResponseBean.
 */
package com.prisalin.app.function.send.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class RealNameRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson fills isReal by field name, so the getter's isIsReal spelling does not affect
         * parsing; a missing key reads as false.
         */
        private boolean isReal;
        private String realName;
        private String realNum;

        public boolean isIsReal() {
            return isReal;
        }

        public String getRealName() {
            return realName;
        }

        public String getRealNum() {
            return realNum;
        }
    }
}
