/*
 * Response shape for the fee query. PrescriptionRes passes Respones as the ResponseBean type
 * argument. Respones holds a code, a message, a remark and a list of Prescription rows, and each
 * row gives an arrival time, an arrival type and a fee. Every value is stored as text and nothing
 * is parsed here.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

public class PrescriptionRes extends ResponseBean<PrescriptionRes.Respones> {

    public static class Respones {

        /**
         * A String here, unlike the int code in ADInfoRes.ADInfoResponse, so compare it with
         * equals and not with ==.
         */
        private String code;

        private List<Prescription> data;

        private String message;

        private String remark;

        public String getCode() {
            return code;
        }

        public List<Prescription> getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public String getRemark() {
            return remark;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(List<Prescription> data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public static class Prescription {
            /**
             * 到达时间
             */
            private String arrivalTime;
            /**
             * 到达类型
             */
            private String arrivalType;
            /**
             * 价格
             */
            private String fee;

            public String getArrivalTime() {
                return arrivalTime;
            }

            public String getArrivalType() {
                return arrivalType;
            }

            /**
             * The fee is text. Callers that do arithmetic must parse it themselves, for example
             * with BigDecimal, and must handle null or malformed values.
             */
            public String getFee() {
                return fee;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public void setArrivalType(String arrivalType) {
                this.arrivalType = arrivalType;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }
        }
    }
}
