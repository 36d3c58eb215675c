/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.prisalin.app.function.home.event;

public class HomeMsgEvent {
}
