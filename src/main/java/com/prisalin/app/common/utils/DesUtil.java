/*
 * Encrypts text and returns it as Base64 by one of two paths. get3DesString uses a 24-byte DESede
 * key built from the key string, with the provider's default mode and padding. encode uses DES in
 * CBC mode with PKCS5 padding and a fixed IV, so the same key and data always give the same
 * output. Both paths return null when they fail.
 */
package com.prisalin.app.common.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil {

    private static byte[] padKeyBytes(String keyStr) throws UnsupportedEncodingException {
        // 3des key 24 byte
        byte[] keyBytes = new byte[24];

        byte[] keyByteTemp = keyStr.getBytes("UTF-8");

        // A key shorter than 24 bytes is copied and the rest is left as zero bytes; a longer key
        // is cut to its first 24 bytes.
        if (24 > keyByteTemp.length) {
            System.arraycopy(keyByteTemp, 0, keyBytes, 0, keyByteTemp.length);
        } else {
            System.arraycopy(keyByteTemp, 0, keyBytes, 0, 24);
        }
        return keyBytes;
    }

    private static byte[] encrypt3Des(String key, byte[] content) {
        try {
            Key deskey = null;
            byte[] rawKeyData = DesUtil.padKeyBytes(key);
            deskey = new SecretKeySpec(rawKeyData, "DESede");// generate secret key
            // With no mode or padding named, the provider's defaults for DESede apply.
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.ENCRYPT_MODE, deskey);
            return cipher.doFinal(content);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Key getDesKey(String keyRules) throws Exception {
        Key key = null;
        byte[] keyByte = keyRules.getBytes();
        // DESKeySpec uses the first 8 bytes and throws if there are fewer, which encode turns into
        // null.
        DESKeySpec desKeySpec = new DESKeySpec(keyByte);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        key = keyFactory.generateSecret(desKeySpec);
        return key;
    }

    public static String encode(String key, String data) {
        // The data is converted with the platform default charset.
        return encode(key, data.getBytes());
    }

    public static String get3DesString(String key, String data) {
        String defaultEncoderStr = null;
        // Empty data skips encryption and returns null.
        if (!TextUtils.isEmpty(data)) {
            byte[] rstBytes = encrypt3Des(key, data.getBytes());
            defaultEncoderStr = Base64.encodeToString(rstBytes, Base64.DEFAULT);
        }
        return defaultEncoderStr;
    }

    public static String encode(String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The IV is built from a constant string, so it is the same on every call.
            IvParameterSpec iv = new IvParameterSpec("01020304".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, getDesKey(key), iv);
            // Base64.DEFAULT inserts line breaks, so long output spans several lines.
            return Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT);
        } catch (Exception ex) {
            return null;
        }
    }

}
