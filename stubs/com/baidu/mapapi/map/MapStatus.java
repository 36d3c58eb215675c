// Stand-in for Baidu Map SDK (com.baidu.mapapi, not served by the registry) class map.MapStatus.
// Stand-in written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    MapStatus() {
    }

    public static final class Builder {
        /**
         * Target and zoom are dropped, unlike the real builder, whose status carries both.
         */
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
