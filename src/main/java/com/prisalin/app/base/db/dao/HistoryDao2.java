package com.prisalin.app.base.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.prisalin.app.base.db.DatabaseHelper;
import com.prisalin.app.base.db.entity.HistoryEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 运单查询记录，按加入先后排列（同一运单号再次加入时移到最后）
 */
public class HistoryDao2 {

    private Dao<HistoryEntity, String> dao;

    @SuppressWarnings("unchecked")
    public HistoryDao2(Context context) {
        try {
            dao = DatabaseHelper.getHelper(context).getDao(HistoryEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<HistoryEntity> listHistory() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void addHistory(HistoryEntity entity) {
        try {
            dao.deleteById(entity.geteNumber());
            dao.create(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteHistory(String eNumber) {
        try {
            dao.deleteById(eNumber);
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
