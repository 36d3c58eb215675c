/*
 * Scheme that does no signing: every request and response method returns its input as given,
 * ignoring timeInterval and charset, and getName supplies the key EncryptionFactory stores it
 * under.
 */
package com.prisalin.app.common.utils.encry;

/**
 * 不签名，原样返回
 */
public class Payoff implements IEncryption {
    @Override
    public String decodeRequest(String request, String timeInterval, String charset) {
        return request;
    }

    @Override
    public String encodeRequest(String request,String timeInterval, String charset) {
        return request;
    }

    @Override
    public String decodeResponse(String request, String timeInterval, String charset) {
        return request;
    }

    @Override
    public String encodeResponse(String request,String timeInterval, String charset) {
        return request;
    }

    @Override
    public String getName() {
        return "yd_sec_1";
    }
}
