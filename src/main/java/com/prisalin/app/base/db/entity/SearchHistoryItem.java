/*
 * A branch search history row whose keyword is also its primary key, so each keyword is stored
 * once.
 */
package com.prisalin.app.base.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 网点搜索用过的关键字
 */
@DatabaseTable(tableName = "search_history_item")
public class SearchHistoryItem {

    @DatabaseField(id = true)
    private String keyword;

    SearchHistoryItem() {
    }

    public SearchHistoryItem(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
