/*
 * A flat reply with a code, a string data and a message. Unlike the other replies it extends
 * nothing, so it has no body wrapper.
 */
package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class CommonRes {
    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
