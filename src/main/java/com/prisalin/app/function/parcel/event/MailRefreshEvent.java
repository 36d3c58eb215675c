package com.prisalin.app.function.parcel.event;

/**
 * EventBus event.
 */
public class MailRefreshEvent {
}
