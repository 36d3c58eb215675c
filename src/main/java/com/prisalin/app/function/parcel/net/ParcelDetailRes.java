/*
 * Holds a parcel's tracking detail: BodyBean carries code, message, the last four phone digits and
 * a DataBean. DataBean carries the steps, the city names, the arrival estimate and an
 * OrderYwyPositionBean. DataBean, StepsBean and OrderYwyPositionBean are Serializable, so a
 * DataBean can travel inside an Intent as a whole.
 */
package com.prisalin.app.function.parcel.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.io.Serializable;
import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ParcelDetailRes extends BaseVerifyRes<ParcelDetailRes.BodyBean> {
    /**
     * Unlike most reply bodies it has setters, so code can build or change a body after parsing.
     */
    public static class BodyBean {
        private int code;
        private String message;
        private DataBean data;
        /**
         * Only the last four digits as a string, never a full number.
         */
        private String lastFourPhoneNum;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getLastFourPhoneNum() {
            return lastFourPhoneNum;
        }

        public void setLastFourPhoneNum(String lastFourPhoneNum) {
            this.lastFourPhoneNum = lastFourPhoneNum;
        }

        /**
         * Serializable needs every object it reaches to be serializable too; a field of another
         * type that is not null would fail when written.
         */
        public static class DataBean implements Serializable {
            /**
             * The list ParcelDetailAdapter shows, in the order it arrives.
             */
            private List<StepsBean> steps;
            private String mailno;
            private String status;
            /**
             * Declared at the top level of ParcelDetailRes rather than inside BodyBean, yet
             * referenced here by its short name.
             */
            private OrderYwyPositionBean orderYwyPosition;
            private String senCityName;
            private String recCityName;
            /**
             * Snake_case here while the other fields are camelCase, since each name must match its
             * JSON key exactly.
             */
            private String expect_arrival_time;

            public List<StepsBean> getSteps() {
                return steps;
            }

            public String getMailno() {
                return mailno;
            }

            public String getStatus() {
                return status;
            }

            public OrderYwyPositionBean getOrderYwyPosition() {
                return orderYwyPosition;
            }

            public String getSenCityName() {
                return senCityName;
            }

            public String getRecCityName() {
                return recCityName;
            }

            public String getExpect_arrival_time() {
                return expect_arrival_time;
            }

            /**
             * One tracking step; the adapter shows time and remark.
             */
            public static class StepsBean implements Serializable {
                private String status;
                private String time;
                private String remark;
                /**
                 * Has a setter but no getter, so it is written but never read through this class.
                 */
                private String address;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }

    /**
     * Serializable because DataBean holds it and must serialize as a whole.
     */
    public static class OrderYwyPositionBean implements Serializable {
        private String ywy_mc;
        private String ywy_dh;

        public String getYwy_mc() {
            return ywy_mc;
        }

        public String getYwy_dh() {
            return ywy_dh;
        }
    }
}
