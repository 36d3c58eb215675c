/*
 * Static entry points that set up and use per-app-ID triple-DES keys. JNI_EDCodeInstance records
 * the server settings in NewYDDPConstant and then runs the key exchange in NewYDDPKeyFactory,
 * which leaves the key in NewYDDPConstant.tdesKeys. JNI_IEncrypt and JNI_IDecrypt read that map,
 * so initialisation must succeed for an app ID before its strings can be encrypted or decrypted.
 * Failures never propagate to the caller: they are logged and returned as -1 or null.
 */
package com.prisalin.dp.newydedcrption;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prisalin.dp.newydedcrption.Utils.NewSpUtil;
import com.prisalin.dp.newydedcrption.Utils.NewTDESUtil;

/**
 * JNI包装类，非JNI方法
 */
public class NewNativeEncryption {

    /**
     * 密钥初始化
     * @param pToken     握手token
     * @param pHost      服务器地址
     * @param pPort      服务器端口
     * @param environment   uat/nonuat
     * @return 成功返回0，失败返回-1
     */
    public static int JNI_EDCodeInstance(Context context,String pHost, int pPort, String pToken, String pAppID, String pMobileNo, String pPassword, String environment) {
        // This runs before the key exchange because init3DESKey chooses its request path by
        // checking whether serverUrl contains https.
        setServerConfig(pHost, pPort, pPassword);
        int result;
        try {
            NewYDDPKeyFactory.init3DESKey(context, pToken, pMobileNo, pAppID, pPassword, environment);
            result = 0;
        } catch (Exception e) {
            Log.d("NewNativeEncryption", e.toString());
            result = -1;
        }
        return result;
    }


    public static int JNI_EDCodeInstance(String pHost, int pPort, String pToken, String pAppID, String pMobileNo, String pPassword, String environment) {
        // Passing a null Context means the exchanged key is kept only in memory and is lost when
        // the process ends.
        return JNI_EDCodeInstance(null,pHost, pPort, pToken, pAppID, pMobileNo, pPassword, environment);
    }



    public static String JNI_IEncrypt(String pPlainText, String pAppID) {
        return JNI_IEncrypt(null,pPlainText, pAppID);
    }


    public static String JNI_IDecrypt(String pBase64Text, String pAppID) {
        return JNI_IDecrypt(null,pBase64Text, pAppID);
    }

    /**
     * 用3des加密字符串
     * @param pPlainText 明文
     * @param pAppID appid 密钥
     * @return 密文
     */
    public static String JNI_IEncrypt(Context context,String pPlainText, String pAppID) {
        String result;
        try {
            NewSpUtil.getTDESkey(context, pAppID);
            // With a Context, an empty in-memory key is reloaded from NewSpUtil storage and
            // cached. Without one, only keys already in the map can be used, and any exception
            // from encrypting is logged and turned into null.
            if (TextUtils.isEmpty(NewYDDPConstant.tdesKeys.get(pAppID)) && context != null) {
                NewYDDPConstant.tdesKeys.put(pAppID, NewSpUtil.getTDESkey(context, pAppID));
            }
            result = NewTDESUtil.encrypt(NewYDDPConstant.tdesKeys.get(pAppID), pPlainText);
        } catch (Exception e) {
            Log.d("NewNativeEncryption", e.toString());
            result = null;
        }
        return result;
    }

    /**
     * 用3des解密字符串
     * @param pBase64Text 密文
     * @param pAppID appid 密钥
     * @return 明文
     */
    public static String JNI_IDecrypt(Context context, String pBase64Text, String pAppID) {
        String result;
        try {
            if (TextUtils.isEmpty(NewYDDPConstant.tdesKeys.get(pAppID)) && context != null) {
                NewYDDPConstant.tdesKeys.put(pAppID, NewSpUtil.getTDESkey(context, pAppID));
            }
            Log.i("NewEncryption_Cipher", pBase64Text);
            result = NewTDESUtil.decrypt(NewYDDPConstant.tdesKeys.get(pAppID), pBase64Text);
        } catch (Exception e) {
            Log.d("NewNativeEncryption", e.toString());
            result = null;
        }
        return result;
    }

    static void setServerConfig(String host, int port, String environment) {
        NewYDDPConstant.host = host;
        NewYDDPConstant.port = port;
        NewYDDPConstant.environment = environment;
        if (port == 0)
            NewYDDPConstant.serverUrl = "https://" + host + "/appserver/interface.do";
        else
            NewYDDPConstant.serverUrl = "http://" + host + ":" + port + "/appserver/interface.do";

    }
}
