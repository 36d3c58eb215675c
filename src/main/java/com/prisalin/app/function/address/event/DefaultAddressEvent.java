/*
 * Carries an address id and an isDefault flag that starts as false.
 */
package com.prisalin.app.function.address.event;

@SuppressWarnings("unused")
public class DefaultAddressEvent {
    public String addressId;
    public boolean isDefault = false;
}
