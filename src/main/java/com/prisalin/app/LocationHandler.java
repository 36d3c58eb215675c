/*
 * Handles the end of locating on the map page. It hides the progress dialog, restores the location
 * button, sets the map state to refreshed and runs the state handling.
 */
package com.prisalin.app;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 定位结束：恢复定位按钮，地图状态置为已刷新并查询附近网点
 */
class LocationHandler extends Handler {

    /**
     * A weak reference, so a late message does not keep a closed page alive.
     */
    private final WeakReference<LocationActivity> activity;

    LocationHandler(LocationActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        LocationActivity location = activity.get();
        if (location == null || location.isFinishing()) {
            return;
        }
        location.hideDialog();
        location.locationButton.setImageResource(R.drawable.location);
        location.locationButton.setClickable(true);
        // The state is set first so that handleMapState sees the refreshed state.
        location.mapState = LocationActivity.MAP_STATE_REFRESHED;
        location.handleMapState();
    }
}
