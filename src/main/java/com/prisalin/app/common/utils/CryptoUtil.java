/*
 * Wraps a native encryption library and the JDK digests. initEncyptLib runs the native setup call
 * and reports whether it returned 0. The encrypt and decrypt calls pass data and a key type to
 * NewNativeEncryption, and all but decryptData substitute the application context when none is
 * given. decryptData decrypts only the body field of a JSON envelope, while the string variants
 * work on raw strings. Passwords are hashed locally as MD5, then SHA-1, then MD5 again, each step
 * hashing the previous step's lowercase hex string.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.util.Log;

import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.function.my.netutil.NewNativeEncryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * @ClassName: CryptoUtil
 * 
 * 加密工具类 提供加密和用以加密相关的各种工具方法
 */
public class CryptoUtil {
    /**
     * Used only by the android.util.Log calls in initEncyptLib; the other methods log through
     * LogUtils.
     */
    private static String logTag = "CryptoUtil";

    /**
     * 解密数据
     * 
     * @param context 上下文
     * @param key  密钥类型
     * @param socketData socket接收到的数据
     * @return 解密后数据
     */
    public static String decryptData(Context context,String key , String socketData) {
        // Empty input returns an empty string rather than the input.
        if (StringUtils.isEmpty(socketData)) {
            return "";
        }

        // 解析json数据
        try {
            JSONObject objSocketData = new JSONObject(socketData);
            if (!StringUtils.notNull(objSocketData)) {
                return "";
            }

            // getString throws when body is missing, and the catch then returns the original input
            // unchanged.
            String objSocketDataBody = objSocketData.getString("body");
            if (StringUtils.isEmpty(objSocketDataBody)) {
                return "";
            }

            // The context is passed as given here, without the application-context fallback used
            // by decryptStringData and encryptData.
            String bodyData = NewNativeEncryption.JNI_IDecrypt(context, objSocketDataBody, key);

            // An empty decryption result still yields a valid envelope, with body replaced by an
            // empty JSON object; for example {"body":"x"} becomes {"body":{}}.
            if (StringUtils.isEmpty(bodyData)) {
                objSocketData.put("body", new JSONObject("{}"));
                return objSocketData.toString();
            }
            // The decrypted text must itself parse as JSON, and it replaces the encrypted string
            // so callers read body as a nested object.
            JSONObject bodyDataJson = new JSONObject(bodyData);
            objSocketData.put("body", bodyDataJson);

            LogUtils.i("TAG", "decrypt data success");

            return objSocketData.toString();
        } catch (Exception ex) {
            LogUtils.e("decrypt data failed" + ex.toString());
            // On any failure the raw socket data is returned, so callers get either the decoded
            // envelope or the unchanged input.
            return socketData;
        }
    }

    /**
     * 解密数据
     * 
     * @param key  密钥类型
     * @param socketData socket接收到的数据
     * @return 解密后数据
     */
    public static String decryptStringData(String key, String socketData) {
        // Passing a null context makes the three-argument overload use the application context.
        return decryptStringData(null, key, socketData);
    }

