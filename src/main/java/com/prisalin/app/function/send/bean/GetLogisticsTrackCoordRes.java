package com.prisalin.app.function.send.bean;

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
            private String currentLatitude;
            private String currentLongitude;
            private String action;
            private boolean complete;
            private String trackCoords;

            public String getCurrentLatitude() {
                return currentLatitude;
            }

            public String getCurrentLongitude() {
                return currentLongitude;
            }

            public String getAction() {
                return action;
            }

            public boolean isComplete() {
                return complete;
            }

            public String getTrackCoords() {
                return trackCoords;
            }

            public static class ListBean {
                private String latitude;
                private String longitude;

                public String getLatitude() {
                    return latitude;
                }

                public String getLongitude() {
                    return longitude;
                }
            }
        }
    }
}
