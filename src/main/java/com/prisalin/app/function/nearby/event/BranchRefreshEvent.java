package com.prisalin.app.function.nearby.event;

/**
 * EventBus event.
 */
public class BranchRefreshEvent {
}
