/*
 * Response listing service points near a position: the body's datas list holds one
 * NetworkPointBean per point, each with its branchId, name, address and coordinates.
 */
package com.prisalin.app.io.location;

import com.prisalin.app.common.net.ResponseBean;
import java.util.List;

/**
 * 附近网点返回bean
 */
public class GPSListRes extends ResponseBean<GPSListRes.GPSListResponseBean> {
    public static class GPSListResponseBean {
        /**
         * There is no result or remark wrapper here, so the list itself is the only signal; check
         * it for null or emptiness before iterating.
         */
        private List<NetworkPointBean> datas;

        public List<NetworkPointBean> getDatas() {
            return datas;
        }
    }

    public static class NetworkPointBean {
        private String branchId;
        private String name;
        private String address;
        /**
         * Coordinates stay Strings as received and need parsing before any numeric use.
         */
        private String lat;
        private String lon;

        public NetworkPointBean() {
        }

        public String getBranchId() {
            return branchId;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
