/*
 * Request pairing an account id with a key, sent inside RequestBean.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class ScanLoginReq extends RequestBean<ScanLoginReq.Request> {
    public static class Request {
        private String accountId;
        private String key;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
