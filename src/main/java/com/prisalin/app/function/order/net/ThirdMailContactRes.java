/*
 * Unlike most replies it extends no base class, so data is read straight from the top level of the
 * JSON.
 */
package com.prisalin.app.function.order.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ThirdMailContactRes {
    /**
     * Null if the reply holds no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sendCity;
        private String receiveCity;

        public String getSendCity() {
            return sendCity;
        }

        public String getReceiveCity() {
            return receiveCity;
        }
    }
}
