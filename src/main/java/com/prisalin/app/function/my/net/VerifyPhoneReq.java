/*
 * Builds the request that checks a validation code, sent as validCode on a BaseRetrofitRequest
 * rather than wrapped in a RequestBean.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.BaseRetrofitRequest;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class VerifyPhoneReq extends BaseRetrofitRequest {
    private String validCode;

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
