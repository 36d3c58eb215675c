/*
 * Reply listing evaluation labels. Each DataBean is a ScoreComment, so the list can go straight
 * into EvaluateLabelAdapter.setData.
 */
package com.prisalin.app.function.evaluate.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetEvaluateLabelRes extends ResponseBean<GetEvaluateLabelRes.Response> {
    /**
     * A label of one rating level; the label adapter shows it as a comment named by its type.
     */
    public static class DataBean extends ScoreComment {
        private String type;
        /**
         * The rating level this label belongs to, as a String.
         */
        private String level;

        /**
         * Builds a new bean from type on every call, leaving the reason null so the adapter shows
         * the type as the name. The data field inherited from ScoreComment is ignored, and changes
         * to the returned bean are lost.
         */
        @Override
        public ScoreComment.DataBean getData() {
            ScoreComment.DataBean label = new ScoreComment.DataBean();
            label.setName(type);
            return label;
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
        /**
         * May be null, which EvaluateLabelAdapter.setData turns into an empty list.
         */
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
