/*
 * Runs a two-step exchange with the app server. getPublicKey posts signed device credentials and
 * returns the server's publicKey and token. init3DESKey sends a 12-digit random encrypted with
 * RsaUtil, decrypts the server's serverPart with the same key, and stores the random plus
 * serverPart under keyCode in YDDPConstant.keyMap. Both methods post to YDDPConstant.mURL and
 * write to its statics, so mURL must be set before init3DESKey.
 */
package com.prisalin.dp.ydedcrption;

import com.prisalin.dp.ydedcrption.Utils.HttpUtil;
import com.prisalin.dp.ydedcrption.Utils.RsaUtil;
import com.prisalin.dp.ydedcrption.Utils.SignUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class YDDPKeyFactory {
    /**
     * RSA 获取公钥
     * @param appVer
     * @param devSn
     * @param appName
     * @param appPwd
     * @return
     * @throws JSONException
     */
    public static Map<String, String> getPublicKey(String serverIP, String appName, String appVer, String devSn, String appId, String appPwd, String signMethod, String action, String version)
            throws JSONException {
        YDDPConstant.mServerIP = serverIP;
        // Replaces mURL with an https address, dropping any port set earlier by initData.
        YDDPConstant.mURL = "https://" + YDDPConstant.mServerIP + "/appserver/interface.do";
        String data = "{'app':'" + appName + "','appver':'" + appVer + "','devsn':'" + devSn + "','mobile':'" + appId
                + "','pass':'" + appPwd + "'}";
        Map<String, Object> pramsMap = new HashMap<String, Object>();
        pramsMap.put("sign_method", signMethod);
        // req_time is the current epoch time in milliseconds at request time.
        pramsMap.put("req_time", String.valueOf(System.currentTimeMillis()));
        pramsMap.put("data", data);
        pramsMap.put("action", action);
        pramsMap.put("appver", appVer);
        pramsMap.put("version", version);
        //加入签名
        String params = SignUtil.sign(pramsMap);
        String json = null;
        try {
            // A network failure is printed and leaves json null, so the parse below throws
            // instead.
            json = new HttpUtil().post(YDDPConstant.mURL, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The response must hold a "body" string that itself parses to JSON with publicKey and
        // token; a missing field throws JSONException.
        JSONObject jsonObject = new JSONObject(json);
        String body = jsonObject.getString("body");
        body = new JSONObject(body).getString("publicKey");
        // The key is cached in mPublicKey as a side effect; the body is then parsed again for the
        // returned map.
        YDDPConstant.mPublicKey = body;

        Map<String, String> params2 = new HashMap<String, String>();
        JSONObject body2 = new JSONObject(jsonObject.getString("body"));
        params2.put("publicKey", body2.getString("publicKey"));
        params2.put("token", body2.getString("token"));
        return params2;
    }


    /**
     * 3DES 初始化key
     *
     * @param token
     * @param serverCiper
     * @throws UnsupportedEncodingException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws JSONException
     */
    public static void init3DESKey(String token, String serverCiper, String apiVerison, String keyCode)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
            JSONException {
        //客户端密钥组装
        YDDPConstant.mRandom = randNumber(YDDPConstant.COUNT_NUM);
        // The random is kept in mRandom because it becomes the first 12 characters of the final
        // key once the server replies.
        String clientPart = RsaUtil.encrypt(serverCiper, YDDPConstant.mRandom);
        //请求服务器接口交换密钥
        Map<String, Object> pramsMap = new HashMap<String, Object>();
        pramsMap.put("action", YDDPConstant.GETDESKEY_ACTION);
        pramsMap.put("version", YDDPConstant.GETDESKEY_ACTION_V);
        pramsMap.put("sign_method", YDDPConstant.SIGN_METHOD);
        pramsMap.put("req_time", String.valueOf(System.currentTimeMillis()));
        // The ciphertext is URL-encoded before signing so that characters such as "&", "=" or "+"
        // do not break the key=value parameter format.
        pramsMap.put("data", URLEncoder.encode(clientPart, "UTF-8"));
        pramsMap.put("appver", apiVerison);
        pramsMap.put("token", token);

        //加入签名
        String params = SignUtil.sign(pramsMap);
        String json = null;
        try {
            // Both branches post the same way through a new HttpUtil, so the scheme test does not
            // change behaviour.
            if (YDDPConstant.mURL.contains("https://")) {
                json = new HttpUtil().post(YDDPConstant.mURL, params);
            } else {
                HttpUtil httpUtil = new HttpUtil();
                json = httpUtil.post(YDDPConstant.mURL, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A null json from a failed post makes this throw. NativeEncryption catches it and returns
        // -1.
        JSONObject jsonObject = new JSONObject(json);
        JSONObject jsonBody = new JSONObject(jsonObject.getString("body"));
        String serverPart = jsonBody.getString("serverPart");
        // serverPart is decrypted with the same public-key string that encrypted the client part.
        String p2 = RsaUtil.decrypt(serverCiper, serverPart);
        // For example, mRandom "123456789012" and p2 "abc" give "123456789012abc".
        String key3Des = YDDPConstant.mRandom + p2;
        // Replaces any earlier key stored for the same keyCode.
        YDDPConstant.keyMap.put(keyCode, key3Des);
    }

    /**
     * 产生randCount位随机数
     *
     * @param randCount
     * @return
     */
    static String randNumber(int randCount) {
        StringBuilder builder = new StringBuilder();
        // Each digit is drawn uniformly from 0 to 9, and leading zeros are kept because the result
        // is text, e.g. "007" for randCount 3. A randCount of 0 gives "".
        Random rand = new SecureRandom();
        for (int i = 0; i < randCount; i++) {
            int num = rand.nextInt(10);
            builder.append(num);
        }
        return builder.toString();
    }
}
