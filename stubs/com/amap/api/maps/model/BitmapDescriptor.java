// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class BitmapDescriptor; the real jar carries
// Android-only native map libraries. Stand-in written from the app's calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker image: a bitmap, or a drawable resource id (nothing is drawn, so none is decoded). */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }
}
