/*
 * Turns a RequestBean into the flat string map sent as request parameters. It gathers action,
 * version, app version, ids, a stored option and token, and a millisecond timestamp, and
 * JSON-encodes the bean's data, encrypting it when a token is wanted. The same fields are joined
 * into a key=value&... string in fixed order and passed to the encryption selected by the
 * sign_method config entry. The part after "sign=" in that result becomes the sign parameter.
 */
package com.prisalin.app.common.utils;

import android.text.TextUtils;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.EncryptManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.utils.encry.EncryptionFactory;

import java.util.HashMap;

public class RequestBeanUtils {
    /**
     * Returns true when the request must be refused: StringUtils.isEmpty flags the action/version
     * pair, or data is null. A null bean returns false; createRequestData's first getter then
     * throws, and its catch leaves the map empty.
     */
    private static boolean isRequestBeanValid(RequestBean requestBean) {
        if(requestBean != null) {
            if (StringUtils.isEmpty(requestBean.getAction(), requestBean.getVersion())) {
                LogUtils.i("RequestBeanUtils", "request action or version null");
                return true;
            }
            if (requestBean.getData() == null) {
                LogUtils.i("RequestBeanUtils", "request param null");
                return true;
            }
        }
        return false;
    }

    private static String signRequest(String signParams, String signMethod) {
        String signedRequest = EncryptionFactory.getEncryption(signMethod).encodeRequest(signParams,
                null, "UTF-8");

        String sign = "sign=";
        // Keeps everything after the first "sign=" in the encoder's output. If that marker is
        // absent, indexOf gives -1 and the substring starts at index 4 (-1 + 5).
        return signedRequest.substring(signedRequest.indexOf(sign) + sign.length());
    }

    public static HashMap<String, String> createRequestData(RequestBean requestBean, boolean addToken) {
        HashMap<String, String> requestData = new HashMap<>();
        try {
            if(isRequestBeanValid(requestBean)){
                return null;
            }

            String action = requestBean.getAction();
            String version = requestBean.getVersion();
            long requestTime = System.currentTimeMillis();
            String appver = PackageUtils.getVersionName();
            String appid = requestBean.getAppid();
            String openid = requestBean.getOpenid();
            String signMethod = Config.getConfig("sign_method");

            String publicOption = SPManager.getPublicSP().getString("public_option", "");
            String token = SPManager.getUserSP().getString("user_tspoken", "");
            String data = JsonUtils.objectToJson(requestBean.getData());
            // addToken governs two things together: whether EncryptManager encrypts the JSON data
            // before it is signed and sent, and whether the stored token is included.
            if(addToken) {
                data = EncryptManager.getInstance().encrypt(data);
            }

            // With sign method m, time 123, action a, app version 1.0 and version 1, the text
            // begins sign_method=m&req_time=123&data=...&action=a&appver=1.0&version=1. The
            // signature covers this exact text, so any change to field order or content changes
            // sign. Without a sign method it starts with "&req_time", but it is then never signed.
            StringBuilder signParamsBuilder = new StringBuilder();
            String sign = "";
            if (!TextUtils.isEmpty(signMethod)) {
                signParamsBuilder.append("sign_method");
                signParamsBuilder.append("=");
                signParamsBuilder.append(signMethod);
            }
            signParamsBuilder.append("&");
            signParamsBuilder.append("req_time");
            signParamsBuilder.append("=");
            signParamsBuilder.append(requestTime);
            if (requestBean.getData() != null) {
                signParamsBuilder.append("&");
                signParamsBuilder.append("data");
                signParamsBuilder.append("=");
                signParamsBuilder.append(data);
            }
            if (!TextUtils.isEmpty(action)) {
                signParamsBuilder.append("&");
                signParamsBuilder.append("action");
                signParamsBuilder.append("=");
                signParamsBuilder.append(action);
            }
            if (!TextUtils.isEmpty(appver)) {
                signParamsBuilder.append("&");
                signParamsBuilder.append("appver");
                signParamsBuilder.append("=");
                signParamsBuilder.append(appver);
            }
            if (!TextUtils.isEmpty(version)) {
                signParamsBuilder.append("&");
                signParamsBuilder.append("version");
                signParamsBuilder.append("=");
                signParamsBuilder.append(version);
            }
            if (!TextUtils.isEmpty(appid)) {
                signParamsBuilder.append("&");
                signParamsBuilder.append("appid");
                signParamsBuilder.append("=");
                signParamsBuilder.append(appid);
            }
            if (!TextUtils.isEmpty(openid)) {
                signParamsBuilder.append("&");
                signParamsBuilder.append("openid");
                signParamsBuilder.append("=");
                signParamsBuilder.append(openid);
            }
            if(!TextUtils.isEmpty(publicOption)) {
                signParamsBuilder.append("&");
                signParamsBuilder.append("option");
                signParamsBuilder.append("=");
                signParamsBuilder.append(publicOption);
            }
            if (!TextUtils.isEmpty(token) && addToken) {
                signParamsBuilder.append("&");
                signParamsBuilder.append("token");
                signParamsBuilder.append("=");
                signParamsBuilder.append(token);
            }

            // With no sign method, sign stays "" and no sign entry is added to the map.
            if (!TextUtils.isEmpty(signMethod)) {
                sign = signRequest(signParamsBuilder.toString(), signMethod);
            }

            // sign_method, action, version and appver are put even when empty or null, since
            // HashMap accepts null values. The ids, option and token are added only when
            // non-empty, matching the signed text.
            requestData.put("sign_method", signMethod);
            requestData.put("req_time", String.valueOf(requestTime));
            requestData.put("data", data);
            requestData.put("action", action);
            requestData.put("appver", appver);
            requestData.put("version", version);
            if(!TextUtils.isEmpty(appid)) {
                requestData.put("appid", appid);
            }
            if(!TextUtils.isEmpty(openid)) {
                requestData.put("openid", openid);
            }
            if(!TextUtils.isEmpty(publicOption)) {
                requestData.put("option", publicOption);
            }
            if (!TextUtils.isEmpty(token) && addToken) {
                requestData.put("token", token);
            }
            if (!TextUtils.isEmpty(sign)) {
                requestData.put("sign", sign);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return requestData;
    }
}
