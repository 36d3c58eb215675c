/*
 * Opens the separate update_apk.db database through a lazily created singleton and creates its
 * single UpdateApkInfo table. It caches one ORMLite Dao per entity class, keyed by simple name,
 * for UpdateApkBaseDao's getDao and transaction calls. An upgrade reruns table creation only, so
 * existing tables keep their columns.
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
import com.prisalin.app.function.home.update.UpdateApkInfo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库帮助类 <br/>
 */
public class UpdateApkDataBaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Takes DatabaseHelper's simple name, so this helper's log lines carry the same tag as the
     * main database helper.
     */
    private static final String TAG = DatabaseHelper.class.getSimpleName();
    //数据库名称
    private static final String DATABASE_NAME = "update_apk.db";
    //数据库版本号
    private static final int DATABASE_VERSION = 1;

    // 按实体类名缓存的 Dao
    private Map<String, Dao> daoMap = new HashMap<String, Dao>();

    /**
     * Public, so code can build instances besides the singleton from getHelper. Each one opens
     * update_apk.db with its own Dao cache.
     */
    public UpdateApkDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private static UpdateApkDataBaseHelper instance;

    /**
     * 单例获取该Helper
     *
     * @return OrmliteHelper
     */
    public static synchronized UpdateApkDataBaseHelper getHelper() {
        if (instance == null) {
            // The static synchronized method locks UpdateApkDataBaseHelper.class, and that is what
            // serialises creation. The nested block locks DatabaseHelper.class, a different
            // monitor.
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new UpdateApkDataBaseHelper(UIUtils.getContext());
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
            // Add any new entity for this database here. Devices that already have the file pick
            // it up only through onUpgrade after DATABASE_VERSION is raised.
            TableUtils.createTableIfNotExists(connectionSource, UpdateApkInfo.class);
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
            // Creates tables that are still missing and then logs the version pair. Nothing is
            // altered or dropped.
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
        // Keyed by simple name, so two classes sharing a simple name would get the same cached
        // Dao. The method lock stops two threads from each creating a Dao on first use.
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
