// Stand-in for Baidu Map SDK (com.baidu.mapapi, not served by the registry) class map.MapStatusUpdateFactory.
// Stand-in written from the app's calls.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
