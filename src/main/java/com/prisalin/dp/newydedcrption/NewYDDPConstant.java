/*
 * Holds process-wide mutable settings and keys shared by the encryption classes. tdesKeys is a
 * plain HashMap, so concurrent writers need outside synchronisation.
 */
package com.prisalin.dp.newydedcrption;

import java.util.HashMap;
import java.util.Map;

/**
 * 密钥常量类，静态变量
 */
public class NewYDDPConstant {
    public static int port;
    public static String host;
    public static String environment;  //UAT环境
    public static String publicKey;
    public static Map<String, String> tdesKeys = new HashMap<>();//所有appid的3des密钥集合
    public static String serverUrl = "";
    public static String keyPrefix;
}
