/*
 * Shared mutable static state for the key exchange: the server address and URL, the last random
 * and public key, keyMap holding derived 3DES keys by key code, and fixed request constants for
 * the key-exchange action.
 */
package com.prisalin.dp.ydedcrption;

import java.util.HashMap;
import java.util.Map;

public class YDDPConstant {
    public static Map<String, String> keyMap = new HashMap<>();
    //服务器IP
    public static String mServerIP;
    public static int mServerPort;
    public static String mAppID;
    public static String mURL = "";
    //远程参数
    public static final String SIGN_METHOD = "yd_md5";
    public static final String GETDESKEY_ACTION = "create.secretkey";
    public static final String GETDESKEY_ACTION_V = "V1.0";
    public static String mRandom;
    public static String mPublicKey;
    public static final int COUNT_NUM = 12;
}
