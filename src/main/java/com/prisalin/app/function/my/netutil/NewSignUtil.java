/*
 * Builds a query string from a parameter map and appends an MD5 signature. Keys are sorted, each
 * non-blank key and its URL-decoded value are concatenated, and the UTF-8 digest of that text
 * becomes 32 uppercase hex characters. For example, {b=2, a=1} iterated as b then a gives b=2&a=1,
 * signs the text a1b2, and returns b=2&a=1&sign= followed by the digest.
 */
package com.prisalin.app.function.my.netutil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NewSignUtil {

    /**
     * Each byte becomes two hex digits: -1 has 256 added to give FF, and 10 is padded to 0A.
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder md5str = new StringBuilder();
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            if (digital < 0) {digital += 256;}
            if (digital < 16) {md5str.append("0");}
            md5str.append(Integer.toHexString(digital).toUpperCase());
        }

        return md5str.toString();
    }

    /**
     * A null or empty map makes map2QueryStr return null, and the split then throws
     * NullPointerException. Values are not encoded when joined, so a value containing & is cut
     * into separate pairs before signing.
     */
    public static String addSign(Map<String, Object> map) {
        String signStr = map2QueryStr(map);
        Map<String, String> param = splitUrlQuery(signStr);

        Set<String> keySet = param.keySet();
        String[] paramKey = keySet.toArray(new String[keySet.size()]);
        Arrays.sort(paramKey);

        StringBuilder str = new StringBuilder();
        for (String key : paramKey) {
            String encValue = param.get(key);
            String value;
            try {
                // Decoding turns + into a space and %XX into its character; a malformed escape
                // throws IllegalArgumentException.
                value = URLDecoder.decode(encValue, "utf-8");
            } catch (UnsupportedEncodingException ex) {
                throw new RuntimeException(ex);
            }
            // Pairs with a blank key or value are left out of the signed text but stay in signStr.
            if (areNotEmpty(key, value)) {
                str.append(key).append(value);
            }
        }

        byte[] md5 = md5(str.toString());
        return signStr + "&sign=" + toHexString(md5);
    }

    public static boolean areNotEmpty(String... strArray) {
        if (strArray == null || strArray.length == 0) {
            return false;
        }
        boolean result = true;
        for (String s : strArray) {
            result &= !isBlank(s);
        }
        return result;
    }

    private static byte[] md5(String resource) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            return messageDigest.digest(resource.getBytes("utf-8"));
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException(stackTraceToString(ex, "utf-8"));
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static String stackTraceToString(Throwable throwable, String encoding) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        throwable.printStackTrace(new PrintStream(baos));

        String ret = "";
        try {
            ret = baos.toString(encoding);
        } catch (IOException e) {
        }

        return ret;
    }

    static boolean isBlank(String string) {
        return string == null || "".equals(string.trim());
    }

    /**
     * Returns null for a null or empty map. Entries follow the map's iteration order, and a null
     * value is written as the text null.
     */
    public static String map2QueryStr(Map<String, Object> map) {
        String result = null;
        if (map != null && !map.isEmpty()) {
            result = "";
            Iterator<String> keyIterator = map.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                result += key + "=" + map.get(key) + "&";
            }
            if (1 < result.length() && "&".equals(result.substring(result.length() - 1))) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }

    /**
     * Pieces without = are dropped. a=b=c keeps b=c as the value, a= keeps an empty value, and a
     * repeated key keeps its last value.
     */
    public static Map<String, String> splitUrlQuery(String query) {
        Map<String, String> result = new HashMap<>();

        String[] pairs = query.split("&");
        if (pairs != null && pairs.length > 0) {
            for (String pair : pairs) {
                String[] param = pair.split("=", 2);
                if (param != null && 2 == param.length) {
                    result.put(param[0], param[1]);
                }
            }
        }
        return result;
    }
}
