/*
 * Plain reply, not wrapped in ResponseBean. It holds a code, a message, and a data object with a
 * type number, hdCode, a mail number and an order id.
 */
package com.prisalin.app.function.home.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class JJMCodeRes {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A primitive, so it is 0 when the key is absent.
         */
        private int type;
        private String hdCode;
        private String mailNo;
        private String orderId;

        public int getType() {
            return type;
        }

        public String getHdCode() {
            return hdCode;
        }

        public String getMailNo() {
            return mailNo;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
