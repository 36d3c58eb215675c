/*
 * Carries a chosen coupon's amount and discount as plain public ints.
 */
package com.prisalin.app.function.order.event;

/**
 * EventBus event: a coupon was chosen for an order, with its amount and discount.
 */
public class CouponSelectEvent {
    public int amount;
    public int discount;
}
