/*
 * Response for editing an address, shaped like the delete response: a result flag telling whether
 * the change took effect and a remark with the server's message.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 修改地址返回bean
 */
public class AddressUpdateRes extends ResponseBean<AddressUpdateRes.AddressUpdateResponse> {
    public static class AddressUpdateResponse {
        private boolean result;
        private String remark;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }
    }
}
