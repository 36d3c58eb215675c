package com.prisalin.app.base.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.prisalin.app.base.db.DatabaseHelper;
import com.prisalin.app.base.db.entity.SearchHistory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 投诉查询用过的运单号，按加入先后排列（再次加入时移到最后）
 */
public class HistoryDao {

    private Dao<SearchHistory, String> dao;

    @SuppressWarnings("unchecked")
    public HistoryDao(Context context) {
        try {
            dao = DatabaseHelper.getHelper(context).getDao(SearchHistory.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<SearchHistory> listHistory() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void addHistory(SearchHistory entity) {
        try {
            dao.deleteById(entity.getMailNo());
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
