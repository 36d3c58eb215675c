/*
 * Pairs a parsed ResponseBean with its raw text (paramStr), a request id and a response time. It
 * only has plain accessors, and unset fields stay null or 0.
 */
package com.prisalin.app.common.net;

public class ResponsePackage {

    private int reqID;
    private ResponseBean<?> param;
    private long responseTime;
    private String paramStr;

    public ResponseBean<?> getParam() {
        return param;
    }

    public String getParamStr() {
        return paramStr;
    }

    public int getReqID() {
        return reqID;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setParam(ResponseBean<?> param) {
        this.param = param;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public void setReqID(int reqID) {
        this.reqID = reqID;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }
}
