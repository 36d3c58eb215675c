/*
 * Produces a signed query string from a parameter map. map2QueryStr joins the entries as key=value
 * pairs, and splitUrlQuery parses that text back into a map. addSign then sorts the names,
 * URL-decodes each value, and concatenates the non-blank name/value pairs with no separators. It
 * takes the MD5 digest of that text and appends it as upper-case hex under "sign". All helpers are
 * static and share no state.
 */
package com.prisalin.dp.newydedcrption.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NewSignUtil {
    /**
     * Each byte is masked to 0..255 and padded to two digits, e.g. 0x0A gives "0A" and -1 gives
     * "FF".
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }
    /**
     * Values are compared as their toString text after the round trip. A value containing "&" is
     * split at that point into separate pairs. A null or empty map makes map2QueryStr return null,
     * and splitting that throws NullPointerException.
     */
    public static String addSign(Map<String,Object> params) {
        String query = NewSignUtil.map2QueryStr(params);
        Map<String, String> pairs = NewSignUtil.splitUrlQuery(query);
        String[] names = pairs.keySet().toArray(new String[0]);
        // Sorting makes the signing text independent of HashMap order, e.g. {b=2, a=1} signs
        // "a1b2".
        Arrays.sort(names);
        //组装一个用于获取sign的字符串
        StringBuilder builder = new StringBuilder();
        String value;
        for (String key : names) {
            value = pairs.get(key);
            try {
                // //此处已经对字符进行了编码,防止参数不一致或者校验正确 在此需要对参数解码utf8
                value = URLDecoder.decode(pairs.get(key), "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            // Pairs whose key or value is blank after trimming are left out of the digest but
            // remain in the returned query.
            if (NewSignUtil.areNotEmpty(key, value)){
                builder.append(key).append(value);
            }
        }
        // The query itself keeps map iteration order; only the digest input is sorted.
        query = query + "&sign=" + NewSignUtil.toHexString(md5Digest(builder.toString()));
        return  query;
    }

    /**
     * 验证字符串不为空
     *
     * @param values
     * @return
     */
    public static boolean areNotEmpty(String... values) {
        // Returns false for null or no arguments and stops at the first blank value. Returns true
        // only if every value is non-blank.
        boolean result = false;
        if (values != null && values.length != 0) {
            result = true;
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                if (!isBlank(values[index])) {
                    index++;
                } else {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }


    /**
     * 字符串是否为空，为空返回true
     * @param str
     * @return
     */
    static boolean isBlank(String str) {
        // Whitespace-only strings count as blank.
        return str == null || "".equals(str.trim());
    }

    private static byte[] md5Digest(String text) {
        byte[] digest;
        try {
            // Both checked exceptions are wrapped in RuntimeException; the security one carries
            // its stack trace text as the message.
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(stackTraceToString(e, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return digest;
    }

    /**
     * If charsetName is unknown, the IOException is swallowed and an empty string is returned.
     */
    private static String stackTraceToString(Throwable throwable, String charsetName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        throwable.printStackTrace(new PrintStream(out));
        String text = "";
        try {
            text = out.toString(charsetName);
        } catch (IOException ignored) {
        }
        return text;
    }

    /**
     * 将Map<String, Object> 转化成查询字符串, 适用于验签
     *
     * @param pramsMap
     * @return
     */
    public static String map2QueryStr(Map<String, Object> pramsMap) {
        // Returns null, not "", for a null or empty map.
        String paramString = null;
        if (pramsMap != null && !pramsMap.isEmpty()) {
            paramString = "";
            for (String key : pramsMap.keySet()) {
                paramString += key + "=" + pramsMap.get(key) + "&";
            }
            // Drops the trailing "&" added after the last pair, e.g. "a=1&b=2&" becomes "a=1&b=2".
            if (1 < paramString.length() && "&".equals(paramString.substring(paramString.length() - 1))) {
                paramString = paramString.substring(0, paramString.length() - 1);
            }
        }
        return paramString;
    }

    /**
     * 分割query url参数到map, 适用于验签
     *
     * @param query
     * @return
     */
    public static Map<String, String> splitUrlQuery(String query) {
        Map<String, String> result = new HashMap<String, String>();
        String[] pairs = query.split("&");
        if (null != pairs && pairs.length > 0) {
            for (String pair : pairs) {
                // A limit of 2 keeps later "=" in the value, e.g. "data=x=y" maps data to "x=y".
                // Pairs without "=" are dropped, and a repeated name keeps its last value.
                String[] param = pair.split("=", 2);
                if (null != param && 2 == param.length) {
                    result.put(param[0], param[1]);
                }
            }
        }
        return result;
    }
}
