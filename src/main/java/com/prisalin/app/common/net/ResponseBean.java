/*
 * Generic response envelope that mirrors RequestBean. body holds the typed payload, success,
 * errorcode and msg describe the outcome, and req_time is a long. Nothing is validated or
 * defaulted, so absent fields stay null, false or 0.
 */
package com.prisalin.app.common.net;

public class ResponseBean<T> {

    private T body;
    private String errorcode;
    private String msg;
    private long req_time;
    private boolean success;

    public T getBody() {
        return body;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public long getReq_time() {
        return req_time;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReq_time(long req_time) {
        this.req_time = req_time;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
