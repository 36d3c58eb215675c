/*
 * Holds the OCR reply read by CertiticationActivity, which treats code 200 as success, shows
 * message otherwise, and copies name and ID number from data for the front side only.
 */
package com.prisalin.app.function.certification.bean;

/**
 * Reply to IdCardIdentifyReq (ID-card OCR): code 200 with the name and ID number read from the
 * front side; the back side only gets the code.
 */
public class IdCardIdentifyRes {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * May be null; the activity then still marks the front as read but leaves the name and ID
     * fields unchanged.
     */
    public static class DataBean {
        private String name;
        private String idNumber;

        public String getName() {
            return name;
        }

        public String getIdNumber() {
            return idNumber;
        }
    }
}
