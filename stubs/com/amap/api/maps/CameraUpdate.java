// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class CameraUpdate. Stand-in written from the
// app's calls: a change of camera, applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera after this change, for a view of the given size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
