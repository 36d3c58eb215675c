/*
 * Describes the nearby service point reply. Response wraps a Data object whose list gives each
 * point's name, address, phone, distance and numeric coordinates. With no result flag or remark, a
 * failure shows only as a null data or list. Check each level for null before reading the next.
 */
package com.prisalin.app.function.nearby.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetNearDotRes extends ResponseBean<GetNearDotRes.Response> {
    public static class Response {
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            private List<Dot> list;

            public List<Dot> getList() {
                return list;
            }

            public static class Dot {
                private String branchName;
                private String address;
                private String phone;
                /**
                 * Computed by the server, whereas NearInfo computes its distance on the device; a
                 * missing key reads as 0.0.
                 */
                private double distance;
                private double latitude;
                private double longitude;

                public String getBranchName() {
                    return branchName;
                }

                public String getAddress() {
                    return address;
                }

                public String getPhone() {
                    return phone;
                }

                public double getDistance() {
                    return distance;
                }

                public double getLatitude() {
                    return latitude;
                }

                public double getLongitude() {
                    return longitude;
                }
            }
        }
    }
}
