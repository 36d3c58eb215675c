// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class LatLng; the real jar carries
// Android-only native map libraries. Stand-in written from the app's calls.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Unlike the real LatLng, the latitude is not clamped and the longitude is not wrapped.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
