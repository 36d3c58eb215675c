// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class Polyline; the real jar carries
// Android-only native map libraries. Stand-in written from the app's calls.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;

    /** Made by the stand-in AMap.addPolyline; owner is the map's line list. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }
}
