package com.prisalin.app.function.address.event;

/**
 * Carries no fields; only the event type itself is passed.
 */
@SuppressWarnings("unused")
public class AddressInfoEvent {
}
