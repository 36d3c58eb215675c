/*
 * Response for the sent-order list. The body holds a result flag, a remark and a page whose list
 * holds OrderStateInfoBean entries. Only data and list have getters, and either is null when the
 * response lacks it.
 */
package com.prisalin.app.io.order;

import com.prisalin.app.common.net.ResponseBean;
import java.util.List;

/**
 * 我寄出的订单列表返回bean
 */
public class OrderStateRes extends ResponseBean<OrderStateRes.OrderStateResponse> {
    public static class OrderStateResponse {
        private boolean result;
        private String remark;
        private OrderStatePage data;

        public OrderStatePage getData() {
            return data;
        }
    }

    public static class OrderStatePage {
        private List<OrderStateInfoBean> list;

        public List<OrderStateInfoBean> getList() {
            return list;
        }
    }
}
