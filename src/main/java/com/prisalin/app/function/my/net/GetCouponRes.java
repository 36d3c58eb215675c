/*
 * Maps one page of coupons. Response wraps a result flag, a remark and a DataBean, which holds the
 * coupon entries and the page number the server returned.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetCouponRes extends ResponseBean<GetCouponRes.Response> {
    public static class DataBean {
        private List<ListBean> list;
        /**
         * An int in the reply, as in SystemMsgRes.
         */
        private int currentPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getCurrentPage() {
            return currentPage;
        }
    }

    public static class ListBean {
        private int coupon_num;
        /**
         * The end time is kept as the text the server sent.
         */
        private String coupon_endtime;
        private String coupon_code;

        public int getCoupon_num() {
            return coupon_num;
        }

        public String getCoupon_endtime() {
            return coupon_endtime;
        }

        public String getCoupon_code() {
            return coupon_code;
        }
    }

    public static class Response {
        private boolean result;
        private String remark;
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
