/*
 * Immutable event holding one int, fixed at construction and read through getNum.
 */
package com.prisalin.app.function.my.event;

public class AddressSelectEvent {
    private final int num;
    public AddressSelectEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
