/*
 * One order in the user's sent-order list. The field names are upper-case with underscores, and
 * the getters repeat them exactly, such as getORDER_ID. Any rename must change a field and its
 * getter together.
 */
package com.prisalin.app.io.order;

import java.io.Serializable;

/**
 * 我寄出的一个订单
 */
public class OrderStateInfoBean implements Serializable {
    private String ORDER_ID;
    private String MAIL_NO;
    private String ORDER_STATUS;
    private String RECEIVER_NAME;
    private String CREATE_TM;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public String getMAIL_NO() {
        return MAIL_NO;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public String getRECEIVER_NAME() {
        return RECEIVER_NAME;
    }

    public String getCREATE_TM() {
        return CREATE_TM;
    }
}
