/*
 * getResult builds an ordered parameter map, passes it through SignUtil.sign and posts it with
 * HttpUtil. Callers compare the returned text against the Urls markers instead of catching
 * exceptions. encrypt and decrypt both depend on the shared Urls.ENCYPT flag.
 */
package com.prisalin.app.service;

import com.prisalin.app.util.Urls;
import com.prisalin.dp.ydedcrption.NativeEncryption;
import com.prisalin.dp.ydedcrption.Utils.HttpUtil;
import com.prisalin.dp.ydedcrption.Utils.SignUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 旧版接口调用：签名后以表单POST到 Urls.SERVER_ADDRESS，同步返回响应文本；
 * 失败时返回 Urls.Timeout / Urls.IOEXCEPTION / Urls.CLIENTEXCEPTION / Urls.NORESULT
 */
public class GetResult {

    /** 加解密库中本应用密钥的名字 */
    private static final String KEY_NAME = "member";

    public static String getResult(String action, String data, String version, String option) {
        try {
            // LinkedHashMap keeps insertion order, so parameters reach SignUtil.sign in the order
            // they are added here.
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("sign_method", Urls.SIGN_METHOD);
            params.put("req_time", String.valueOf(System.currentTimeMillis()));
            params.put("data", URLEncoder.encode(data, "UTF-8"));
            params.put("action", action);
            params.put("appver", Urls.APP_VERSION);
            params.put("version", version);
            // option and token are added only when non-empty, so the signed set differs between
            // calls with and without a login.
            if (option != null && !option.isEmpty()) {
                params.put("option", option);
            }
            if (Urls.Token != null && !Urls.Token.isEmpty()) {
                params.put("token", Urls.Token);
            }
            params.put("appid", "ydapp");
            String result = new HttpUtil().post(Urls.SERVER_ADDRESS, SignUtil.sign(params));
            return result == null || result.isEmpty() ? Urls.NORESULT : result;
        } catch (SocketTimeoutException e) {
            return Urls.Timeout;
        } catch (IOException e) {
            return Urls.IOEXCEPTION;
        } catch (Exception e) {
            // Any other failure, including one from URLEncoder or SignUtil.sign, yields
            // CLIENTEXCEPTION.
            return Urls.CLIENTEXCEPTION;
        }
    }

    /** 加解密库已初始化（Urls.ENCYPT）时加密，否则原样返回 */
    public static String encrypt(String data) {
        if (!Urls.ENCYPT) {
            return data;
        }
        String result = NativeEncryption.JNI_IEncrypt(data, KEY_NAME);
        return result == null ? data : result;
    }

    /** 加解密库已初始化时解密，解不开时原样返回 */
    public static String decrypt(String data) {
        // A null or empty input is returned as it is, without calling the native library.
        if (!Urls.ENCYPT || data == null || data.isEmpty()) {
            return data;
        }
        String result = NativeEncryption.JNI_IDecrypt(data, KEY_NAME);
        return result == null ? data : result;
    }
}
