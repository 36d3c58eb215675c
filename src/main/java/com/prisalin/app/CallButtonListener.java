/*
 * Opens the phone-choice dialog on the map page, using the order, query and complaint numbers from
 * the network-point detail that is currently loaded.
 */
package com.prisalin.app;

import android.view.View;

import com.prisalin.app.io.location.NetworkDetailRes;

/**
 * 网点详情的电话按钮：弹出下单、查单、投诉电话
 */
class CallButtonListener implements View.OnClickListener {

    private final LocationActivity activity;

    CallButtonListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkDetailRes.NetworkDetailResponseBean detail = activity.networkDetail;
        // A tap does nothing until a detail has been stored in networkDetail.
        if (detail != null) {
            activity.showPhoneDialog(detail.getOrderPhone(), detail.getQueryPhone(), detail.getComplainPhone());
        }
    }
}
