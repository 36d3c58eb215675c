/*
 * Requests a user's face value in a RequestBean envelope, keyed only by account id.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetFaceReq extends RequestBean<GetFaceReq.Request> {
    public static class Request {
        private String accountId;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}
