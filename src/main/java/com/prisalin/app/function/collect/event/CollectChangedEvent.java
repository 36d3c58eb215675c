package com.prisalin.app.function.collect.event;

/**
 * EventBus event.
 */
public class CollectChangedEvent {
}
