/*
 * Adds one string, hdCode, on top of BaseRetrofitRequest; unlike the RequestBean subclasses here,
 * it has no nested payload type.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.BaseRetrofitRequest;

/**
 * 绑定寄件码 请求
 */
public class JJMCodeReq extends BaseRetrofitRequest {
    private String hdCode;

    public String getHdCode() {
        return hdCode;
    }

    public void setHdCode(String hdCode) {
        this.hdCode = hdCode;
    }
}
