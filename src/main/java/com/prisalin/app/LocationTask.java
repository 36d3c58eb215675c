/*
 * Makes sure the activity has a location client. Then, on the UI thread, it hides the progress
 * dialog and shows the location-failed toast.
 */
package com.prisalin.app;

import com.baidu.location.LocationClient;

/**
 * 后台定位当前地址；没有定位结果时提示定位失败
 */
class LocationTask implements Runnable {

    private final AddSenderRecrActivity activity;

    LocationTask(AddSenderRecrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.locationClient == null) {
            activity.locationClient = new LocationClient();
        }
        // The dialog and the toast touch views, so they are posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideDialog();
                activity.showToast("定位失败，请手动选择地址", 0);
            }
        });
    }
}
