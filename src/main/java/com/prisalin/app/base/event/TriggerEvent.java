/*
 * Immutable wrapper for one event argument, whose real type depends on the event.
 */
package com.prisalin.app.base.event;

/**
 * 事件：携带一个参数对象（请求结果时为 ResponseWrapper）
 */
public class TriggerEvent {

    private final Object objParam;

    public TriggerEvent(Object objParam) {
        this.objParam = objParam;
    }

    public Object getObjParam() {
        return objParam;
    }
}
