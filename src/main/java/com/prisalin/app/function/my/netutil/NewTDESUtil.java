/*
 * 3DES in ECB mode with PKCS5 padding, using the same key string in both directions. The key bytes
 * come from tdeskey in the platform charset; DESedeKeySpec uses the first 24 and throws
 * InvalidKeyException if there are fewer. Clear text is UTF-8, and cipher text is Base64 with the
 * line-wrapping DEFAULT flag, which decrypt accepts.
 */
package com.prisalin.app.function.my.netutil;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class NewTDESUtil {

    public static String decrypt(String tdeskey, String cipher) throws Exception {
        DESedeKeySpec desede = new DESedeKeySpec(tdeskey.getBytes());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        SecretKey secretKey = factory.generateSecret(desede);
        Cipher cp = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cp.init(Cipher.DECRYPT_MODE, secretKey);
        byte[] decryptData = cp.doFinal(Base64.decode(cipher.getBytes(), Base64.DEFAULT));
        return new String(decryptData, "utf-8");
    }

    public static String encrypt(String tdeskey, String clear) throws Exception {
        DESedeKeySpec desede = new DESedeKeySpec(tdeskey.getBytes());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        SecretKey secretKey = factory.generateSecret(desede);
        Cipher cp = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cp.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] decryptData = cp.doFinal(clear.getBytes("utf-8"));
        return new String(Base64.encode(decryptData, Base64.DEFAULT));
    }

}
