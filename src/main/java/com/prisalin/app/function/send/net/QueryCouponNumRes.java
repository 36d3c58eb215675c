/*
 * Gateway reply whose body is a single int; a missing data key reads as 0.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Gateway reply with the number of the user's usable coupons in body.data.
 */
public class QueryCouponNumRes extends BaseVerifyRes<QueryCouponNumRes.BodyBean> {
    public static class BodyBean {
        private int data;

        public int getData() {
            return data;
        }
    }
}
