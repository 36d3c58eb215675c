// Stand-in for Baidu Map SDK (com.baidu.mapapi, not served by the registry) class map.MapStatusUpdate.
// Stand-in written from the app's calls.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
