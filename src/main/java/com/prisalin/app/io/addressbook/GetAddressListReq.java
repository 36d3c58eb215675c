/*
 * Request for one page of the address book, fixed at construction because the fields have no
 * setters; pageSize and currentPage are ints here, while MsgReqBean and GetReceiveOrderListRequest
 * send paging values as Strings.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.RequestBean;

/**
 * 通讯录列表请求bean：rsType 为 "S" 寄件人、"R" 收件人
 */
public class GetAddressListReq extends RequestBean<GetAddressListReq.GetAddressListRequest> {
    public static class GetAddressListRequest {
        private String accountId;
        private String rsType;
        private int pageSize;
        private int currentPage;

        public GetAddressListRequest(String accountId, String rsType, int pageSize, int currentPage) {
            this.accountId = accountId;
            this.rsType = rsType;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
        }
    }
}
