/*
 * Country list reply: DataBean wraps a list of ListBean, each holding one country name. Both are
 * Parcelable, so the list can be passed on in an Intent and rebuilt field for field.
 */
package com.prisalin.app.function.queryban.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ContrabandCountryRes extends BaseVerifyRes<ContrabandCountryRes.BodyBean> {
    public static class BodyBean {
        private int code;
        private String message;
        /**
         * Null when the body has no data key.
         */
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Parcelable so the parsed list can go to another screen without a new request.
         */
        public static class DataBean implements Parcelable {
            private List<ListBean> list;

            /**
             * Used when the JSON is parsed; the list stays null until the key is read.
             */
            public DataBean() {
            }

            protected DataBean(Parcel in) {
                // Pairs with writeTypedList, and each element is rebuilt through ListBean.CREATOR.
                // A null list is written as -1 and read back as null, so null survives the round
                // trip.
                list = in.createTypedArrayList(ListBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeTypedList(list);
            }

            @Override
            public int describeContents() {
                // 0 because neither bean holds file descriptors.
                return 0;
            }

            /**
             * Android finds this field by the name CREATOR when rebuilding a DataBean.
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

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One country; its Parcel form is the single name string.
             */
            public static class ListBean implements Parcelable {
                private String countryName;

                public ListBean() {
                }

                /**
                 * Reads the one string that writeToParcel writes.
                 */
                protected ListBean(Parcel in) {
                    countryName = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(countryName);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by DataBean's createTypedArrayList to rebuild each element.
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

                public String getCountryName() {
                    return countryName;
                }
            }
        }
    }
}
