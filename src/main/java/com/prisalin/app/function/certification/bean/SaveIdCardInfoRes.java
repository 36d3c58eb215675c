/*
 * CertiticationActivity finishes on code 200; otherwise it shows message, or a fixed text when
 * message is empty.
 */
package com.prisalin.app.function.certification.bean;

/**
 * Reply to SaveIdCardInfoReq; code 200 means the account is now verified.
 */
public class SaveIdCardInfoRes {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
