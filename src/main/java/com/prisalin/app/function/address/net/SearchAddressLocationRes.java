/*
 * Holds a location search reply: the body's DataBean carries one ResultBean, not a list, whose
 * LocationBean gives lat and lng.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class SearchAddressLocationRes extends BaseVerifyRes<SearchAddressLocationRes.BodyBean> {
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
             * A single object; a missing result key leaves it null, so a chain of
             * getResult().getLocation() must be guarded at each step.
             */
            private ResultBean result;

            public ResultBean getResult() {
                return result;
            }

            public static class ResultBean {
                private LocationBean location;

                public LocationBean getLocation() {
                    return location;
                }

                public static class LocationBean {
                    /**
                     * Unlike the LocationBean in SearchAddressDetailRes, this one is not
                     * Parcelable, so it cannot be put in an Intent as it is.
                     */
                    private double lat;
                    private double lng;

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
