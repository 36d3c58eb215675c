/*
 * Holds a coupon-query reply as three layers. The outer object carries a code, a message and a
 * DataBean. DataBean carries a list of ItemsBean plus a separate totalCount, and each ItemsBean
 * describes one coupon. Only ItemsBean implements Parcelable, so a coupon can be flattened into an
 * Android Parcel and rebuilt, while the outer wrapper and DataBean cannot. All three types are
 * plain mutable holders: setters store what they are given and getters return the stored
 * reference, with no checks.
 */
package com.prisalin.app.function.send.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QueryCouponForUserRes {

    private String code;
    /**
     * Null until setData is called, so a caller chaining getData().getItems() must handle that
     * case.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Not Parcelable; only its ItemsBean entries can be written to a Parcel.
     */
    public static class DataBean {

        /**
         * The getter hands back this same list object, so changes made through it change this
         * DataBean.
         */
        private List<ItemsBean> items;
        /**
         * Independent of items: nothing here keeps it equal to items.size(), and it stays 0 when
         * never set.
         */
        private int totalCount;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public static class ItemsBean implements Parcelable {

            private String code;
            private String couponDescription;
            private String couponInstanceStatus;
            private String couponName;
            private String couponType;
            private double discountAmount;
            private double discountRate;
            private double maxDiscountAmount;
            private double miniOrderAmount;
            private String useEndTime;
            private String useStartTime;

            /**
             * Reads the fields in exactly the order writeToParcel writes them: five strings, four
             * doubles, then two strings. Reading in any other order would shift values into the
             * wrong fields. Because this constructor is declared, the class has no implicit
             * no-argument constructor.
             */
            protected ItemsBean(Parcel in) {
                code = in.readString();
                couponDescription = in.readString();
                couponInstanceStatus = in.readString();
                couponName = in.readString();
                couponType = in.readString();
                // The four numeric fields are primitive doubles, so one that was never set is
                // parcelled and read back as 0.0 rather than null.
                discountAmount = in.readDouble();
                discountRate = in.readDouble();
                maxDiscountAmount = in.readDouble();
                miniOrderAmount = in.readDouble();
                useEndTime = in.readString();
                useStartTime = in.readString();
            }

            public String getCode() {
                return code;
            }

            public String getCouponDescription() {
                return couponDescription;
            }

            public String getCouponInstanceStatus() {
                return couponInstanceStatus;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponType() {
                return couponType;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public double getDiscountRate() {
                return discountRate;
            }

            public double getMaxDiscountAmount() {
                return maxDiscountAmount;
            }

            public double getMiniOrderAmount() {
                return miniOrderAmount;
            }

            public String getUseEndTime() {
                return useEndTime;
            }

            public String getUseStartTime() {
                return useStartTime;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCouponDescription(String couponDescription) {
                this.couponDescription = couponDescription;
            }

            public void setCouponInstanceStatus(String couponInstanceStatus) {
                this.couponInstanceStatus = couponInstanceStatus;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public void setDiscountAmount(double discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setDiscountRate(double discountRate) {
                this.discountRate = discountRate;
            }

            public void setMaxDiscountAmount(double maxDiscountAmount) {
                this.maxDiscountAmount = maxDiscountAmount;
            }

            public void setMiniOrderAmount(double miniOrderAmount) {
                this.miniOrderAmount = miniOrderAmount;
            }

            public void setUseEndTime(String useEndTime) {
                this.useEndTime = useEndTime;
            }

            public void setUseStartTime(String useStartTime) {
                this.useStartTime = useStartTime;
            }

            @Override
            public int describeContents() {
                // Zero declares that the flattened content holds no special objects such as file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in the same sequence the Parcel constructor reads. A field added to the
                // class must be added at the same position in both methods. A null string is
                // written and read back as null.
                dest.writeString(code);
                dest.writeString(couponDescription);
                dest.writeString(couponInstanceStatus);
                dest.writeString(couponName);
                dest.writeString(couponType);
                dest.writeDouble(discountAmount);
                dest.writeDouble(discountRate);
                dest.writeDouble(maxDiscountAmount);
                dest.writeDouble(miniOrderAmount);
                dest.writeString(useEndTime);
                dest.writeString(useStartTime);
            }

            /**
             * Android looks up this public static final field by the name CREATOR to rebuild
             * instances from a Parcel, so it must keep this name and type.
             */
            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel in) {
                    return new ItemsBean(in);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    // Returns an array of the requested length filled with nulls, for Parcel code
                    // that reads ItemsBean arrays.
                    return new ItemsBean[size];
                }
            };
        }
    }
}
