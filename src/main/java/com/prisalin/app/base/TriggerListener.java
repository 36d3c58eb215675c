/*
 * Implemented by screens and pages that take events. triggerId tells the kind, such as the request
 * result event.
 */
package com.prisalin.app.base;

import com.prisalin.app.base.event.TriggerEvent;

/**
 * 接收请求结果等事件的界面（Activity 或其中的页面）
 */
public interface TriggerListener {

    void onTrigger(int triggerId, TriggerEvent e);
}