    /**
     * "密码"-->MD5(加密针对密码)后,
     * 
     * @return 长度32的十六进制格式密码。
     */
    public static String doMD5X32Encrypt(String pass) {
        MessageDigest md;
        String dstr = null;
        try {
            md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, and a null pass throws
            // NullPointerException, which is not caught.
            md.update(pass.getBytes());
            byte[] bt = md.digest();

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < bt.length; offset++) {
                // Bytes are signed, so adding 256 maps -15 to 241, which prints as "f1". Values
                // under 16 get a leading zero, so 5 becomes "05", which keeps the output at
                // exactly 32 lowercase hex chars.
                int i = bt[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            dstr = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null only when the MD5 algorithm is unavailable.
        return dstr;
    }

    /**
     * "密码"-->SHA1(加密针对密码)后,
     * 
     * @param pass
     * @return 长度40的十六进制格式密码。
     */
    public static String doSHAR1Encrypt(String pass) {
        MessageDigest md;
        String dstr = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
            md.update(pass.getBytes());
            byte[] bt = md.digest();

            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < bt.length; offset++) {
                int i = bt[offset];
                if (i < 0) {
                    i += 256;
                }
                // Uses the same unsigned conversion and zero padding as the MD5 helper, giving 40
                // hex chars; append(0) adds the character '0'.
                String s = Integer.toHexString(i);
                if (s.length() < 2) {
                    buf.append(0);
                }
                buf.append(s);
            }
            dstr = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return dstr;
    }

    /**
     * 对数据进行加密
     * 
     * @param data 待加密数据
     * @param key 密钥类型
     */
    public static String encryptData(String key, String data) {
        // A null context makes the three-argument overload use the application context.
        return encryptData(null, key, data);
    }

    /**
     * 对密码进行加密
     * 
     * @param pass 未加密的密码
     * @return 结果
     */
    public static String encryptPassword(String pass) {
        // 先进行MD5-X32加密，再进行SHA1加密
        String midPass = doMD5X32Encrypt(pass);
        // SHA-1 hashes the 32-char MD5 hex string, not the raw digest bytes. The final MD5
        // likewise hashes the 40-char SHA-1 hex, so the result is 32 lowercase hex chars.
        midPass = doSHAR1Encrypt(midPass);
        // 对最后的密码再次进行MD5-X32加密
        midPass = doMD5X32Encrypt(midPass);

        return midPass;
    }

    /**
     * 初始化加密库
     * 
     * @param context
     * @param getKeyIp
     * @param getKeyPort
     * @param getKeySN
     * @param iFSrcOS
     * @param iFSrcSN
     * @param iFSrcSecret
     * @param getKeyPassword
     * @return
     */
    public static boolean initEncyptLib(Context context, String getKeyIp, int getKeyPort,
                                        String getKeySN, String iFSrcOS, String iFSrcSN,
                                        String iFSrcSecret, String getKeyPassword) {
        // The source secret and source SN must both be non-empty; otherwise the native library is
        // never called.
        if ((iFSrcSecret == null) || "".equals(iFSrcSecret) || (iFSrcSN == null) || "".equals(iFSrcSN)) {
            return false;
        }

        int result;
        try {
            // The native call gets the arguments in a different order from this method's
            // parameters: ip, port, source SN, password, source secret, key SN, then OS.
            Log.i(logTag, "start to init lib encypt");
            // 获取加密工具的初始化结果
            result = NewNativeEncryption.JNI_EDCodeInstance(context, getKeyIp, getKeyPort, iFSrcSN, getKeyPassword, iFSrcSecret, getKeySN, iFSrcOS);
        } catch (Exception ex) {
            Log.e(logTag, "failed to init encypt:" + ex.toString());
            return false;
        }

        // Only 0 counts as success; any other code is logged and reported as false.
        if (result == 0) {
            Log.i(logTag, "init encypt successfully");
            return true;
        } else {
            Log.e(logTag, "failed to init encypt ,code:" + result);
            return false;
        }
    }

    /**
     * 解密Socket数据
     *
     * @param context
     * @param key
     * @param socketData
     * @return
     */
    public static String decryptStringData(Context context, String key, String socketData) {
        if (StringUtils.isEmpty(socketData)) {
            return "";
        }

        try {
            // Unlike decryptData, this decrypts the whole input as one string, with no JSON
            // parsing.
            String objSocketDataBody = NewNativeEncryption.JNI_IDecrypt(context == null ? BaseApplication.getApplication() : context, socketData, key);
            if (StringUtils.isEmpty(objSocketDataBody)) {
                return "";
            }

            return objSocketDataBody;
        } catch (Exception ex) {
            LogUtils.e("decrypt data failed" + ex.toString());
            // A thrown exception returns the input unchanged, while an empty decryption result
            // returns an empty string.
            return socketData;
        }
    }

    /**
     * 加密接口
     *
     * @param value
     * @param key
     * @return
     */
    public static String encryptData(Context context, String key, String value) {
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        try {
            // A null context falls back to the application context, as in decryptStringData.
            String versionInfo = NewNativeEncryption.JNI_IEncrypt(context == null ? BaseApplication.getApplication() : context, value, key);
            if (StringUtils.isEmpty(versionInfo)) {
                return "";
            }
            return versionInfo;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Every failure path returns an empty string rather than the input, so plaintext is
            // never returned in place of ciphertext.
            return "";
        }
    }

}
