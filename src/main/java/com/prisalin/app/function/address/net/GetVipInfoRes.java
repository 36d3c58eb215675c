/*
 * Holds a VIP-info reply on its own, with no BaseVerifyRes or ResponseBean wrapper: a message plus
 * data carrying usableNum and isVip.
 */
package com.prisalin.app.function.address.net;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetVipInfoRes {
    private DataBean data;
    private String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private int usableNum;
        private boolean isVip;

        public int getUsableNum() {
            return usableNum;
        }

        public boolean isIsVip() {
            return isVip;
        }
    }
}
