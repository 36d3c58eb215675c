/*
 * Request for making one address the default: set accountId, the address id and type through the
 * setters on SetDefultPlaceBean; any field left unset stays null in the request body.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.RequestBean;

/**
 * 设置默认地址请求bean：type 为 "S" 或 "R"
 */
public class SetDefultPlaceReq extends RequestBean<SetDefultPlaceReq.SetDefultPlaceBean> {
    public static class SetDefultPlaceBean {
        private String accountId;
        private String id;
        private String type;

        public SetDefultPlaceBean() {
        }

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
