/*
 * Request holder with a send address and a receive address as plain strings. Both have getters and
 * setters, there is no validation, and an unset address stays null.
 */
package com.prisalin.app.function.home.bean;

/**
 * 根据选择地点请求接口获得预计送达时长
 */
public class OrderExpectTimeReq {
    private String sendAddress;
    private String receiveAddress;

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }
}
