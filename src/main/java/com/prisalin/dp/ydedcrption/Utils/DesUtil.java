/*
 * Encrypts and decrypts UTF-8 text with triple DES. Both directions derive the key through
 * secretKey, so text only decrypts under the same key string it was encrypted with, and ciphertext
 * travels as Base64 text.
 */
package com.prisalin.dp.ydedcrption.Utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES（DESede/ECB/PKCS5Padding）加解密，密文为Base64文本
 */
public class DesUtil {

    public static String encrypt(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        byte[] rawData = cipher.doFinal(data.getBytes("utf-8"));
        return new String(Base64.encode(rawData, Base64.DEFAULT));
    }

    public static String decrypt(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
        // Base64.DEFAULT output from encrypt contains line breaks, which this decode accepts, so
        // encrypt's output can be passed straight back.
        byte[] rawData = cipher.doFinal(Base64.decode(data.getBytes(), Base64.DEFAULT));
        return new String(rawData, "utf-8");
    }

    private static SecretKey secretKey(String key) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of the key string's bytes and throws
        // InvalidKeyException when there are fewer.
        DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());
        return SecretKeyFactory.getInstance("DESede").generateSecret(dks);
    }
}
