/*
 * Binds saved search keywords, one per row, into a list layout through the shared row-text helper.
 */
package com.prisalin.app;

import android.content.Context;
import android.view.View;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.base.db.entity.SearchHistoryItem;

import java.util.List;

/**
 * 网点搜索记录列表
 */
class SearchHistoryAdapter extends AddressBeanAdapter<SearchHistoryItem> {

    SearchHistoryAdapter(LocationSearchActivity activity, Context context, List<SearchHistoryItem> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(SearchHistoryItem item, int position, View view) {
        // The keyword fills the row's text view, which rowText finds or adds.
        rowText(view).setText(item.getKeyword());
    }
}
