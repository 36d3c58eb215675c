/*
 * Holds the reply to an invoice URL request. BodyBean carries a numeric code, a message and a
 * DataBean whose only field is the electronic invoice URL, and BodyBean is the type argument given
 * to BaseVerifyRes.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class InvoiceUrlRes extends BaseVerifyRes<InvoiceUrlRes.BodyBean> {
    public static class BodyBean {
        private int code;
        /**
         * Left null when the reply has no data key, so check it before calling
         * getElectronInvoiceUrl.
         */
        private DataBean data;
        private String message;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public static class DataBean {
            private String electronInvoiceUrl;

            public String getElectronInvoiceUrl() {
                return electronInvoiceUrl;
            }
        }
    }
}
