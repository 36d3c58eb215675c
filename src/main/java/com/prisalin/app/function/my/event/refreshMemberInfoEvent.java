/*
 * Empty class with no fields, so an instance carries no data beyond its type.
 */
package com.prisalin.app.function.my.event;

public class refreshMemberInfoEvent {
}
