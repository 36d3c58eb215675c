// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class animation.Animation; the real jar
// carries Android-only native map libraries. Stand-in written from the app's calls.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    long duration;
    Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
