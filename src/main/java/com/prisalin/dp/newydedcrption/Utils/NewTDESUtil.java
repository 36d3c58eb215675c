/*
 * Runs Triple DES in ECB mode with PKCS5 padding, with the key taken from the raw bytes of a key
 * string. Ciphertext is Base64 text and plain text is UTF-8. Each call builds a new key and
 * cipher, so calls share no state.
 */
package com.prisalin.dp.newydedcrption.Utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class NewTDESUtil {
    /**
     * 3DES解密
     *
     * @param key
     * @param data
     * @return
     * @throws Exception
     */
    public static String decrypt(String key, String data) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of the key and throws InvalidKeyException if fewer
        // are given. key.getBytes uses the platform charset, so non-ASCII keys may differ between
        // devices.
        DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        // decrypt accepts the line-broken Base64 that encrypt produces.
        byte[] originalData =Base64.decode(data.getBytes(),Base64.DEFAULT);
        byte[] rawData = cipher.doFinal(originalData);
        // Bytes are read as UTF-8 to match the encoding used in encrypt.
        return new String(rawData, "utf-8");
    }

    /**
     * 3DES加密
     *
     * @param key
     * @param data
     * @return
     * @throws Exception
     */
    public static String encrypt(String key, String data) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] originalData = data.getBytes("utf-8");
        byte[] rawData = cipher.doFinal(originalData);
        return new String(Base64.encode(rawData,Base64.DEFAULT));
    }
}
