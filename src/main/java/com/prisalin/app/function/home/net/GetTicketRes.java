/*
 * Reply with a result flag and a ticket string inside data.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetTicketRes extends ResponseBean<GetTicketRes.Response> {
    public static class DataBean {
        private String ticket;

        public String getTicket() {
            return ticket;
        }
    }

    public static class Response {
        private boolean result;
        /**
         * Null when absent, so read result and check data for null before calling getTicket.
         */
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public DataBean getData() {
            return data;
        }
    }
}
