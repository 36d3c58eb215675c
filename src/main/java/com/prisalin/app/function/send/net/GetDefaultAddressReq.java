/*
 * Request type for the default-address lookup: Request holds the rs_type and accountId keys,
 * filled by setters and carried by RequestBean as its typed payload.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetDefaultAddressReq extends RequestBean<GetDefaultAddressReq.Request> {
    public static class Request {
        private String rs_type;
        private String accountId;

        public void setRs_type(String rs_type) {
            this.rs_type = rs_type;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}
