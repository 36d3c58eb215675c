// Stand-in for Baidu Map SDK (com.baidu.mapapi, not served by the registry) class model.LatLng.
// Stand-in written from the app's calls.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
