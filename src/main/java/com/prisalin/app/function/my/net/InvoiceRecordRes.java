/*
 * Response model for invoice records. BodyBean carries result, code and message, plus a DataBean
 * page whose list holds ListBean records. Each record mixes strings, ints and one double, and
 * implements Parcelable so it can be handed between Android components and rebuilt through
 * CREATOR. The parcel format is the exact sequence of typed writes in writeToParcel, mirrored by
 * the Parcel constructor; nothing checks values, so references may be null.
 */
package com.prisalin.app.function.my.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

public class InvoiceRecordRes extends BaseVerifyRes<InvoiceRecordRes.BodyBean> {
    /**
     * Check result or code before reading data, which can be null when the server sends none.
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
         * Paging fields are stored as received and are not reconciled with the list length, so a
         * short last page is normal.
         */
        public static class DataBean {
            private int currentPage;
            /**
             * Null if absent; callers must guard before iterating.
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
             * The int fields (buyerTitleType, invoiceItem, invoiceStatus, orderNum) default to 0
             * and cannot show a missing value. No codes for them are defined here.
             */
            public static class ListBean implements Parcelable {
                private String buyerTaxNo;
                private String buyerTitleName;
                private int buyerTitleType;
                private String createTime;
                private String email;
                private int invoiceItem;
                /**
                 * The same id feeds InvoiceRecordOrderReq and the invoiceRecordId field of
                 * InvoiceCreateReq's body.
                 */
                private String invoiceRecordId;
                private int invoiceStatus;
                private int orderNum;
                /**
                 * Stored as a double, unlike the String payAmount of the order-list rows, so no
                 * parsing is needed to sum record totals.
                 */
                private double totalAmount;

                public void setBuyerTaxNo(String buyerTaxNo) {
                    this.buyerTaxNo = buyerTaxNo;
                }

                public void setBuyerTitleName(String buyerTitleName) {
                    this.buyerTitleName = buyerTitleName;
                }

                public void setBuyerTitleType(int buyerTitleType) {
                    this.buyerTitleType = buyerTitleType;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setInvoiceItem(int invoiceItem) {
                    this.invoiceItem = invoiceItem;
                }

                public void setInvoiceRecordId(String invoiceRecordId) {
                    this.invoiceRecordId = invoiceRecordId;
                }

                public void setInvoiceStatus(int invoiceStatus) {
                    this.invoiceStatus = invoiceStatus;
                }

                public void setOrderNum(int orderNum) {
                    this.orderNum = orderNum;
                }

                public void setTotalAmount(double totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public String getBuyerTaxNo() {
                    return buyerTaxNo;
                }

                public String getBuyerTitleName() {
                    return buyerTitleName;
                }

                public int getBuyerTitleType() {
                    return buyerTitleType;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getEmail() {
                    return email;
                }

                public int getInvoiceItem() {
                    return invoiceItem;
                }

                public String getInvoiceRecordId() {
                    return invoiceRecordId;
                }

                public int getInvoiceStatus() {
                    return invoiceStatus;
                }

                public int getOrderNum() {
                    return orderNum;
                }

                public double getTotalAmount() {
                    return totalAmount;
                }

                /**
                 * 0 marks that no file descriptors are written.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Each write must be matched by a read of the same type at the same position. If
                 * writeInt(buyerTitleType) were moved after createTime without changing the reads,
                 * readString would consume the int's bytes and every later field would be misread.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.buyerTaxNo);
                    dest.writeString(this.buyerTitleName);
                    dest.writeInt(this.buyerTitleType);
                    dest.writeString(this.createTime);
                    dest.writeString(this.email);
                    dest.writeInt(this.invoiceItem);
                    dest.writeString(this.invoiceRecordId);
                    dest.writeInt(this.invoiceStatus);
                    dest.writeInt(this.orderNum);
                    dest.writeDouble(this.totalAmount);
                }

                /**
                 * Mirrors writeToParcel step for step: strings, ints and the double are read back
                 * in the order they were written. There is no no-argument constructor because this
                 * one is declared.
                 */
                protected ListBean(Parcel in) {
                    this.buyerTaxNo = in.readString();
                    this.buyerTitleName = in.readString();
                    this.buyerTitleType = in.readInt();
                    this.createTime = in.readString();
                    this.email = in.readString();
                    this.invoiceItem = in.readInt();
                    this.invoiceRecordId = in.readString();
                    this.invoiceStatus = in.readInt();
                    this.orderNum = in.readInt();
                    this.totalAmount = in.readDouble();
                }

                /**
                 * Android looks up this public static CREATOR field to rebuild rows; newArray
                 * supplies typed arrays when several rows are read.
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
