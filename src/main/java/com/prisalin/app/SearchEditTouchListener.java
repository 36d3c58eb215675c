/*
 * Touching the search box while results are shown hides the result and empty views and reloads the
 * saved keywords into view.
 */
package com.prisalin.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点搜索框时收起上次的搜索结果，重新显示搜索记录
 */
class SearchEditTouchListener implements View.OnTouchListener {

    private final LocationSearchActivity activity;

    SearchEditTouchListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The visibility check makes later touches do nothing until a new search shows results
        // again.
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.resultListView.getVisibility() == View.VISIBLE) {
            activity.resultListView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
            activity.refreshHistory();
        }
        // Returning false leaves the touch unconsumed, so the box still takes focus as usual.
        return false;
    }
}
