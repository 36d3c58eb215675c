// Stand-in for AMap location SDK (com.amap.api:location) class AMapLocationClientOption.
// Stand-in written from the app's calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    /**
     * This stub has only this one mode; the real enum has more.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
