/*
 * The whole reply is one string field, data, returned as received and not wrapped in ResponseBean.
 */
package com.prisalin.app.function.courier.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class UntyingRes {
    private String data;

    public String getData() {
        return data;
    }
}
