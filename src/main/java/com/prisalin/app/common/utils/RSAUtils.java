/*
 * Wraps javax.crypto RSA with PKCS#1 v1.5 padding for this app. It can decrypt with a raw PKCS#8
 * private key or a Base64 X.509 public key, and encrypt with a Base64 X.509 public key that the
 * caller supplies or that comes from a system property with a built-in default. Key and cipher
 * objects are rebuilt on every call, so no state is shared between them.
 */
package com.prisalin.app.common.utils;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    /**
     * Both arguments are raw bytes, not Base64. The key must be PKCS#8 DER, or generatePrivate
     * throws and the exception propagates.
     */
    public static byte[] decryptByPrivateKey(byte[] data, byte[] key) throws Exception {
        // 取得私钥
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // 生成私钥
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        // 数据解密
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }

    /**
     * str is the Base64 X.509 public key and encodeData is the Base64 ciphertext. Decrypting with
     * the public key undoes data processed with the matching private key, and the result becomes
     * text through the platform default charset.
     */
    public static String decryptByPublicKey(String str, String encodeData) throws Exception {
        byte[] data = Base64.decode(str, Base64.DEFAULT);
        //得到公钥
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(data);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        //生成公钥
        PublicKey publicKey = kf.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        byte[] decodeData = Base64.decode(encodeData, Base64.DEFAULT);
        byte[] plainByte = cipher.doFinal(decodeData);
        return new String(plainByte);
    }

    public static String encryptByPublicKey(byte[] data) throws Exception {
        // -Dprisalin.rsa.publicKey=<Base64 X.509 key> replaces the built-in key (server stand-in)
        byte[] keyBytes = Base64.decode(System.getProperty("prisalin.rsa.publicKey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDONZFfR4/i2/5FUk/EhY/q2mSrHjBW7y+4+4iVKobYh7WsYL2gUh3YzmCTV+Fq+F16vjFwEhH4wNLGxqGtsSSBWr1pzbCucqA3tna2gfDfnMOTlSc1ThKco5y+MD2uCXxoi6I2H0AcPl7V7rykO2RDdEf+/0IJbnWrZQp68rKA5wIDAQAB"), Base64.DEFAULT);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Base64.DEFAULT inserts line breaks and a trailing newline, and the regex strips all
        // whitespace (and any '*'). URLEncoder then escapes '+', '/' and '='. For example,
        // "a+b/c=" becomes "a%2Bb%2Fc%3D", so the result can sit in a form or query value.
        return URLEncoder.encode(Base64.encodeToString((cipher.doFinal(data)), Base64.DEFAULT).replaceAll("[\\s*\t\n\r]", ""));
    }

    public static String encryptByPublicKey(String str, byte[] data) throws Exception {
        byte[] keyBytes = Base64.decode(str, Base64.DEFAULT);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Unlike the one-argument overload, this Base64 text keeps its line breaks and is not
        // URL-encoded.
        return Base64.encodeToString((cipher.doFinal(data)), Base64.DEFAULT);
    }
}
