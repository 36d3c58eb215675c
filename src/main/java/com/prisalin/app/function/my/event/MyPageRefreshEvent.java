package com.prisalin.app.function.my.event;

/**
 * EventBus event.
 */
public class MyPageRefreshEvent {
}
