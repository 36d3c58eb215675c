/*
 * Holds the usable-coupon reply. An outer object carries a code, a message and a DataBean;
 * DataBean carries a list of ItemsBean and a totalCount, and each ItemsBean describes one coupon.
 * Both DataBean and ItemsBean implement Parcelable. The DataBean parcel carries totalCount alone,
 * while each ItemsBean parcel carries all eleven of its fields. The outer wrapper is not
 * Parcelable, and all setters and getters store and return values unchanged.
 */
package com.prisalin.app.function.send.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UsableCouponListRes {

    private String code;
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

    public static class DataBean implements Parcelable {

        /**
         * The getter returns this same list object, and the list is not part of DataBean's parcel.
         */
        private List<ItemsBean> items;
        private int totalCount;

        /**
         * Reads the single int that writeToParcel writes, so the rebuilt DataBean takes totalCount
         * from the parcel and items keeps its default of null.
         */
        protected DataBean(Parcel in) {
            totalCount = in.readInt();
        }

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

        @Override
        public int describeContents() {
            // Zero: the content holds no file descriptors or other special objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // totalCount is the only value written. Any field added to the parcel must also be
            // read, in the same order, by the Parcel constructor.
            dest.writeInt(totalCount);
        }

        /**
         * Android finds this field by the name CREATOR to rebuild a DataBean from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public static class ItemsBean implements Parcelable {

            /**
             * Compared with the other coupon reply's items, this type names its id couponCode and
             * has originCouponAmount and maxCouponAmount where that one has discountAmount and
             * maxDiscountAmount.
             */
            private String couponCode;
            private String couponDescription;
            private String couponName;
            private String couponStatus;
            private String couponType;
            private double discountRate;
            private double maxCouponAmount;
            private double miniOrderAmount;
            private double originCouponAmount;
            private String useEndTime;
            private String useStartTime;

            /**
             * Reads in writeToParcel's order, which differs from declaration order: five strings,
             * then maxCouponAmount and miniOrderAmount, then the two time strings, then
             * discountRate and originCouponAmount. Reordering either method alone would, for
             * example, load maxCouponAmount's bytes into another double field.
             */
            protected ItemsBean(Parcel in) {
                couponCode = in.readString();
                couponDescription = in.readString();
                couponName = in.readString();
                couponStatus = in.readString();
                couponType = in.readString();
                maxCouponAmount = in.readDouble();
                miniOrderAmount = in.readDouble();
                useEndTime = in.readString();
                useStartTime = in.readString();
                // discountRate and originCouponAmount come last in the parcel, after the time
                // strings. A new field appended after them in both methods leaves the existing
                // sequence intact.
                discountRate = in.readDouble();
                originCouponAmount = in.readDouble();
            }

            public String getCouponCode() {
                return couponCode;
            }

            public String getCouponDescription() {
                return couponDescription;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public String getCouponType() {
                return couponType;
            }

            public double getDiscountRate() {
                return discountRate;
            }

            public double getMaxCouponAmount() {
                return maxCouponAmount;
            }

            public double getMiniOrderAmount() {
                return miniOrderAmount;
            }

            public double getOriginCouponAmount() {
                return originCouponAmount;
            }

            public String getUseEndTime() {
                return useEndTime;
            }

            public String getUseStartTime() {
                return useStartTime;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public void setCouponDescription(String couponDescription) {
                this.couponDescription = couponDescription;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public void setDiscountRate(double discountRate) {
                this.discountRate = discountRate;
            }

            public void setMaxCouponAmount(double maxCouponAmount) {
                this.maxCouponAmount = maxCouponAmount;
            }

            public void setMiniOrderAmount(double miniOrderAmount) {
                this.miniOrderAmount = miniOrderAmount;
            }

            public void setOriginCouponAmount(double originCouponAmount) {
                this.originCouponAmount = originCouponAmount;
            }

            public void setUseEndTime(String useEndTime) {
                this.useEndTime = useEndTime;
            }

            public void setUseStartTime(String useStartTime) {
                this.useStartTime = useStartTime;
            }

            @Override
            public int describeContents() {
                // Zero, as no special objects are flattened.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay the mirror of the Parcel constructor. flags is not consulted, so every
                // write produces the same layout, and a null string round-trips as null.
                dest.writeString(couponCode);
                dest.writeString(couponDescription);
                dest.writeString(couponName);
                dest.writeString(couponStatus);
                dest.writeString(couponType);
                dest.writeDouble(maxCouponAmount);
                dest.writeDouble(miniOrderAmount);
                dest.writeString(useEndTime);
                dest.writeString(useStartTime);
                dest.writeDouble(discountRate);
                dest.writeDouble(originCouponAmount);
            }

            /**
             * Rebuilds one coupon per call through the protected constructor; newArray returns a
             * null-filled array of the given size.
             */
            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel in) {
                    return new ItemsBean(in);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };
        }
    }
}
