/*
 * Handles the follow-parcel button while no one is logged in by starting the login screen for a
 * result.
 */
package com.prisalin.app;

import android.content.Intent;
import android.view.View;

/**
 * 未登录时点"关注快件"：先登录（请求码 2，登录成功后重新查询关注状态）
 */
class AttentionClickListener implements View.OnClickListener {

    private final OrderDetailFocusActivity activity;

    AttentionClickListener(OrderDetailFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("to", "");
        // The result comes back to the detail activity's onActivityResult with request code 2, so
        // that number has to match what the activity checks.
        activity.startActivityForResult(intent, 2);
    }
}
