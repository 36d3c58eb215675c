/*
 * Sends a form-encoded POST and returns either the UTF-8 response body or, for any status other
 * than 200, the status message. Callers get a String in both cases and must tell them apart
 * themselves. The finally block releases the connection on every path.
 */
package com.prisalin.dp.ydedcrption.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 表单POST请求，返回响应文本（非200时返回响应消息）
 */
public class HttpUtil {

    public String post(String url, String params) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both limits are 15 seconds; running past either throws out of post instead of
            // returning a message.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            OutputStream os = conn.getOutputStream();
            os.write(params.getBytes("utf-8"));
            os.close();
            // Checked before reading, so a 404, for example, returns its reason phrase instead of
            // failing inside getInputStream.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return conn.getResponseMessage();
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            is.close();
            return out.toString("utf-8");
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 用于 https 地址的POST；证书仍由系统默认方式校验
     */
    public String postTrustAll(String url, String params) throws Exception {
        // Makes exactly the same request as post.
        return post(url, params);
    }
}
