package com.calvorio.appset.security;

/**
 * 加解密接口
 * IEncryption
 */
public interface IEncryption {
    /**
     * 接口加解密方式对应接口模块的name, 保证唯一，平台通过此标记来选择不同的加解密实现类
     */
    public String getName();

    /**
     * 请求-加密
     */
    public String encodeRequest(String inputStr, String appkey, String secret);

    /**
     * 请求-解密
     */
    public String decodeRequest(String inputStr, String appkey, String secret);

    /**
     * 响应-加密
     */
    public String encodeResponse(String inputStr, String appkey, String secret);

    /**
     * 响应-解密
     */
    public String decodeResponse(String inputStr, String appkey, String secret);
}
