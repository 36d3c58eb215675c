package com.prisalin.app.function.send.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class SendReceiveAddressTipRes {
    private String data;

    public String getData() {
        return data;
    }
}
