/*
 * Tracking response: MailNoResponse wraps the result and a MailNoBean holding the sending city,
 * the receiving city and the list of MailNoInfoBean steps.
 */
package com.prisalin.app.io.logisticsinfo;

import com.prisalin.app.common.net.ResponseBean;
import java.util.List;

/**
 * 运单物流返回bean
 */
public class MailNoInfoRes extends ResponseBean<MailNoInfoRes.MailNoResponse> {
    public static class MailNoResponse {
        private boolean result;
        private String remark;
        private MailNoBean data;

        /**
         * result and remark have no getters, so getData is the only way in; check it for null
         * before reading cities or steps.
         */
        public MailNoBean getData() {
            return data;
        }

        public static class MailNoBean {
            private String senCityName;
            private String recCityName;
            private List<MailNoInfoBean> steps;

            public String getSenCityName() {
                return senCityName;
            }

            public String getRecCityName() {
                return recCityName;
            }

            /**
             * Steps keep whatever order the list was filled in; nothing here sorts them.
             */
            public List<MailNoInfoBean> getSteps() {
                return steps;
            }
        }
    }
}
