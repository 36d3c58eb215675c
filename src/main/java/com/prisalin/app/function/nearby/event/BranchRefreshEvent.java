package com.prisalin.app.function.nearby.event;

/**
 * EventBus event: the nearby branch list should reload.
 */
public class BranchRefreshEvent {
}
