// Stand-in for AMap location SDK (com.amap.api:location) interface AMapLocationListener.
// Stand-in written from the app's calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
