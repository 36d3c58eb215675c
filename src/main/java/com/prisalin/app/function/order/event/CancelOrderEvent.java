package com.prisalin.app.function.order.event;

/**
 * 取消订单通知事件
 *
 */
public class CancelOrderEvent {
}
