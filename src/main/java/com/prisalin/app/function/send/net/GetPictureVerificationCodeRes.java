package com.prisalin.app.function.send.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetPictureVerificationCodeRes {
    private boolean success;
    private String body;

    public boolean isSuccess() {
        return success;
    }

    public String getBody() {
        return body;
    }
}
