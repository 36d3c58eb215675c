/*
 * Shows the search and cancel buttons while the layout is shorter than before, taken as the
 * keyboard being open.
 */
package com.prisalin.app;

import android.view.View;

import com.prisalin.app.view.CustomRelativeLayout;

/**
 * 软键盘弹出（高度变小）时显示"搜索""取消"按钮，收起时隐藏
 */
class SizeChangedListener implements CustomRelativeLayout.OnSizeChangedListener {

    private final LocationSearchActivity activity;

    SizeChangedListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChange(int w, int h, int oldw, int oldh) {
        // For example, h 1000 after oldh 1800 shows both buttons, and 1800 after 1000 hides them.
        // An equal height also hides them.
        int visibility = h < oldh ? View.VISIBLE : View.GONE;
        activity.confirmButton.setVisibility(visibility);
        activity.cancelButton.setVisibility(visibility);
    }
}
