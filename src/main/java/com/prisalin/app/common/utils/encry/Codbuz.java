/*
 * Signs and checks query strings with an uppercase hex MD5 digest, and passes responses through
 * unchanged. encodeRequest adds a sign_method pair and splits the query with
 * QueryStrUtil.splitUrlQuery. It then sorts the keys, URL-decodes each value and joins each key to
 * its value with no separators. Finally it appends timeInterval, digests the result and adds a
 * sign pair. decodeRequest rebuilds the same string with the sign pair taken out, and returns "1"
 * when the digest matches it and "0" otherwise. The sender and the checker must use the same
 * charset and timeInterval for a match.
 */
package com.prisalin.app.common.utils.encry;

import com.prisalin.app.common.utils.StringUtils;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

/**
 * MD5签名验签（请求附加sign_method）
 */
public class Codbuz implements IEncryption {
    @Override
    public String decodeRequest(String request, String timeInterval, String charset) {
        // Pairs without "=" are dropped here, and a repeated key keeps only its last value, so
        // neither is covered by the check.
        Map<String, String> parametersMap = QueryStrUtil.splitUrlQuery(request);
        String[] keys = parametersMap.keySet().toArray(new String[0]);
        //keys排序
        Arrays.sort(keys);

        StringBuilder queryStringBef = new StringBuilder();
        String signe = null;
        for (String s : keys) {
            String encodedValue = parametersMap.get(s);
            String value;
            try {
                // Values are decoded before signing, so "a=x%20y" contributes "ax y"; an
                // unsupported charset name ends in RuntimeException.
                value = URLDecoder.decode(encodedValue, charset);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }

            // Only the exact lower-case key "sign" is taken as the signature; a key "SIGN" would
            // be signed like any other parameter.
            if (s.equals("sign")) {
                signe = value;
            } else {
                // Pairs for which StringUtils.areNotEmpty(s, value) is false are skipped here and
                // in encodeRequest alike, so both build the same string.
                if (!StringUtils.areNotEmpty(s, value)) {
                    continue;
                }
                queryStringBef.append(s).append(value);
            }
        }

        // timeInterval is a shared suffix; null or empty adds nothing.
        if (timeInterval != null && timeInterval.length() > 0) {
            queryStringBef.append(timeInterval);
        }
        byte[] bytes = md5Digest(queryStringBef.toString(), charset);
        String sign = toHexString(bytes);
        // A request with no sign pair leaves signe null, which signMatches counts as a mismatch.
        if (signMatches(sign, signe)) {
            return "1";
        } else {
            return "0";
        }
    }

    @Override
    public String encodeRequest(String request, String timeInterval, String charset) {
        String query;
        // 需要添加签名类型.
        try {
            // The sign_method pair is added before splitting, so it is part of both the signed
            // string and the returned query.
            query = request + "&sign_method=" + URLEncoder.encode("SIGN_MD5", charset);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        Map<String, String> parametersMap = QueryStrUtil.splitUrlQuery(query);
        String[] keys = parametersMap.keySet().toArray(new String[0]);
        //keys排序
        Arrays.sort(keys);
        StringBuilder queryStringBef = new StringBuilder();
        for (String s : keys) {
            String encodedValue = parametersMap.get(s);
            String value;
            try {
                value = URLDecoder.decode(encodedValue, charset);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }

            if (!StringUtils.areNotEmpty(s, value)) {
                continue;
            }
            queryStringBef.append(s).append(value);
        }

        if (timeInterval != null && timeInterval.length() > 0) {
            queryStringBef.append(timeInterval);
        }
        byte[] bytes = md5Digest(queryStringBef.toString(), charset);
        String sign = toHexString(bytes);


        // The returned query keeps the caller's original text and order, with sign last as 32
        // uppercase hex characters.
        return  query + "&sign=" + sign;
    }

    @Override
    public String decodeResponse(String request, String timeInterval, String charset) {
        return request;
    }

    @Override
    public String encodeResponse(String request, String timeInterval, String charset) {
        return request;
    }

    @Override
    public String getName() {
        // EncryptionFactory registers the instance under this name.
        return "yd_sec_1";
    }

    /**
     * Compares the computed and received signatures as UTF-8 bytes with MessageDigest.isEqual;
     * null on either side gives false.
     */
    private boolean signMatches(String expected, String actual) {
        if (expected == null || actual == null) {
            return false;
        }
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                actual.getBytes(StandardCharsets.UTF_8));
    }

    private String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; ++i) {
            // Masking turns a signed byte into 0..255: -1 becomes 255, written "FF", and 10
            // becomes "a", padded to "0A".
            int value = bytes[i] & 0xFF;
            String hexString = Integer.toHexString(value);
            if (hexString.length() == 1) {
                builder.append("0");
            }
            builder.append(hexString.toUpperCase());
        }

        return builder.toString();
    }

    private byte[] md5Digest(String query1, String charset) {
        try {
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("MD5");
            // The text is encoded with the caller's charset, so a non-ASCII value digests
            // differently under UTF-8 and GBK.
            return messageDigest.digest(query1.getBytes(charset));
        } catch (GeneralSecurityException e) {
            // The rethrown exception's message is the cause's full printed stack trace, not the
            // cause object itself.
            String query = stackTraceToString(e, charset);
            // It originally throws NoSuchAlgorithmException,
            // Changing it to runtime..
            throw new RuntimeException(query);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
    private String stackTraceToString(Throwable tr, String charset) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The trace is printed into an in-memory buffer and read back in charset; an unknown
        // charset name yields an empty string.
        tr.printStackTrace(new PrintStream(baos));
        try {
            return baos.toString(charset);
        } catch (IOException e) {
            return "";
        }
    }
}
