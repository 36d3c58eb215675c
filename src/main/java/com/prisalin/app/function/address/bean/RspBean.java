/*
 * getData returns whatever payload was written into data, or null.
 */
package com.prisalin.app.function.address.bean;

/**
 * Inner body of some gateway replies; data holds the payload.
 */
public class RspBean<T> {
    private T data;

    public T getData() {
        return data;
    }
}
