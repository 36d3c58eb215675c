/*
 * The details reply puts one complaint in Response.data: the mail_no, sender and receiver names
 * and cities, and a process list of handling steps.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ComplainDetailsRes extends ResponseBean<ComplainDetailsRes.Response> {
    public static class DataBean {
        /**
         * The steps are kept in the order the JSON gives them; this class neither sorts nor checks
         * them, and the list is null when the key is absent.
         */
        private List<ProcessBean> process;
        private String mail_no;
        private String receiver_city;
        private String receiver_name;
        private String sender_city;
        private String sender_name;

        public List<ProcessBean> getProcess() {
            return process;
        }

        public String getMail_no() {
            return mail_no;
        }

        public String getReceiver_city() {
            return receiver_city;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getSender_city() {
            return sender_city;
        }

        public String getSender_name() {
            return sender_name;
        }
    }

    /**
     * One handling step: complain_status and remark as text, and create_time as an unparsed
     * string, so any date formatting or sorting by time is left to the caller.
     */
    public static class ProcessBean {
        private String complain_status;
        private String remark;
        private String create_time;

        public String getComplain_status() {
            return complain_status;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    /**
     * result and remark report whether the lookup worked; data may be null when the JSON has no
     * data key.
     */
    public static class Response {
        private boolean result;
        private String remark;
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public DataBean getData() {
            return data;
        }
    }
}
