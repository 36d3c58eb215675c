/*
 * Static entry points for a symmetric crypto session. JNI_EDCodeInstance stores the server
 * settings in YDDPConstant and runs the key exchange, which stores a 3DES key in
 * YDDPConstant.keyMap under appSecret. JNI_IEncrypt and JNI_IDecrypt then look up that key by the
 * same appSecret and pass it to DesUtil. Failures are logged and returned as -1 or null instead of
 * thrown, so JNI_EDCodeInstance must run first.
 */
package com.prisalin.dp.ydedcrption;

import android.util.Log;

import com.prisalin.dp.newydedcrption.NewYDDPKeyFactory;
import com.prisalin.dp.ydedcrption.Utils.DesUtil;

public class NativeEncryption {
    public static int JNI_EDCodeInstance(String serverIP, int severPort,
                                         String token, String appVer, String publicKey, String appSecret) {
        // initData must run before init3DESKey, because the exchange posts to the mURL it builds.
        initData(serverIP, severPort, appSecret);
        int ret = 0;
        try {
            // publicKey is passed as serverCiper, appVer as apiVerison and appSecret as keyCode.
            YDDPKeyFactory.init3DESKey(token, publicKey, appVer, appSecret);
        } catch (Exception e) {
            Log.d("NativeEncryption", e.toString());
            ret = -1;
        }

        return ret;
    }

    public static String JNI_IDecrypt(String encryptData, String appSecret) {
        String ret = null;
        try {
            // 不输出密钥本身，只记录密钥是否存在
            Log.d("NativeEncryption:" + appSecret, "key present: " + (YDDPConstant.keyMap.get(appSecret) != null));
            // With no stored key, keyMap gives null, and whatever DesUtil throws is caught, so the
            // result stays null.
            ret = DesUtil.decrypt(YDDPConstant.keyMap.get(appSecret), encryptData);
        } catch (Exception e) {
            Log.d("NativeEncryption", e.toString());
        }
        return ret;
    }

    public static String JNI_IEncrypt(String encryData, String appSecret) {
        String ret = null;
        try {
            // 不输出密钥本身，只记录密钥是否存在
            Log.d("NativeEncryption:" + appSecret, "key present: " + (YDDPConstant.keyMap.get(appSecret) != null));
            ret = DesUtil.encrypt(YDDPConstant.keyMap.get(appSecret), encryData);
        } catch (Exception e) {
            Log.d("NativeEncryption", e.toString());
        }

        return ret;
    }

    static void initData(String serverIP, int severPort, String appSecret) {
        YDDPConstant.mServerIP = serverIP;
        YDDPConstant.mServerPort = severPort;
        YDDPConstant.mAppID = appSecret;
        if (YDDPConstant.mServerPort == 0) {
            YDDPConstant.mURL = "https://" + YDDPConstant.mServerIP + "/appserver/interface.do";
        } else {
            YDDPConstant.mURL = "http://" + YDDPConstant.mServerIP + ":" + YDDPConstant.mServerPort + "/appserver/interface.do";
        }
        // The built URL is passed to NewYDDPKeyFactory.local, and its return value becomes mURL.
        YDDPConstant.mURL = NewYDDPKeyFactory.local(YDDPConstant.mURL);
    }
}
