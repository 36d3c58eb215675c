/*
 * When a nearby network point is tapped, records it as the selection, requests its detail and
 * switches back to the map.
 */
package com.prisalin.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点附近网点：查询该网点详情并切回地图
 */
class NetworkItemClickListener implements AdapterView.OnItemClickListener {

    private final LocationActivity activity;

    NetworkItemClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes networkPoints directly, so the list must show networkPoints in the
        // same order.
        activity.selectedPoint = activity.networkPoints.get(position);
        activity.requestNetworkDetail(activity.selectedPoint.getBranchId());
        activity.changeView(null);
    }
}
