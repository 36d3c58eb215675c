/*
 * Binds nearby network points into numbered rows, with the name on the first line and the address
 * on the second.
 */
package com.prisalin.app;

import android.content.Context;
import android.view.View;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.io.location.GPSListRes;

import java.util.List;

/**
 * 附近网点列表：序号、网点名称和地址
 */
class NetworkPointAdapter extends AddressBeanAdapter<GPSListRes.NetworkPointBean> {

    NetworkPointAdapter(LocationActivity activity, Context context, List<GPSListRes.NetworkPointBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(GPSListRes.NetworkPointBean item, int position, View view) {
        // Numbering starts at 1: position 0 shows "1. " and the name, then the address below.
        rowText(view).setText((position + 1) + ". " + item.getName() + "\n" + item.getAddress());
    }
}
