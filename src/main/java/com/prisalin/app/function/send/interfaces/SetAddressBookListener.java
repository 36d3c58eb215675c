/*
 * Each of the five actions has its own callback, so implementers must supply all five.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Actions picked in AddressBookSetDialog.
 */
public interface SetAddressBookListener {

    void onCancelDefault();

    void onSetDefault();

    void onEdit();

    void onDelete();

    void onCopy();
}
