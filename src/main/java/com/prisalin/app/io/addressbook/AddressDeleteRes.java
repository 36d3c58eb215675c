/*
 * Response for deleting an address; only a result flag and remark text come back, with no data
 * field, so success is read from isResult alone.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 删除地址返回bean
 */
public class AddressDeleteRes extends ResponseBean<AddressDeleteRes.AddressDeleteResponse> {
    public static class AddressDeleteResponse {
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
