package com.prisalin.app.function.order.event;

/**
 * EventBus event.
 */
public class OrderChangeEvent {
    public String type;
    public String evaluateState;
}
