package com.prisalin.app.function.parcel.event;

/**
 * EventBus event: the parcel lists should reload.
 */
public class MailRefreshEvent {
}
