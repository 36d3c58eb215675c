/*
 * Process-wide ORMLite helper for the SQLite database at schema version 2, with four entity
 * tables. getHelper hands out one shared instance and getDao caches DAOs per entity. onCreate
 * builds the tables and onUpgrade rebuilds them from scratch. close drops the cache and releases
 * the singleton, so the next getHelper starts over.
 */
package com.prisalin.app.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.prisalin.app.base.db.entity.CancelRecord;
import com.prisalin.app.base.db.entity.HistoryEntity;
import com.prisalin.app.base.db.entity.SearchHistory;
import com.prisalin.app.base.db.entity.SearchHistoryItem;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String tag = DatabaseHelper.class.getSimpleName();
    /**
     * Keyed by simple class name, so two entity classes with the same simple name in different
     * packages would share one entry.
     */
    private Map<String, Dao> daoCache = new HashMap<String, Dao>();
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "ydexpress.db", null, 2);
    }

    public static synchronized DatabaseHelper getHelper(Context context)
    {
        // Only the first call's context builds the helper; contexts passed later are ignored while
        // that instance lives.
        if (instance == null)
        {
            synchronized (DatabaseHelper.class)
            {
                if (instance == null)
                    instance = new DatabaseHelper(context);
            }
        }

        return instance;
    }

    /**
     * 获得dao，按类名缓存
     * @param clazz
     * @return Dao
     * @throws java.sql.SQLException
     */
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();

        // The first request for a class asks ORMLite for the DAO and stores it; later requests
        // return the stored one.
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        } else {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, HistoryEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, SearchHistoryItem.class);
            TableUtils.createTableIfNotExists(connectionSource, SearchHistory.class);
            TableUtils.createTableIfNotExists(connectionSource, CancelRecord.class);
        } catch (SQLException e) {
            // A failure is printed and not rethrown, and any tables after the failing one in this
            // list are not created.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {

        try {
            // Any version change drops all four tables, ignoring errors for missing ones, and
            // recreates them, so all stored rows are lost; oldVersion and newVersion are not
            // consulted.
            TableUtils.dropTable(connectionSource, HistoryEntity.class, true);
            TableUtils.dropTable(connectionSource, SearchHistoryItem.class, true);
            TableUtils.dropTable(connectionSource, SearchHistory.class, true);
            TableUtils.dropTable(connectionSource, CancelRecord.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        super.close();
        // After close, getDao on this instance throws NullPointerException; the singleton
        // instance is reset so the next getHelper creates a new one.
        daoCache = null;
        synchronized (DatabaseHelper.class) {
            // The identity check stops a close on an older, already replaced helper from clearing
            // the current singleton.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
