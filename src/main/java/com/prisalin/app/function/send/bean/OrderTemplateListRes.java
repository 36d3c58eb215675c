/*
 * Models a paged template-list response. Top-level code, message and remark sit beside a DataBean
 * that holds paging counters and a list of ListBean templates. Unlike OrderListRes, this class
 * declares those status fields itself instead of extending a base class. ListBean implements
 * Parcelable so a template can cross an Android Parcel, and its writeToParcel and Parcel
 * constructor must handle the same 21 fields in the same order. Getters and setters store and
 * return values as given, with no validation.
 */
package com.prisalin.app.function.send.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderTemplateListRes {

    /**
     * A primitive int, so it reads 0 when never set, and nothing here checks it before data is
     * used.
     */
    private int code;
    private String message;
    private String remark;
    private DataBean data;


    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getRemark() {
        return remark;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Paging counters are stored as given and are not reconciled with the length of the list.
     */
    public static class DataBean {

        private int currentPage;
        private int record;
        private int pageSize;
        private int pageCount;
        private List<ListBean> list;


        public int getCurrentPage() {
            return currentPage;
        }

        /**
         * Returns the stored list itself, or null if setList was never called. Changes made
         * through the result change this bean.
         */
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

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Stores the caller's reference without copying, so later edits to that list show through
         * getList().
         */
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

        /**
         * One saved template. Places are held as province, city and area code Strings; items and
         * flags are held as ints. The fields are declared at the bottom of the class, which has no
         * effect on parcelling.
         */
        public static class ListBean implements Parcelable {

            /**
             * Reads 21 values in exactly the order writeToParcel writes them: the int id first,
             * then Strings, with ints at itemsType, itemsWeight, insuredStatement and
             * isPrivacyOrder. Reading a String where an int was written would misalign every value
             * after it.
             */
            protected ListBean(Parcel in) {
                id = in.readInt();
                accountSrc = in.readString();
                senderName = in.readString();
                senderMobile = in.readString();
                senderProvinceCode = in.readString();
                senderCityCode = in.readString();
                senderAreaCode = in.readString();
                senderAddress = in.readString();
                receiverName = in.readString();
                receiverMobile = in.readString();
                receiverProvinceCode = in.readString();
                receiverCityCode = in.readString();
                receiverAreaCode = in.readString();
                receiverAddress = in.readString();
                templateTag = in.readString();
                // This readInt must match the writeInt at the same position in writeToParcel.
                // Changing itemsType to a String on one side only would shift itemsName and every
                // field after it.
                itemsType = in.readInt();
                itemsName = in.readString();
                itemsWeight = in.readInt();
                remark = in.readString();
                insuredStatement = in.readInt();
                // isPrivacyOrder is parcelled as a full int, so any value, not just 0 or 1,
                // round-trips unchanged.
                isPrivacyOrder = in.readInt();
            }

            /**
             * Mirrors the constructor. A field added to the class is not parcelled unless it is
             * written here and read there at the same position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(accountSrc);
                dest.writeString(senderName);
                dest.writeString(senderMobile);
                dest.writeString(senderProvinceCode);
                dest.writeString(senderCityCode);
                dest.writeString(senderAreaCode);
                dest.writeString(senderAddress);
                dest.writeString(receiverName);
                dest.writeString(receiverMobile);
                dest.writeString(receiverProvinceCode);
                dest.writeString(receiverCityCode);
                dest.writeString(receiverAreaCode);
                dest.writeString(receiverAddress);
                dest.writeString(templateTag);
                dest.writeInt(itemsType);
                dest.writeString(itemsName);
                dest.writeInt(itemsWeight);
                dest.writeString(remark);
                dest.writeInt(insuredStatement);
                dest.writeInt(isPrivacyOrder);
            }

            /**
             * Returns 0 because none of the fields is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this static CREATOR to rebuild a ListBean from a Parcel. newArray
             * returns an array of nulls of the requested size.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public String getAccountSrc() {
                return accountSrc;
            }

            public int getId() {
                return id;
            }

            public int getInsuredStatement() {
                return insuredStatement;
            }

            public int getIsPrivacyOrder() {
                return isPrivacyOrder;
            }

            public String getItemsName() {
                return itemsName;
            }

            public int getItemsType() {
                return itemsType;
            }

            public int getItemsWeight() {
                return itemsWeight;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public String getReceiverAreaCode() {
                return receiverAreaCode;
            }

            public String getReceiverCityCode() {
                return receiverCityCode;
            }

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiverProvinceCode() {
                return receiverProvinceCode;
            }

            public String getRemark() {
                return remark;
            }

            public String getSenderAddress() {
                return senderAddress;
            }

            public String getSenderAreaCode() {
                return senderAreaCode;
            }

            public String getSenderCityCode() {
                return senderCityCode;
            }

            public String getSenderMobile() {
                return senderMobile;
            }

            public String getSenderName() {
                return senderName;
            }

            public String getSenderProvinceCode() {
                return senderProvinceCode;
            }

            public String getTemplateTag() {
                return templateTag;
            }

            public void setAccountSrc(String accountSrc) {
                this.accountSrc = accountSrc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInsuredStatement(int insuredStatement) {
                this.insuredStatement = insuredStatement;
            }

            public void setIsPrivacyOrder(int isPrivacyOrder) {
                this.isPrivacyOrder = isPrivacyOrder;
            }

            public void setItemsName(String itemsName) {
                this.itemsName = itemsName;
            }

            public void setItemsType(int itemsType) {
                this.itemsType = itemsType;
            }

            public void setItemsWeight(int itemsWeight) {
                this.itemsWeight = itemsWeight;
            }

            public void setReceiverAddress(String receiverAddress) {
                this.receiverAddress = receiverAddress;
            }

            public void setReceiverAreaCode(String receiverAreaCode) {
                this.receiverAreaCode = receiverAreaCode;
            }

            public void setReceiverCityCode(String receiverCityCode) {
                this.receiverCityCode = receiverCityCode;
            }

            public void setReceiverMobile(String receiverMobile) {
                this.receiverMobile = receiverMobile;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public void setReceiverProvinceCode(String receiverProvinceCode) {
                this.receiverProvinceCode = receiverProvinceCode;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSenderAddress(String senderAddress) {
                this.senderAddress = senderAddress;
            }

            public void setSenderAreaCode(String senderAreaCode) {
                this.senderAreaCode = senderAreaCode;
            }

            public void setSenderCityCode(String senderCityCode) {
                this.senderCityCode = senderCityCode;
            }

            public void setSenderMobile(String senderMobile) {
                this.senderMobile = senderMobile;
            }

            public void setSenderName(String senderName) {
                this.senderName = senderName;
            }

            public void setSenderProvinceCode(String senderProvinceCode) {
                this.senderProvinceCode = senderProvinceCode;
            }

            public void setTemplateTag(String templateTag) {
                this.templateTag = templateTag;
            }

            /**
             * Declaring the Parcel constructor removes Java's implicit no-argument constructor.
             * This one is needed to create a template empty and fill it through setters.
             */
            public ListBean() {
            }


            /**
             * In a bean built by the no-argument constructor, the int fields start at 0 and the
             * String fields at null, so an unset id reads as 0.
             */
            private int id;
            private String accountSrc;
            private String senderName;
            private String senderMobile;
            private String senderProvinceCode;
            private String senderCityCode;
            private String senderAreaCode;
            private String senderAddress;
            private String receiverName;
            private String receiverMobile;
            private String receiverProvinceCode;
            private String receiverCityCode;
            private String receiverAreaCode;
            private String receiverAddress;
            private String templateTag;
            private int itemsType;
            private String itemsName;
            private int itemsWeight;
            private String remark;
            private int insuredStatement;
            private int isPrivacyOrder;

        }
    }
}
