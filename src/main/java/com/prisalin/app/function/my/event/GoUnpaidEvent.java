/*
 * Immutable event holding one order ID string, set at construction; nothing rejects null.
 */
package com.prisalin.app.function.my.event;

public class GoUnpaidEvent {
    private final String orderId;

    public GoUnpaidEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
