/*
 * Generic response envelope that reports its outcome through IResult. body holds the payload of
 * type T, while errorcode, msg and success describe the result.
 */
package com.prisalin.app.function.send.bean;

import com.prisalin.app.common.utils.StringUtils;

/**
 * 描述：标准返回
 */
public class BaseVerifyRes<T> implements IResult {

    /**
     * 错误码 SUCCESS 为成功
     */
    private String errorcode;

    /**
     * 返回时间
     */
    private String res_time;

    /**
     * 是否加密
     */
    private String isCipher;


    /**
     * data 数据
     */
    private T body;

    private String msg;

    /**
     * 返回结果
     */
    private boolean success;

    public T getBody() {
        return body;
    }

    public String getErrorcode() {
        return errorcode;
    }


    public String getIsCipher() {
        return isCipher;
    }

    public String getMsg() {
        return msg;
    }

    public String getRes_time() {
        return res_time;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setIsCipher(String isCipher) {
        this.isCipher = isCipher;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRes_time(String res_time) {
        this.res_time = res_time;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int resCode() {
        // Always returns 0, so callers must use reqSuccess and tokenExpired, not this code, to
        // tell outcomes apart.
        return 0;
    }

    @Override
    public String reqMessage() {
        return msg;
    }

    @Override
    public boolean reqSuccess() {
        // When errorcode is non-empty, it alone decides the result, and only "SUCCESS" counts as
        // success; otherwise the success flag is used. Example: errorcode "FAIL" with success true
        // gives false, while an empty errorcode with success true gives true.
        return !StringUtils.isEmpty(errorcode) ? "SUCCESS".equals(errorcode) : success;
    }

    @Override
    public boolean tokenExpired() {
        return "TOKEN_EXPIRED".equals(errorcode);
    }


}
