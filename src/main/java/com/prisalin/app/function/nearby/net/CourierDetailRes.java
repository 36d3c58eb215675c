/*
 * Describes the courier detail reply: Response has a result flag, a remark and one DataBean.
 * DataBean holds the courier's name, level, phone, follow state and a list of TargetsBean labels.
 * Level and isAttention arrive as strings, not numbers or booleans, so compare them as text.
 */
package com.prisalin.app.function.nearby.net;

import com.prisalin.app.common.net.ResponseBean;
import com.prisalin.app.function.nearby.bean.TargetsBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class CourierDetailRes extends ResponseBean<CourierDetailRes.Response> {
    public static class DataBean {
        private String ywy_mc;
        private String level;
        private String ywy_dh;
        private String isAttention;
        /**
         * Null when the key is missing; check before iterating or handing it to an adapter.
         */
        private List<TargetsBean> targets;

        public String getYwy_mc() {
            return ywy_mc;
        }

        public String getLevel() {
            return level;
        }

        public String getYwy_dh() {
            return ywy_dh;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public List<TargetsBean> getTargets() {
            return targets;
        }
    }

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
