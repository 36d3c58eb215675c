/*
 * Request for deleting one address: build AddressDeleteRequest with the no-arg constructor, then
 * set both accountId and id, since any field left unset stays null.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.RequestBean;

/**
 * 删除地址请求bean
 */
public class AddressDeleteReq extends RequestBean<AddressDeleteReq.AddressDeleteRequest> {
    public static class AddressDeleteRequest {
        private String accountId;
        private String id;

        public AddressDeleteRequest() {
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
