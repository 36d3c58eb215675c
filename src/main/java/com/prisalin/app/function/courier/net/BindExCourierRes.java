/*
 * Response holder for the courier query: a numeric code, a message and a nested DataBean with the
 * courier's details. DataBean is Parcelable, so it can arrive as the "courierInfo" intent extra,
 * and the bind-check response also carries it in its body. Its result flag is what the activity
 * uses to decide whether a binding exists. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, and each boolean travels as a single byte.
 */
package com.prisalin.app.function.courier.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 * 快递小哥接收返回数据实体类
 *
 * </pre>
 */
public class BindExCourierRes {

    private int code;
    /**
     * May be null; the activity treats a null data the same as "not bound" and opens the not-bound
     * screen.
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Parcelable {

        private String address;
        private String branchCode;
        private String extendBm;
        private String gotRange;
        /**
         * When false, the activity does not show this courier and switches to the not-bound screen
         * instead.
         */
        private boolean result;
        private String ywyGyMobile;
        private String ywyBm;
        private String ywyMobile;
        private String ywyName;
        // 是否更改绑定
        private boolean changeBind = false;

        public String getAddress() {
            return address;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getExtendBm() {
            return extendBm;
        }

        public String getGotRange() {
            return gotRange;
        }

        public String getYwyBm() {
            return ywyBm;
        }

        public String getYwyGyMobile() {
            return ywyGyMobile;
        }

        public String getYwyMobile() {
            return ywyMobile;
        }

        public String getYwyName() {
            return ywyName;
        }

        public boolean isChangeBind() {
            return changeBind;
        }

        public boolean isResult() {
            return result;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public void setChangeBind(boolean changeBind) {
            this.changeBind = changeBind;
        }

        public void setExtendBm(String extendBm) {
            this.extendBm = extendBm;
        }

        public void setGotRange(String gotRange) {
            this.gotRange = gotRange;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setYwyBm(String ywyBm) {
            this.ywyBm = ywyBm;
        }

        public void setYwyGyMobile(String ywyGyMobile) {
            this.ywyGyMobile = ywyGyMobile;
        }

        public void setYwyMobile(String ywyMobile) {
            this.ywyMobile = ywyMobile;
        }

        public void setYwyName(String ywyName) {
            this.ywyName = ywyName;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order is a contract with the Parcel constructor below. A field added or
            // moved in only one of the two shifts every later read into the wrong field.
            dest.writeString(this.branchCode);
            // A boolean is written as one byte, 1 for true and 0 for false; the constructor reads
            // it back as "not 0".
            dest.writeByte(this.result ? (byte) 1 : (byte) 0);
            dest.writeString(this.gotRange);
            dest.writeString(this.extendBm);
            dest.writeString(this.address);
            dest.writeString(this.ywyName);
            dest.writeString(this.ywyGyMobile);
            dest.writeString(this.ywyBm);
            dest.writeString(this.ywyMobile);
            // changeBind goes last, so the constructor's final readByte restores it.
            dest.writeByte((byte) (changeBind ? 1 : 0));
        }

        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. A string that was null when
         * written comes back as null.
         */
        protected DataBean(Parcel in) {
            this.branchCode = in.readString();
            this.result = in.readByte() != 0;
            this.gotRange = in.readString();
            this.extendBm = in.readString();
            this.address = in.readString();
            this.ywyName = in.readString();
            this.ywyGyMobile = in.readString();
            this.ywyBm = in.readString();
            this.ywyMobile = in.readString();
            this.changeBind = in.readByte() != 0;
        }

        /**
         * Android looks up this static field by name when it rebuilds a DataBean from a Parcel,
         * for example in getParcelableExtra("courierInfo"). newArray supports typed array reads.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
