/*
 * RSA with PKCS#1 v1.5 padding, keyed by a public key given as Base64 X.509 text. Both directions
 * parse the key through getPublicKey and take or return UTF-8 text. encrypt returns Base64
 * ciphertext, and decrypt takes Base64 ciphertext and returns the text it holds.
 */
package com.prisalin.dp.ydedcrption.Utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA（RSA/ECB/PKCS1Padding）公钥加解密，公钥与密文均为Base64文本
 */
public class RsaUtil {

    public static String encrypt(String publicKey, String data) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(publicKey));
        // One doFinal handles one RSA block. With PKCS#1 padding, the UTF-8 input may be at most
        // the key size in bytes minus 11, for example 117 bytes for a 1024-bit key; longer input
        // throws IllegalBlockSizeException.
        byte[] encryptedData = cipher.doFinal(data.getBytes("utf-8"));
        // Base64.DEFAULT inserts line breaks into the returned text.
        return new String(Base64.encode(encryptedData, Base64.DEFAULT));
    }

    public static String decrypt(String publicKey, String data) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, getPublicKey(publicKey));
        byte[] decryptedData = cipher.doFinal(Base64.decode(data.getBytes(), Base64.DEFAULT));
        return new String(decryptedData, "utf-8");
    }

    private static PublicKey getPublicKey(String key) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        // The text must be Base64 of a DER SubjectPublicKeyInfo. Bad Base64 throws
        // IllegalArgumentException from decode, and well-formed Base64 holding the wrong structure
        // throws InvalidKeySpecException.
        byte[] keyBytes = Base64.decode(key.getBytes(), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }
}
