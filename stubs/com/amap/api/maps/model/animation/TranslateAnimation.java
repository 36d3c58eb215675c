// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class animation.TranslateAnimation; the real
// jar carries Android-only native map libraries. Stand-in written from the app's calls.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }
}
