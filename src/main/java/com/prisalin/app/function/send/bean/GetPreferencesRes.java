/*
 * Holds the list of saved preferences, where each entry has an area, a street address, an id, and
 * work, rest and contact settings. DataBean is Parcelable, so an entry can travel in an Intent or
 * Bundle and be rebuilt on another screen. The parcel constructor and writeToParcel move the eight
 * strings in the same fixed order. Setters exist only for the area and address, so a screen can
 * change those while the id and the settings stay as received.
 */
package com.prisalin.app.function.send.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetPreferencesRes extends BaseVerifyRes<GetPreferencesRes.BodyBean> {
    public static class BodyBean {
        private int code;
        /**
         * This is null when the reply has no data key, while an empty array gives an empty list.
         */
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Parcelable {
            private String province;
            private String city;
            private String county;
            private String address;
            private String preferId;
            private String restSet;
            private String workSet;
            private String needContact;

            /**
             * This no-argument constructor sits beside the parcel constructor, so the bean can
             * still be created empty.
             */
            public DataBean() {
            }

            /**
             * Reads the strings in exactly the order writeToParcel writes them. Swapping or adding
             * a field on only one side would shift every later value into the wrong field.
             */
            protected DataBean(Parcel in) {
                province = in.readString();
                city = in.readString();
                county = in.readString();
                address = in.readString();
                preferId = in.readString();
                restSet = in.readString();
                workSet = in.readString();
                needContact = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(province);
                dest.writeString(city);
                dest.writeString(county);
                dest.writeString(address);
                dest.writeString(preferId);
                dest.writeString(restSet);
                dest.writeString(workSet);
                dest.writeString(needContact);
            }

            @Override
            public int describeContents() {
                // Returns 0 because the bean holds only strings and no file descriptors.
                return 0;
            }

            /**
             * Android looks up this static CREATOR field by name to rebuild entries from a parcel,
             * and it uses newArray to build arrays of them.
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

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPreferId() {
                return preferId;
            }

            public String getRestSet() {
                return restSet;
            }

            public String getWorkSet() {
                return workSet;
            }

            public String getNeedContact() {
                return needContact;
            }
        }
    }
}
