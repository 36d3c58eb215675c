/*
 * Shared list, add and clear for history tables keyed by a string primary key. Subclasses supply
 * the table class and how to read the key from a record. Database errors are printed and
 * swallowed, so callers never see an exception.
 */
package com.prisalin.app.base.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.prisalin.app.base.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录表的共用操作：按加入先后排列，同一主键再次加入时移到最后
 */
public abstract class BaseHistoryDao<T> {

    protected Dao<T, String> dao;

    @SuppressWarnings("unchecked")
    protected BaseHistoryDao(Context context, Class<T> type) {
        try {
            // Gets the ORMLite DAO for the entity's table from the shared helper.
            dao = DatabaseHelper.getHelper(context).getDao(type);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** the record's primary key */
    protected abstract String keyOf(T entity);

    public List<T> listHistory() {
        try {
            // On a database error the caller gets an empty list, not an exception.
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void addHistory(T entity) {
        try {
            // Deleting by key first lets an entry that is added again replace the old row instead
            // of clashing on the primary key.
            dao.deleteById(keyOf(entity));
            dao.create(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAllHistory() {
        try {
            // A delete with no conditions removes every row in the table.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
