/*
 * All fields are public and mutable; unset booleans read false and unset strings read null.
 */
package com.prisalin.app.function.address.event;

/**
 * EventBus event: an address was added, changed, deleted or cleared; addressType tells sender from
 * receiver.
 */
public class AddressChangeEvent {
    public boolean refresh;
    public String type;
    public boolean isClear;
    public String addressType;
    public boolean isDelete;
}
