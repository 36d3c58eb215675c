package com.prisalin.app.function.address.event;

import com.prisalin.app.function.send.bean.AddressInfo;

/**
 * Carries the address that was added or edited.
 */
public class AddressInfoEvent {
    public AddressInfo addressInfo;
}
