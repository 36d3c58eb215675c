package com.prisalin.app.function.evaluate.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetEvaluateLabelRes extends ResponseBean<GetEvaluateLabelRes.Response> {
    public static class DataBean {
        private boolean select;
        private String type;
        private String level;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getType() {
            return type;
        }

        public String getLevel() {
            return level;
        }
    }

    public static class Response {
        private boolean result;
        private List<DataBean> data;
        private String remark;

        public boolean isResult() {
            return result;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getRemark() {
            return remark;
        }
    }
}
