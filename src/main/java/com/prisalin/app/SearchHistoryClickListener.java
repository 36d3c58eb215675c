/*
 * Tapping a saved keyword runs the search again with that keyword.
 */
package com.prisalin.app;

import android.view.View;
import android.widget.AdapterView;

import com.prisalin.app.base.db.entity.SearchHistoryItem;

/**
 * 点搜索记录：按该关键字重新搜索
 */
class SearchHistoryClickListener implements AdapterView.OnItemClickListener {

    private final LocationSearchActivity activity;

    SearchHistoryClickListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the list's adapter to hold SearchHistoryItem rows, as
        // SearchHistoryAdapter does.
        activity.doSearch(((SearchHistoryItem) parent.getItemAtPosition(position)).getKeyword());
    }
}
