package com.prisalin.app.function.order.event;

/**
 * EventBus event.
 */
public class CouponSelectEvent {
    public int amount;
    public int discount;
}
