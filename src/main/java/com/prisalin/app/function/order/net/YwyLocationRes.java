/*
 * Reply with a top-level code and a position whose coordinates come as strings.
 */
package com.prisalin.app.function.order.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class YwyLocationRes {
    /**
     * Read at top level because the class has no base reply wrapper; 0 when absent.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Strings, so they must be parsed to numbers before use, and a null or blank value must be
         * handled first.
         */
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
