// Stand-in for Baidu Map SDK (com.baidu.mapapi, not served by the registry) class map.BaiduMap.
// Stand-in written from the app's calls: it keeps the overlays and map status the app sets and
// draws nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();
    private boolean heatMapEnabled;

    BaiduMap() {
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
        heatMapEnabled = enabled;
    }
}
