package com.prisalin.app.function.order.event;

/**
 * 评价订单通知事件
 *
 */
public class OrderEvaluateEvent {
}
