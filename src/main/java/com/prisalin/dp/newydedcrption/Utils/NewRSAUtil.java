/*
 * Wraps RSA with PKCS#1 padding around a public key supplied as Base64-encoded X.509 text.
 * getPublicKey rebuilds the key on every call, and encryptData and decryptData each create a fresh
 * Cipher, so no state is shared between calls. Base64 is applied only at the ciphertext side.
 */
package com.prisalin.dp.newydedcrption.Utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加解密工具类
 */

public final class NewRSAUtil {


    /**
     * RSA解密
     *
     * @param publicKey
     * @param data
     * @return
     * @throws Exception
     */
    public static String decryptData(String publicKey, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        PublicKey pub = getPublicKey(publicKey);
        cipher.init(Cipher.DECRYPT_MODE, pub);
        // After Base64 decoding, doFinal accepts at most one key-length block, so several
        // concatenated ciphertexts cannot be passed in one string.
        byte[] originalData =Base64.decode(data.getBytes(),Base64.DEFAULT);
        byte[] decryptedSourceData = cipher.doFinal(originalData);
        return new String(decryptedSourceData);
    }

    /**
     * RSA加密
     *
     * @param publicKey
     * @param data
     * @return
     * @throws Exception
     */
    public static String encryptData(String publicKey, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        PublicKey pub = getPublicKey(publicKey);
        cipher.init(Cipher.ENCRYPT_MODE, pub);
        // PKCS#1 v1.5 limits the plain text to the key length minus 11 bytes, e.g. 117 bytes for a
        // 1024-bit key. Longer input makes doFinal throw. getBytes uses the platform charset,
        // which decryptData's new String also uses.
        byte[] originalData = data.getBytes();
        byte[] encryptedData = cipher.doFinal(originalData);
        // Base64.DEFAULT inserts line breaks into long output, so the returned string can contain
        // newlines.
        return new String(Base64.encode(encryptedData,Base64.DEFAULT));
    }

    /**
     * 得到公钥
     *
     * @param key 密钥字符串（经过base64编码）
     */
    public static PublicKey getPublicKey(String key)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // A malformed or non-RSA key surfaces as InvalidKeySpecException from generatePublic
        // rather than here.
        byte[] keyBytes = Base64.decode(key.getBytes(),Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}
