package com.prisalin.app.function.collect.event;

/**
 * EventBus event: a courier was followed or unfollowed, so the followed-courier list reloads.
 */
public class CollectChangedEvent2 {
}
