/*
 * RSA PKCS#1 v1.5 helpers keyed by a Base64 DER X.509 public key: encryptData produces Base64
 * text, and decryptData recovers data produced with the matching private key. Output encoded with
 * Base64.DEFAULT wraps lines and ends with a newline, which decode accepts.
 */
package com.prisalin.app.function.my.netutil;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class NewRSAUtil {


    public static String decryptData(String public_key, String cipherText) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, getPublicKey(public_key));
        byte[] outbyte = cipher.doFinal(Base64.decode(cipherText.getBytes(),Base64.DEFAULT));
        return new String(outbyte);
    }

    public static String encryptData(String public_key, String clearText) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(public_key));
        // Input is limited to the key size in bytes minus 11, for example 245 bytes for a 2048-bit
        // key; longer text makes doFinal throw.
        byte[] b = cipher.doFinal(clearText.getBytes());
        return new String(Base64.encode(b,Base64.DEFAULT));
    }

    public static PublicKey getPublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKey.getBytes(),Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(x509KeySpec);
    }


}
