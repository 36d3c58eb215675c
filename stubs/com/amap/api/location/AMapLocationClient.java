// Stand-in for AMap location SDK (com.amap.api:location) class AMapLocationClient; the real jar
// needs Android-only native libraries. This stand-in has no device to ask: each startLocation
// answers, on the main thread, "no location" (error 13), unless a test has set a fix with
// setTestLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }

    /** Test hook: the fix every client reports from then on; null goes back to "no location". */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location;
    }

    /**
     * The option is stored but never read, so once-only and mode settings change nothing, and each
     * startLocation gives exactly one report; the real client in continuous mode keeps reporting
     * at intervals.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = testLocation;
            if (location == null) {
                location = new AMapLocation("lbs");
                location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                location.setErrorInfo("定位失败，无可用定位信息");
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };
}
