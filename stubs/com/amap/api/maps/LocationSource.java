// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) interface LocationSource. Stand-in written
// from the app's calls.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
