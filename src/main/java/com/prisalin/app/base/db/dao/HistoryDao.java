/*
 * History of waybill numbers used in complaint queries, keyed by waybill number.
 */
package com.prisalin.app.base.db.dao;

import android.content.Context;

import com.prisalin.app.base.db.entity.SearchHistory;

/**
 * 投诉查询用过的运单号，按加入先后排列（再次加入时移到最后）
 */
public class HistoryDao extends BaseHistoryDao<SearchHistory> {

    public HistoryDao(Context context) {
        super(context, SearchHistory.class);
    }

    @Override
    protected String keyOf(SearchHistory entity) {
        return entity.getMailNo();
    }
}
