package com.prisalin.app.function.send.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class QueryCouponNumRes {
    private String body;

    public String getBody() {
        return body;
    }
}
