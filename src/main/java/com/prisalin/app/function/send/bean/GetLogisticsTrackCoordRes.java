/*
 * Holds a logistics track reply: the current position, an action string, a completion flag and the
 * list of past track points. The body wraps one DataBean, and that wraps the ListBean points, so a
 * reader goes from body to data to trackCoords.
 */
package com.prisalin.app.function.send.bean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetLogisticsTrackCoordRes extends BaseVerifyRes<GetLogisticsTrackCoordRes.BodyBean> {
    public static class BodyBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * The coordinates are doubles. A missing key leaves 0.0, which a reader cannot tell
             * apart from a real zero.
             */
            private double currentLatitude;
            private double currentLongitude;
            private String action;
            private boolean complete;
            /**
             * This is null when the key is absent, so check it before iterating.
             */
            private List<ListBean> trackCoords;

            public double getCurrentLatitude() {
                return currentLatitude;
            }

            public double getCurrentLongitude() {
                return currentLongitude;
            }

            public String getAction() {
                return action;
            }

            public boolean isComplete() {
                return complete;
            }

            public List<ListBean> getTrackCoords() {
                return trackCoords;
            }

            public static class ListBean {
                private double latitude;
                private double longitude;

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
