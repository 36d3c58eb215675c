package com.prisalin.app.function.home.event;

/**
 * EventBus event: an order was placed.
 */
public class OrderCreatedEvent {
}
