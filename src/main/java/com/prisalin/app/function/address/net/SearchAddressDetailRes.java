/*
 * Holds a place-detail search reply and makes its result records passable between Android
 * components. Gson fills BodyBean and DataBean from JSON. Each ResultBean writes itself to a
 * Parcel, nesting its LocationBean, and the CREATOR fields rebuild both on the receiving side. The
 * Parcel constructors must read fields in exactly the order writeToParcel writes them. Only
 * ResultBean and LocationBean are Parcelable; the outer beans are not.
 */
package com.prisalin.app.function.address.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class SearchAddressDetailRes extends BaseVerifyRes<SearchAddressDetailRes.BodyBean> {
    public static class BodyBean {
        private DataBean data;
        private String message;

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public static class DataBean {
            /**
             * Two lists, filled from the keys results and result; each stays null when its key is
             * absent, so callers must check both.
             */
            private List<ResultBean> results;
            private List<ResultBean> result;

            public List<ResultBean> getResults() {
                return results;
            }

            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * One place record; province, city, district and area are separate strings, and a
             * missing key leaves null, which writeString and readString carry through unchanged.
             */
            public static class ResultBean implements Parcelable {
                private LocationBean location;
                private String province;
                private String name;
                private String address;
                private String district;
                private String city;
                private String area;

                /**
                 * The no-argument constructor sits beside the Parcel one, so Gson can still create
                 * instances through it while filling them from JSON.
                 */
                public ResultBean() {
                }

                /**
                 * Reads in the same order writeToParcel writes: location, then province, name,
                 * address, district, city and area. Reordering either side shifts every string
                 * into the wrong field.
                 */
                protected ResultBean(Parcel in) {
                    // LocationBean's class loader lets the Parcel find its CREATOR; a null
                    // location written by writeParcelable reads back as null.
                    location = in.readParcelable(LocationBean.class.getClassLoader());
                    province = in.readString();
                    name = in.readString();
                    address = in.readString();
                    district = in.readString();
                    city = in.readString();
                    area = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // flags are passed through, so the nested LocationBean is written under the
                    // same write context as this record.
                    dest.writeParcelable(location, flags);
                    dest.writeString(province);
                    dest.writeString(name);
                    dest.writeString(address);
                    dest.writeString(district);
                    dest.writeString(city);
                    dest.writeString(area);
                }

                @Override
                public int describeContents() {
                    // 0 because neither this record nor its location writes file descriptors.
                    return 0;
                }

                /**
                 * Must stay public, static and named CREATOR, because Android's Parcel finds it by
                 * reflection to rebuild a ResultBean; renaming it breaks unparcelling.
                 */
                public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                    @Override
                    public ResultBean createFromParcel(Parcel in) {
                        return new ResultBean(in);
                    }

                    @Override
                    public ResultBean[] newArray(int size) {
                        // Gives Parcel a typed array of the requested size; its elements start
                        // null.
                        return new ResultBean[size];
                    }
                };

                public LocationBean getLocation() {
                    return location;
                }

                public String getProvince() {
                    return province;
                }

                public String getName() {
                    return name;
                }

                public String getAddress() {
                    return address;
                }

                public String getDistrict() {
                    return district;
                }

                public String getCity() {
                    return city;
                }

                public String getArea() {
                    return area;
                }

                public static class LocationBean implements Parcelable {
                    /**
                     * Coordinates as doubles; when the reply lacks them they stay 0.0, which
                     * cannot be told apart from a real zero.
                     */
                    private double lat;
                    private double lng;

                    public LocationBean() {
                    }

                    /**
                     * Read back in write order, lat then lng; swapping either side exchanges the
                     * two coordinates.
                     */
                    protected LocationBean(Parcel in) {
                        lat = in.readDouble();
                        lng = in.readDouble();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeDouble(lat);
                        dest.writeDouble(lng);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Same contract as ResultBean.CREATOR: Parcel looks it up by this exact name
                     * through the class loader that readParcelable is given.
                     */
                    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
                        @Override
                        public LocationBean createFromParcel(Parcel in) {
                            return new LocationBean(in);
                        }

                        @Override
                        public LocationBean[] newArray(int size) {
                            return new LocationBean[size];
                        }
                    };

                    public double getLat() {
                        return lat;
                    }

                    public double getLng() {
                        return lng;
                    }
                }
            }
        }
    }
}
