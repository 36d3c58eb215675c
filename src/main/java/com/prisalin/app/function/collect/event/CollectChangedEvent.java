package com.prisalin.app.function.collect.event;

/**
 * EventBus event: a branch was followed or unfollowed, so the followed-branch list reloads.
 */
public class CollectChangedEvent {
}
