/*
 * Models a paged order list: Response holds the result flag, remark and a DataBean, whose list
 * holds one ListBean per order. Field names keep the server's snake_case keys, and the getters
 * keep the underscores so the mapping stays one to one.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetOrderListRes extends ResponseBean<GetOrderListRes.Response> {
    /**
     * One page of orders; currentPage tells which page the list belongs to.
     */
    public static class DataBean {
        private List<ListBean> list;
        /**
         * Primitive, so a reply without it reads as page 0.
         */
        private int currentPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getCurrentPage() {
            return currentPage;
        }
    }

    /**
     * A single order row; every value is a string as sent, status included.
     */
    public static class ListBean {
        private String order_status;
        private String order_id;
        private String mail_no;
        private String receiver_name;
        /**
         * Province, city, area and street come as separate keys and are joined by whoever shows
         * them.
         */
        private String receiver_province;
        private String receiver_city;
        private String receiver_area;
        private String receiver_address;

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getMail_no() {
            return mail_no;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getReceiver_province() {
            return receiver_province;
        }

        public String getReceiver_city() {
            return receiver_city;
        }

        public String getReceiver_area() {
            return receiver_area;
        }

        public String getReceiver_address() {
            return receiver_address;
        }
    }

    /**
     * Outer reply: result tells success, remark the server's message, data the page itself.
     */
    public static class Response {
        private boolean result;
        private String remark;
        /**
         * Null when result is false or the key is absent, so it is read only after checking.
         */
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public DataBean getData() {
            return data;
        }
    }
}
