/*
 * Performs the key exchange with the server. init3DESKey makes a random 12-digit prefix, sends it
 * RSA-encrypted in a signed request, and joins it with the server's decrypted serverPart to form
 * the triple-DES key. It stores that key in NewYDDPConstant.tdesKeys and, when given a Context, in
 * NewSpUtil storage. getPublicKey separately fetches a public key and token through a signed
 * request. Both methods write shared static fields in NewYDDPConstant, so calls from different
 * threads can overwrite each other's values.
 */
package com.prisalin.dp.newydedcrption;

import android.content.Context;

import com.prisalin.dp.newydedcrption.Utils.NewHttpUtil;
import com.prisalin.dp.newydedcrption.Utils.NewRSAUtil;
import com.prisalin.dp.newydedcrption.Utils.NewSignUtil;
import com.prisalin.dp.newydedcrption.Utils.NewSpUtil;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * 初始化密钥
 */
public class NewYDDPKeyFactory {

    /**
     * 生成随机数字符串
     *
     * @param width 位数
     * @return width位的数字字符串
     */
    static String generateRandomDigits(int width) {
        StringBuilder src = new StringBuilder();
        Random rnd = new SecureRandom();
        int counter = 0;
        // Each of the width digits is drawn separately from SecureRandom, so leading zeros are
        // kept; width 12 can give 048213957760. A width of 0 or less gives an empty string.
        while (counter < width) {
            int val = rnd.nextInt(10);
            src.append(val);
            counter++;
        }
        return src.toString();
    }

    /**
     * 获取publickey
     *
     * @param host          服务器地址
     * @param port          服务器端口
     * @param reserved      未使用
     * @param appver        appver
     * @param devsn         devsn
     * @param mobile        mobile
     * @param pass          密码
     * @param sign_method   签名方式
     * @param action        动作
     * @param version       版本
     * @return publicKey和token
     * @throws Exception
     */
    public static Map<String,String> getPublicKey(String host, int port, String reserved, String appver, String devsn, String mobile, String pass, String sign_method, String action, String version) throws Exception {
        NewYDDPConstant.host = host;
        // This always builds a plain HTTP URL that includes the port, overwriting whatever
        // setServerConfig stored.
        NewYDDPConstant.serverUrl = "http://" + host + ":" + port + "/appserver/interface.do";
        String data = "{\"appver\":\"" + appver + "\",\"devsn\":\"" + devsn + "\",\"mobile\":\"" + mobile + "\",\"pass\":\"" + pass + "\"}";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sign_method", sign_method);
        params.put("req_time", String.valueOf(System.currentTimeMillis()));
        params.put("data", data);
        params.put("action", action);
        params.put("appver", appver);
        params.put("version", version);
        //対params进行签名
        String encryptData = NewSignUtil.addSign(params);
        //请求publickey
        String response = null;
        try {
            NewHttpUtil httpUtil = new NewHttpUtil();
            response = httpUtil.requestByPost(NewYDDPConstant.serverUrl, encryptData);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Request errors above are only printed, so a failed or non-200 call leaves response null
        // or holding a non-JSON status message, and the exception is thrown here instead.
        JSONObject tokenObj = new JSONObject(response);
        JSONObject body = new JSONObject(tokenObj.getString("body"));
        NewYDDPConstant.publicKey = body.getString("publicKey");
        /*获取token值*/
        Map<String, String> map = new HashMap<>();
        map.put("publicKey",body.getString("publicKey"));
        map.put("token",body.getString("token"));
        return map;
    }

    // -Dprisalin.server=http://host:port points the key exchange (this one and ydedcrption's) at the server stand-in, as Config does for its URLs
    public static String local(String url) {
        String server = System.getProperty("prisalin.server");
        return server == null ? url : url.replaceFirst("^https?://[^/?#]+", server);
    }

    public static void init3DESKey(Context context,String token, String host, String appver, String appid, String evn) throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        // The prefix is kept in a static field and read again when the key is assembled below. It
        // must stay unchanged until then, so init calls must not overlap.
        NewYDDPConstant.keyPrefix = generateRandomDigits(12);
        String enkeyPrefix = NewRSAUtil.encryptData(host, NewYDDPConstant.keyPrefix);
        params.put("action", "microSession.create.secretkey");
        params.put("appid", appid);
        params.put("appver", appver);
        params.put("data", URLEncoder.encode(enkeyPrefix, "UTF-8"));
        params.put("req_time", String.valueOf(System.currentTimeMillis()));
        params.put("sign_method", "yd_md5");
        params.put("token", token);
        params.put("version", "V1.0");
        //対params进行签名
        String encryptData = NewSignUtil.addSign(params);
        //请求3des密钥
        String response = null;
        try {
            // An https serverUrl, which setServerConfig produces when the port is 0, is posted to
            // through initSSLALL. Otherwise the request goes to a fixed gateway chosen by evn,
            // which must be non-null, and local redirects it when the property is set.
            if (NewYDDPConstant.serverUrl.contains("https://")) {
                NewHttpUtil httpUtil = new NewHttpUtil();
                response = httpUtil.initSSLALL(NewYDDPConstant.serverUrl, encryptData);
            } else {
                if(evn.equals("UAT_ENVIRONMENT")){
                    NewHttpUtil httpUtil = new NewHttpUtil();
                    response = httpUtil.requestByPost(local("https://uat-gateway.example:443/gateway/interface"), encryptData);
                }else{
                    NewHttpUtil httpUtil = new NewHttpUtil();
                    response = httpUtil.requestByPost(local("https://gateway.example:38861/gateway/interface"), encryptData);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        JSONObject tokenObj = new JSONObject(response);
        JSONObject body = new JSONObject(tokenObj.getString("body"));
        String serverPart = body.getString("serverPart");
        if (context == null) {
            // The key is the 12-digit prefix followed by the RSA-decrypted serverPart. Without a
            // Context it lives only in the in-memory map.
            String pAppID = NewYDDPConstant.keyPrefix + NewRSAUtil.decryptData(host, serverPart);
            NewYDDPConstant.tdesKeys.put(appid, pAppID);
        } else {//储存密钥
            String pAppID = NewYDDPConstant.keyPrefix + NewRSAUtil.decryptData(host, serverPart);
            NewSpUtil.setTDESkey(context, appid, pAppID);
            NewSpUtil.getTDESkey(context, appid);
            NewYDDPConstant.tdesKeys.put(appid, pAppID);
        }
    }
}
