/*
 * Carries one prepared request from HttpCaller's build step to its send step: the bean, the target
 * URL, whether the data was encrypted, and the final signed reqContent string.
 */
package com.prisalin.app.common.net;

public class RequestPackage {

    private int reqID;
    private RequestBean<?> param;
    /**
     * HttpCaller.security reads this flag to decide whether to encrypt the data pair, so it must
     * be set before security runs.
     */
    private boolean needSecurity;
    private String url;
    private String reqContent;

    public RequestBean<?> getParam() {
        return param;
    }

    public String getReqContent() {
        return reqContent;
    }

    public int getReqID() {
        return reqID;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedSecurity() {
        return needSecurity;
    }

    public void setNeedSecurity(boolean needSecurity) {
        this.needSecurity = needSecurity;
    }

    public void setParam(RequestBean<?> param) {
        this.param = param;
    }

    public void setReqContent(String reqContent) {
        this.reqContent = reqContent;
    }

    public void setReqID(int reqID) {
        this.reqID = reqID;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * HttpCaller logs this text after building the package, so reqContent appears in the log.
     */
    @Override
    public String toString() {
        return "RequestPackage{" +
                "reqID=" + reqID +
                ", param=" + param +
                ", needSecurity=" + needSecurity +
                ", url='" + url + '\'' +
                ", reqContent='" + reqContent + '\'' +
                '}';
    }
}
