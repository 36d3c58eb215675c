package com.prisalin.app.function.order.event;

/**
 * 订单优惠券使用（更新）
 *
 */
public class UserCouponEvent {
}
