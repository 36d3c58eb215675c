/*
 * Holds the phone verification reply as a plain class with an int code and a message, not wrapped
 * in ResponseBean.
 */
package com.prisalin.app.function.my.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class VerifyPhoneRes {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
