/*
 * One tracking step, read-only; time is kept as a String, so any sorting by it depends on the
 * text's format.
 */
package com.prisalin.app.io.logisticsinfo;

/**
 * 一条物流记录：时间和描述
 */
public class MailNoInfoBean {
    private String time;
    private String description;

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }
}
