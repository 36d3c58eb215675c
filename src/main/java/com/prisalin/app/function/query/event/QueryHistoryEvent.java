/*
 * Empty marker event; its arrival alone signals that query history changed.
 */
package com.prisalin.app.function.query.event;

/**
 * 查询历史变化 更新UI
 */
public class QueryHistoryEvent {
    public QueryHistoryEvent() {
    }

}
