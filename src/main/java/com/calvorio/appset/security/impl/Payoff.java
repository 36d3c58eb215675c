/*
 * Passes requests and responses through unchanged in both directions and ignores appkey and
 * secret.
 */
package com.calvorio.appset.security.impl;

import com.calvorio.appset.security.IEncryption;

/**
 * 不做任何加解密，原样返回输入
 * Payoff
 */
public class Payoff implements IEncryption {

    @Override
    public String getName() {
        // EncryptionFactory stores this instance under this string, so callers must request
        // exactly it.
        return "yd_sec_1";
    }

    @Override
    public String encodeRequest(String inputStr, String appkey, String secret) {
        return inputStr;
    }

    @Override
    public String decodeRequest(String inputStr, String appkey, String secret) {
        return inputStr;
    }

    @Override
    public String encodeResponse(String inputStr, String appkey, String secret) {
        return inputStr;
    }

    @Override
    public String decodeResponse(String inputStr, String appkey, String secret) {
        return inputStr;
    }
}
