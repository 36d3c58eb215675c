/*
 * Empty event class with no fields; only its type can be matched.
 */
package com.prisalin.app.function.parcel.event;

public class ParcelListEvent {
}
