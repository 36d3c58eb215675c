/*
 * Response model for the list of orders sent to the user. The body holds a result flag, a remark
 * and a page, and the page holds the list of orders. Only data, list and the entry getters are
 * exposed.
 */
package com.prisalin.app.io.order;

import com.prisalin.app.common.net.ResponseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 发给我的订单列表返回bean
 */
public class GetReceiveOrderListRes extends ResponseBean<GetReceiveOrderListRes.GetReceiverOrderListResponse> {
    public static class GetReceiverOrderListResponse {
        private boolean result;
        private String remark;
        private ReceiveOrderPage data;

        public ReceiveOrderPage getData() {
            return data;
        }
    }

    public static class ReceiveOrderPage {
        private List<ReceiveOrderBean> list;

        public List<ReceiveOrderBean> getList() {
            return list;
        }
    }

    /**
     * An entry can be used wherever a Serializable value is needed. All four fields are Strings,
     * and any key absent from the response leaves its field null.
     */
    public static class ReceiveOrderBean implements Serializable {
        private String mailNo;
        private String senderName;
        private String senCityName;
        private String createTm;

        public String getMailNo() {
            return mailNo;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenCityName() {
            return senCityName;
        }

        public String getCreateTm() {
            return createTm;
        }
    }
}
