/*
 * Singleton around a native encryption library, plus Base64, MD5 and SHA-1 helpers from the
 * platform. initEncryptLib reads the stored user tspoken, public key and app version, passes them
 * with the configured server host and port to NativeEncryption.JNI_EDCodeInstance, and sets the
 * shared static initialized flag when that call returns 0. encrypt depends on that flag and
 * otherwise returns its input unchanged, while decrypt swaps a response's "body" string for the
 * decrypted JSON object.
 */
package com.prisalin.app.common.manager;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.dp.ydedcrption.NativeEncryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class EncryptManager {
    public static final String TAG = EncryptManager.class.getSimpleName();
    private static EncryptManager instance;
    /**
     * Static and set only by initEncryptLib; stays false until a native init returns 0.
     */
    private static boolean initialized = false;//是否初始化成功

    private EncryptManager() {
    }

    public static EncryptManager getInstance() {
        if (instance == null) {
            instance = new EncryptManager();
        }
        return instance;
    }

    /**
     * encrypt data
     *
     * @param data data which need encrypt
     * @return encrypted data
     */
    public String encrypt(String data) {
        // Null input returns null, and an uninitialized library, an empty native result or an
        // exception all return the plain input, so the output may or may not be encrypted.
        if (data == null) {
            return data;
        }
        if (!isInit()) {
            Log.w(TAG, "encrypt lib has not init");
            return data;
        }
        String result = "";
        try {
            result = NativeEncryption.JNI_IEncrypt(data, "member");
            if (StringUtils.isEmpty(result)) {
                result = data;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = data;
        }
        return result;
    }

    /**
     * 判断网络响应，并返回结果否加密
     *
     * @param data 请求解析
     * @return 解密json
     */
    public String decrypt(String data) {
        // Expects JSON with a "body" string; a missing or empty body or an empty decrypted result
        // gives "", while any exception, such as decrypted text that is not JSON, returns the
        // original data. On success body becomes a nested object and the other keys are kept.
        if (TextUtils.isEmpty(data)) return "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (!StringUtils.notNull(jsonObject)) {
                return "";
            }
            String body = jsonObject.optString("body");
            if (StringUtils.isEmpty(body)) return "";
            body = NativeEncryption.JNI_IDecrypt(body, "member");
            if (StringUtils.isEmpty(body)) return "";
            JSONObject bodyObject = new JSONObject(body);
            jsonObject.put("body", bodyObject);
            LogUtils.i("TAG", "decrypt data success");
            return jsonObject.toString();
        } catch (Exception e) {
            LogUtils.e("TAG", "decrypt data failed", e);
            return data;
        }
    }

    public String doBase64Decrypt(String strBase64Str) {
        // Both getBytes and new String use the platform default charset.
        return new String(Base64.decode(strBase64Str.getBytes(), Base64.DEFAULT));
    }

    public String doBase64Encrypt(String strData) {
        return Base64.encodeToString(strData.getBytes(), Base64.DEFAULT);
    }

    public String doMD5X32Encrypt(String strData) {
        String strResult = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(strData.getBytes());
            byte[] bytes = md.digest();
            StringBuilder sbResult = new StringBuilder("");
            for (int i = 0; i < bytes.length; i++) {
                // Makes the signed byte unsigned, e.g. byte -85 becomes 171 and prints "ab", while
                // 5 is padded to "05"; the 16 bytes give 32 hex characters.
                int c = bytes[i];
                if (c < 0) {
                    c = 256 + c;
                }
                if (c < 16) {
                    sbResult.append("0");
                }
                sbResult.append(Integer.toHexString(c));
            }
            strResult = sbResult.toString();
        } catch (Exception e) {
            LogUtils.e(TAG, "md5 encrypt failed", e);
        }
        return strResult;
    }

    public String doSHAR1Encrypt(String inputText) {
        String strResult = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            //进行hash计算
            md.update(inputText.getBytes());
            byte[] hashBytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < hashBytes.length; i++) {
                // Example: byte -1 becomes 255 and prints "ff"; the 20 bytes of SHA-1 give 40 hex
                // characters.
                int iTemp = hashBytes[i] & 0xFF;// byte转换成无符号int
                String strTemp = Integer.toHexString(iTemp);
                //只有一位的十六进制数需要左边补0
                if (strTemp.length() < 2) {
                    // Appends the int 0 as the character '0' so single-digit values such as "a"
                    // become "0a".
                    sb.append(0);
                }
                sb.append(strTemp);
            }
            strResult = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return strResult;
    }

    /**
     * 初始化加密lib
     *
     * @return true(初始化成功) false(未成功)
     */
    public boolean initEncryptLib() {
        try {
            String userTspoken = SPManager.getUserSP().getString("user_tspoken", "");
            String userPublicKey = SPManager.getUserSP().getString("user_public_key", "");
            String versionName = PackageUtils.getVersionName();
            //检查当前本地存储信息是否完整
            if (StringUtils.isEmpty(userTspoken, userPublicKey, versionName)) {
                initialized = false;
            } else {
                LogUtils.i(TAG, "start init lib encrypt");
                // The port comes from Config as text, so a non-numeric value throws here and the
                // catch below clears the flag.
                int iResult = NativeEncryption.JNI_EDCodeInstance(Config.getConfig("server_ip_dn"),
                        Integer.parseInt(Config.getConfig("server_port")),
                        userTspoken, versionName, userPublicKey, "member");
                //初始化加密lib成功
                if (iResult == 0) {
                    // Only a 0 result from the native init sets the flag to true.
                    initialized = true;
                    LogUtils.i(TAG, "init lib encrypt success");
                }
            }
        } catch (Exception e) {
            initialized = false;
            LogUtils.e(TAG, " init lib encrypt failed", e);
        }
        return initialized;
    }

    /**
     * 加密lib是否初始化
     *
     * @return true(已经初始化) false(未成功)
     */
    public boolean isInit() {
        return initialized;
    }
}
