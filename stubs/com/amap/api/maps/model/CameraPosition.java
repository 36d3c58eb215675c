// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class CameraPosition; the real jar carries
// Android-only native map libraries. Stand-in written from the app's calls.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
