/*
 * Declares an address adapter class that has no members or behavior.
 */
package com.prisalin.app.function.address.adapter;

public class AddressAdapter {
}
