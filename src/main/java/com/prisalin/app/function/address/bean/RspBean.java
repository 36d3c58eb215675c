package com.prisalin.app.function.address.bean;

/**
 * Data holder.
 */
public class RspBean<T> {
    private T data;

    public T getData() {
        return data;
    }
}
