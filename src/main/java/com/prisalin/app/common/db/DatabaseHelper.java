/*
 * Opens the app's main SQLite database as a lazily created process-wide singleton. It creates the
 * QueryHistoryModel and AreaModel tables and caches one ORMLite Dao per entity class. BaseDao
 * reaches the database only through getHelper(), getDao and getConnectionSource. An upgrade reruns
 * table creation, so it can add a newly listed table but leaves the columns of existing tables as
 * they are.
 */
package com.prisalin.app.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.db.model.AreaModel;
import com.prisalin.app.function.query.db.model.QueryHistoryModel;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库帮助类 <br/>
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();


    //数据库名称
    private static final String DATABASE_NAME = "yd_member.db";
    //数据库版本号
    private static final int DATABASE_VERSION = 1;

    // 按实体类名缓存的 Dao
    private Map<String, Dao> daoMap = new HashMap<String, Dao>();

    /**
     * Private, so getHelper is the only way to build one. The null argument selects SQLite's
     * default cursor factory.
     */
    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Shared by every BaseDao subclass, so all of them use one connection source.
     */
    private static DatabaseHelper instance;

    /**
     * 单例获取该Helper
     *
     * @return OrmliteHelper
     */
    public static synchronized DatabaseHelper getHelper() {
        // The method is static synchronized, which already holds the DatabaseHelper.class lock.
        // The nested block takes that same lock again.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    // Built from the context returned by UIUtils.getContext(). It must be
                    // available before the first DAO call.
                    instance = new DatabaseHelper(UIUtils.getContext());
                }
            }
        }
        return instance;
    }


    /**
     * create table if not exists
     *
     * @param db               数据库操作类 必须
     * @param connectionSource sql连接 必须
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // Only creates missing tables. A new entity class must be added here and also reached
            // through onUpgrade on devices that already have the database.
            TableUtils.createTableIfNotExists(connectionSource, QueryHistoryModel.class);
            TableUtils.createTableIfNotExists(connectionSource, AreaModel.class);
        } catch (SQLException e) {
            LogUtils.e(TAG, "create table error", e);
        }
    }

    /**
     * @param sqLiteDatabase   数据库操作类 必须
     * @param connectionSource Sql 连接 必须
     * @param oldVersion       旧版本号 必须
     * @param newVersion       新版本号 必须
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        try {
            // Runs only when DATABASE_VERSION is raised. Reusing onCreate adds new tables but does
            // not migrate or drop existing ones.
            onCreate(sqLiteDatabase, connectionSource);
            LogUtils.i(TAG, "DatabaseHelper onUpgrade() oldVersion:" + oldVersion
                    + ", newVersion:" + newVersion);
        } catch (Exception e) {
            LogUtils.e(TAG, "upgrade error", e);
        }
    }


    /**
     * 获取Dao
     *
     * @param clazz
     * @return
     */
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {

        Dao dao = null;
        // The cache key is the simple name, so two entity classes with the same simple name in
        // different packages would share one Dao. The synchronized method keeps two threads from
        // each creating a Dao for the same class.
        String className = clazz.getSimpleName();
        if (daoMap.containsKey(className)) {
            dao = daoMap.get(className);
        } else {
            dao = super.getDao(clazz);
            daoMap.put(className, dao);
        }
        return dao;
    }


    @Override
    public void close() {
        super.close();

        for (String key : daoMap.keySet()) {
            Dao dao = daoMap.get(key);
        }
    }
}
