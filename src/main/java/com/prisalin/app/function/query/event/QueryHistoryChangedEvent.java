package com.prisalin.app.function.query.event;

/**
 * EventBus event.
 */
public class QueryHistoryChangedEvent {
}
