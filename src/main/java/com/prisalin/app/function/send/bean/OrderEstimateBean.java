/*
 * Holds an arrival estimate as two display Strings, a type and a time. No duration is parsed out
 * of either one.
 */
package com.prisalin.app.function.send.bean;

public class OrderEstimateBean {

    /**
     * arrivalType : 3天内
     * arrivalTime : 承诺时, 3天内必达
     */
    private String arrivalTime;
    private String arrivalType;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArrivalType() {
        return arrivalType;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArrivalType(String arrivalType) {
        this.arrivalType = arrivalType;
    }
}
