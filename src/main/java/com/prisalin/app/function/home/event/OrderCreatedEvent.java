package com.prisalin.app.function.home.event;

/**
 * EventBus event.
 */
public class OrderCreatedEvent {
}
