/*
 * Response for adding an address, used as the body type of ResponseBean; result flags success,
 * remark carries the server's message, and data holds the new address's ID as a String.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 新增地址返回bean，data 为新地址的ID
 */
public class AddressCreateRes extends ResponseBean<AddressCreateRes.AddressCreateResponse> {
    public static class AddressCreateResponse {
        private boolean result;
        private String remark;
        private String data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public String getData() {
            return data;
        }
    }
}
