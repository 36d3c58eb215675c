/*
 * Not wrapped in ResponseBean; code is a String here, unlike the int codes of the certification
 * replies.
 */
package com.prisalin.app.function.complaint.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class OrderComplainRes {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
