// Stand-in for the app's server (part of the server stand-in in stubs/server): the server side of
// the app's crypto, written from the client code: RSA key exchange (NewYDDPKeyFactory), 3DES
// DESede/ECB/PKCS5 with Base64 (NewTDESUtil), and the yd_md5 signature (SignMd5, NewSignUtil).
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

final class Crypto {

    static final SecureRandom RANDOM = new SecureRandom();

    private final KeyPair rsa;

    Crypto() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024, RANDOM);
            rsa = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** X.509 public key in Base64, the form the login answers carry as publicKey */
    String publicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    /** the client's half, encrypted with the public key (NewRSAUtil.encryptData) */
    String decryptWithPrivate(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** the server's half, which the client opens with the public key (NewRSAUtil.decryptData) */
    String encryptWithPrivate(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsa.getPrivate());
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String encrypt3des(String key, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key.getBytes())));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt3des(String key, String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key.getBytes())));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** splits a query string on '&' and the first '=' as QueryStrUtil.splitUrlQuery does */
    static Map<String, String> split(String query) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                map.put(kv[0], kv[1]);
            }
        }
        return map;
    }

    /**
     * yd_md5: keys sorted, values URL-decoded, empty ones left out (SignMd5 also leaves out the
     * word "null"), key+value joined, MD5 in upper-case hex. The sign key itself is not signed.
     */
    static String sign(Map<String, String> raw, boolean nullWordIsEmpty) throws Exception {
        String[] keys = raw.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (key.equalsIgnoreCase("sign")) {
                continue;
            }
            String value = URLDecoder.decode(raw.get(key), "UTF-8");
            String trimmed = value.trim();
            if (key.trim().isEmpty() || trimmed.isEmpty() || nullWordIsEmpty && trimmed.equalsIgnoreCase("null")) {
                continue;
            }
            text.append(key).append(value);
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    static String digits(int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xFF));
        }
        return s.toString();
    }
}
