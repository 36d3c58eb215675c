/*
 * Response model for the order list. BodyBean wraps a status code, a result flag, a message and
 * one DataBean page, whose list holds ListBean order rows. ListBean implements Parcelable, so a
 * selected order can be written to a Parcel (for example inside an Intent or Bundle) and rebuilt
 * through CREATOR. Nothing here validates values, so data, list and any string may be null.
 */
package com.prisalin.app.function.my.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

public class InvoiceOrderRes extends BaseVerifyRes<InvoiceOrderRes.BodyBean> {

    /**
     * Outcome wrapper: result, code and message describe success. Check them before reading data,
     * which is a reference and can be null when the server omits it.
     */
    public static class BodyBean {
        private int code;
        private DataBean data;
        private String message;
        private boolean result;

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public boolean isResult() {
            return result;
        }

        /**
         * Paging metadata is kept exactly as received. Nothing ties it to list.size(); for
         * example, a last page with pageSize 10 may hold only 3 rows.
         */
        public static class DataBean {
            private int currentPage;
            /**
             * May be null when absent, so guard before iterating.
             */
            private List<ListBean> list;
            private int pageCount;
            private int pageSize;
            private int record;

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setRecord(int record) {
                this.record = record;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            public int getPageCount() {
                return pageCount;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getRecord() {
                return record;
            }

            /**
             * Every field is text, including payAmount and payTime, so no number or date parsing
             * happens in this class.
             */
            public static class ListBean implements Parcelable {
                private String mailNo;
                private String orderId;
                private String payAmount;
                private String payTime;
                private String receiverCity;
                private String receiverName;
                private String senderCity;
                private String senderName;

                public void setMailNo(String mailNo) {
                    this.mailNo = mailNo;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public void setPayAmount(String payAmount) {
                    this.payAmount = payAmount;
                }

                public void setPayTime(String payTime) {
                    this.payTime = payTime;
                }

                public void setReceiverCity(String receiverCity) {
                    this.receiverCity = receiverCity;
                }

                public void setReceiverName(String receiverName) {
                    this.receiverName = receiverName;
                }

                public void setSenderCity(String senderCity) {
                    this.senderCity = senderCity;
                }

                public void setSenderName(String senderName) {
                    this.senderName = senderName;
                }

                public String getMailNo() {
                    return mailNo;
                }

                public String getOrderId() {
                    return orderId;
                }

                public String getPayAmount() {
                    return payAmount;
                }

                public String getPayTime() {
                    return payTime;
                }

                public String getReceiverCity() {
                    return receiverCity;
                }

                public String getReceiverName() {
                    return receiverName;
                }

                public String getSenderCity() {
                    return senderCity;
                }

                public String getSenderName() {
                    return senderName;
                }

                /**
                 * 0 signals that the parcel holds no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The write order is the wire format. The constructor below must read the same
                 * eight strings in the same sequence, so a new field has to be added at the same
                 * position in both places.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.mailNo);
                    dest.writeString(this.orderId);
                    dest.writeString(this.payAmount);
                    dest.writeString(this.payTime);
                    dest.writeString(this.receiverCity);
                    dest.writeString(this.receiverName);
                    dest.writeString(this.senderCity);
                    dest.writeString(this.senderName);
                }

                /**
                 * Used by CREATOR to rebuild a row; Parcel strings written as null come back as
                 * null. Declaring this constructor leaves the class with no no-argument
                 * constructor.
                 */
                protected ListBean(Parcel in) {
                    this.mailNo = in.readString();
                    this.orderId = in.readString();
                    this.payAmount = in.readString();
                    this.payTime = in.readString();
                    this.receiverCity = in.readString();
                    this.receiverName = in.readString();
                    this.senderCity = in.readString();
                    this.senderName = in.readString();
                }

                /**
                 * Android unparcels through this public static field named CREATOR; newArray
                 * supplies typed arrays when a list or array of rows is read.
                 */
                public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel source) {
                        return new ListBean(source);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };
            }
        }
    }
}
