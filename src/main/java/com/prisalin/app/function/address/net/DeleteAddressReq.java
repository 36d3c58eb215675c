package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class DeleteAddressReq extends BaseVerifyReq<String> {
    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String reqTime;
        private String rsId;
        private String addressId;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setRsId(String rsId) {
            this.rsId = rsId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }
    }

    public static class Request {
        private String accountId;
        private String id;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
