/*
 * Immutable record of one request's outcome: the request number, module id and parsed response are
 * set once in the constructor and only read through the getters.
 */
package com.prisalin.app.base.net.response;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 一次请求的结果：请求编号、模块号（如 "C027"）和解析后的响应，网络或解析失败时响应为 null
 */
public class ResponseWrapper {

    private final int reqID;
    private final String module_id;
    private final ResponseBean<?> param;

    public ResponseWrapper(int reqID, String module_id, ResponseBean<?> param) {
        this.reqID = reqID;
        this.module_id = module_id;
        this.param = param;
    }

    public int getReqID() {
        return reqID;
    }

    public String getModule_id() {
        return module_id;
    }

    public ResponseBean<?> getParam() {
        return param;
    }
}
