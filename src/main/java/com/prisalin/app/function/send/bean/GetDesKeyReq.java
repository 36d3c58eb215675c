package com.prisalin.app.function.send.bean;

/**
 * 获取临时秘钥
 */

public class GetDesKeyReq extends BaseVerifyReq<String> {


}
