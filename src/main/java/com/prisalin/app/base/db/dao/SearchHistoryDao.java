/*
 * History of keywords used in branch searches, keyed by the keyword itself.
 */
package com.prisalin.app.base.db.dao;

import android.content.Context;

import com.prisalin.app.base.db.entity.SearchHistoryItem;

/**
 * 网点搜索用过的关键字，按加入先后排列（再次加入时移到最后）
 */
public class SearchHistoryDao extends BaseHistoryDao<SearchHistoryItem> {

    public SearchHistoryDao(Context context) {
        super(context, SearchHistoryItem.class);
    }

    @Override
    protected String keyOf(SearchHistoryItem entity) {
        return entity.getKeyword();
    }
}
