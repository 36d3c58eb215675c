// Stand-in for Baidu Map SDK (com.baidu.mapapi, not served by the registry) class map.BitmapDescriptor.
// Stand-in written from the app's calls: a bitmap, or a drawable resource id (nothing is drawn,
// so a resource is never decoded).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
