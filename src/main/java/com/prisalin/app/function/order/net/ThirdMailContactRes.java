package com.prisalin.app.function.order.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ThirdMailContactRes {
    private String data;

    public String getData() {
        return data;
    }
}
