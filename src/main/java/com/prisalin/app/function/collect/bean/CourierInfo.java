/*
 * Carries a courier's name, phone and code as a Parcelable, so the object can travel in an Intent
 * or Bundle. writeToParcel writes the three strings in the same order the Parcel constructor reads
 * them back. That order must stay in step whenever a field is added or moved.
 */
package com.prisalin.app.function.collect.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourierInfo implements Parcelable {

    public String name;
    public String phone;
    public String code;

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.code);
    }

    public CourierInfo() {
    }

    protected CourierInfo(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<CourierInfo> CREATOR = new Parcelable.Creator<CourierInfo>() {
        @Override
        public CourierInfo createFromParcel(Parcel source) {
            return new CourierInfo(source);
        }

        @Override
        public CourierInfo[] newArray(int size) {
            return new CourierInfo[size];
        }
    };
}
