/*
 * Creates the activity's location client if none exists yet. It then posts message 0 to the
 * activity's handler, which finishes the locating flow.
 */
package com.prisalin.app;

import com.baidu.location.LocationClient;

/**
 * 开始定位；没有定位结果时沿用默认位置，随后通知 LocationHandler
 */
class LocationLoadRunnable implements Runnable {

    private final LocationActivity activity;

    LocationLoadRunnable(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.locationClient == null) {
            activity.locationClient = new LocationClient();
        }
        // If the handler is not set, no message is sent and nothing closes the locating flow.
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(0);
        }
    }
}
