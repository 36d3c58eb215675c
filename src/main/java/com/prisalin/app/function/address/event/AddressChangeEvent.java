package com.prisalin.app.function.address.event;

/**
 * EventBus event.
 */
public class AddressChangeEvent {
    public boolean refresh;
    public String type;
    public boolean isClear;
    public String addressType;
    public boolean isDelete;
}
