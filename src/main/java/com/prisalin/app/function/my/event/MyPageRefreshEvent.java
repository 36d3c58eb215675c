package com.prisalin.app.function.my.event;

/**
 * EventBus event: the "my" page should reload.
 */
public class MyPageRefreshEvent {
}
