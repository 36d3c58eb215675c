package com.prisalin.app.base.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.prisalin.app.base.db.DatabaseHelper;
import com.prisalin.app.base.db.entity.SearchHistoryItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 网点搜索用过的关键字，按加入先后排列（再次加入时移到最后）
 */
public class SearchHistoryDao {

    private Dao<SearchHistoryItem, String> dao;

    @SuppressWarnings("unchecked")
    public SearchHistoryDao(Context context) {
        try {
            dao = DatabaseHelper.getHelper(context).getDao(SearchHistoryItem.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<SearchHistoryItem> listHistory() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void addHistory(SearchHistoryItem entity) {
        try {
            dao.deleteById(entity.getKeyword());
            dao.create(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void deleteAllHistory() {
        try {
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
