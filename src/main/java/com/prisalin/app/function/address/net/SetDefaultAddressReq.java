/*
 * Builds a set-default-address request whose Request payload carries accountId, id and type, all
 * Strings; any field left unset stays null.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class SetDefaultAddressReq extends RequestBean<SetDefaultAddressReq.Request> {
    public static class Request {
        private String accountId;
        private String id;
        private String type;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
