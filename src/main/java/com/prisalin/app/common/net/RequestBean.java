/*
 * Generic envelope for one API call. data holds the payload of type T, and the other fields carry
 * action, version, signing details, token and identity pairs. HttpCaller sets appver, sign_method,
 * req_time, option and token itself, then reads every field back to build the signed request
 * string. Callers therefore normally set only action, version and data.
 */
package com.prisalin.app.common.net;

import com.prisalin.app.common.manager.SPManager;

/**
 * <p>Description:请求模型类<p>
 */
public class RequestBean<T> {

    private String action;
    private T data;
    private String sign;
    private long req_time;
    private String sign_method;
    private String version;
    private String appver;
    private String appVersion;
    private String token;
    private String option;//选项
    /**
     * Read from the stored user's accountId each time a bean is constructed, so constructing one
     * calls SPManager. Later changes to the stored user do not reach an existing bean.
     */
    private String openid = SPManager.getInstance().getUser().accountId;
    /**
     * Default appid. HttpCaller.security adds the appid and openid pairs to the signed string only
     * when they are non-empty.
     */
    private String appid = "ydapp";



    public String getAction() {
        return action;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppver() {
        return appver;
    }

    public T getData() {
        return data;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOption() {
        return option;
    }

    public long getReq_time() {
        return req_time;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_method() {
        return sign_method;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }


    /**
     * 设置参数
     */
    public void setData(T t) {
        this.data = t;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setReq_time(long req_time) {
        this.req_time = req_time;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_method(String sign_method) {
        this.sign_method = sign_method;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
