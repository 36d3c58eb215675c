/*
 * Generic request envelope: common header fields sit beside a data payload whose type T a subclass
 * fixes, as ActivityStatusReq does with its DataBean. The class only stores values. Nothing here
 * fills in or checks appid, action, token, req_time or data, so callers must set them. req_time is
 * a long, unlike the string request times inside the payloads, and option stays false unless set.
 */
package com.prisalin.app.function.send.bean;

public class BaseVerifyReq<T> {

    //appid 接口消费方分配，固定
    protected String appid;
    //版本号
    protected String version;
    //接口ACTION
    protected String action;
    // 验证
    protected String token;
    //请求时间戳
    protected long req_time;
    //是否需要加密
    protected boolean option;

    //接口数据
    protected T data;

    public String getAction() {
        return action;
    }

    public String getAppid() {
        return appid;
    }

    public long getReq_time() {
        return req_time;
    }

    public String getToken() {
        return token;
    }

    public boolean isOption() {
        return option;
    }

    public T getData() {
        return data;
    }

    public String getVersion() {
        return version;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setReq_time(long req_time) {
        this.req_time = req_time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOption(boolean option) {
        this.option = option;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
