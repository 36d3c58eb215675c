/*
 * Opens the contact popup on the network-point detail page, using the order, query and complaint
 * numbers from that page's loaded detail.
 */
package com.prisalin.app;

import android.view.View;

import com.prisalin.app.io.location.NetworkDetailRes;

/**
 * 网点详情的电话按钮：弹出下单、查单、投诉电话
 */
class CallClickListener implements View.OnClickListener {

    private final NetWorkDetailActivity activity;

    CallClickListener(NetWorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkDetailRes.NetworkDetailResponseBean detail = activity.networkDetail;
        // A tap does nothing while networkDetail is still null.
        if (detail != null) {
            activity.showContactPopup(detail.getOrderPhone(), detail.getQueryPhone(), detail.getComplainPhone());
        }
    }
}
