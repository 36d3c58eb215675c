/*
 * Holds two public strings, type and evaluateState, which the poster fills and subscribers read
 * directly.
 */
package com.prisalin.app.function.order.event;

/**
 * EventBus event: an order changed; type tells what, evaluateState the new rating state.
 */
public class OrderChangeEvent {
    public String type;
    public String evaluateState;
}
