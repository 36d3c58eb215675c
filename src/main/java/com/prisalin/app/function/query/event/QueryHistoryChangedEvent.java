package com.prisalin.app.function.query.event;

/**
 * EventBus event: the waybill query history changed.
 */
public class QueryHistoryChangedEvent {
}
