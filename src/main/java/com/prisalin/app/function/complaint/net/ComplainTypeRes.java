/*
 * The complaint types can be read in two places: the code and data fields declared on this class
 * itself, or Response.data inside ResponseBean; both hold List<DataBean>, and which one is filled
 * depends on where the JSON puts the list.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ComplainTypeRes extends ResponseBean<ComplainTypeRes.Response> {
    /**
     * An int code read next to ResponseBean's own payload; it stays 0 when the JSON has no
     * top-level code key.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One complaint type: code_value, complainReason, name and complainCode, all strings read
     * through getters only.
     */
    public static class DataBean {
        private String code_value;
        private String complainReason;
        private String name;
        private String complainCode;

        public String getCode_value() {
            return code_value;
        }

        public String getComplainReason() {
            return complainReason;
        }

        public String getName() {
            return name;
        }

        public String getComplainCode() {
            return complainCode;
        }
    }

    public static class Response {
        private boolean result;
        private String remark;
        private List<DataBean> data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public List<DataBean> getData() {
            return data;
        }
    }
}
