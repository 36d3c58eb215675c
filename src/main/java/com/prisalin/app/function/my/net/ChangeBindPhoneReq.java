/*
 * Flat request body for changing the bound phone: the new mobile, the SMS code and a client id,
 * added to whatever BaseRetrofitRequest holds.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.BaseRetrofitRequest;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class ChangeBindPhoneReq extends BaseRetrofitRequest {
    private String mobile;
    private String validCode;
    private String clientId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
