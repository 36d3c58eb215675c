/*
 * Mirrors BaseDao against a separate database owned by UpdateApkDataBaseHelper, with T taken from
 * the subclass's type argument. Each call fetches that helper's cached Dao, runs one ORMLite
 * operation and turns failures into false, 0, null or an empty list. Map-based query and delete
 * builders both AND together one equality test per entry. In the list operations run through
 * doBatchInTransaction, each per-row helper catches its own SQLException, so an SQL error ends the
 * batch with false but commits the work done before it instead of rolling back.
 */
package com.prisalin.app.common.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.prisalin.app.common.utils.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Dao 基类 <br/>
 */
public class UpdateApkBaseDao<T> {
    /**
     * Tag taken from the concrete subclass's simple name.
     */
    public final String TAG = getClass().getSimpleName();

    // 表对应的实体类
    private Class mClass;

    public UpdateApkBaseDao() {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType paramType = (ParameterizedType) type;
        // Requires a direct subclass with a concrete type argument. Otherwise the cast to
        // ParameterizedType throws ClassCastException.
        mClass = (Class) paramType.getActualTypeArguments()[0];
    }

    /**
     * 获取相应的数据库操作
     */
    public Dao<T, Integer> getDao() {
        // Holds null if the helper's lookup throws.
        Dao<T, Integer> holder = null;
        try {
            holder = UpdateApkDataBaseHelper.getHelper().getDao(mClass);
        } catch (SQLException e) {
            LogUtils.e(TAG, "", e);
        }

        return holder;
    }

    /**
     * 插入一条数据
     *
     * @param obj
     * @return
     */
    public boolean create(T obj) {
        if (obj != null) {
            int state = 0;
            try {
                // A positive inserted-row count is success. Otherwise, or after a logged
                // SQLException, the result is false.
                state = getDao().create(obj);
                if (state > 0) {
                    return true;
                }
            } catch (SQLException e) {
                LogUtils.e(TAG, "", e);
            }
        }
        return false;
    }

    /**
     * 插入数据集合
     *
     * @param datas
     * @return
     */
    public boolean createList(final List<T> datas) {
        // Returns false if the transaction throws and yields null.
        return Boolean.TRUE.equals(doBatchInTransaction(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return create(datas);
            }
        }));
    }

    /**
     * 新增或更新一条数据
     * @param obj
     * @return
     */
    public boolean createOrUpdate(T obj){
        try{
            Dao<T, Integer> dao = getDao();
            if(obj != null){
                // ORMLite inserts or updates depending on whether the object's id is already
                // stored.
                Dao.CreateOrUpdateStatus status =  dao.createOrUpdate(obj);
                if(status != null){
                    return (status.isUpdated() || status.isCreated());
                }
            }
        }catch (SQLException e){
            LogUtils.e(TAG, "", e);
        }
        return false;
    }
    /**
     * 删除一条数据
     *
     * @param t
     * @return
     */
    public boolean delete(T t) {
        if (t != null) {
            int state = 0;
            try {
                // Removes the row matching the object's id. No matching row gives false.
                state = getDao().delete(t);
                if (state > 0) {
                    return true;
                }
            } catch (SQLException e) {
                LogUtils.e(TAG, "", e);
            }
        }

        return false;
    }
    /**
     * 根据Map删除数据
     * @param paramsMap
     */
    public int deleteByParams(Map<String, Object> paramsMap) {
        int deleteNum = 0;
        try {
            // A null builder, caused by a null key or value in the map, deletes nothing and
            // returns 0. A null or empty map builds a delete with no WHERE clause, which removes
            // every row of the table.
            DeleteBuilder deletebBuilder = getDeleteBuilderByParams(paramsMap);
            if(deletebBuilder != null){
                String sql = deletebBuilder.prepareStatementString();
                LogUtils.i(TAG, sql);
                // Returns ORMLite's count of deleted rows. On a SQLException the result stays 0,
                // the same as a delete that matched nothing.
                deleteNum = deletebBuilder.delete();
            }

        } catch (SQLException e) {
            LogUtils.e(TAG, "queryByParams sql error", e);
        }

        return deleteNum;
    }

    /**
     * 删除一列
     *
     * @param list
     * @return
     */
    public boolean deleteList(final List<T> list) {
        // delete(List) catches its own SQLException and returns false, so the transaction commits
        // instead of rolling back.
        return Boolean.TRUE.equals(doBatchInTransaction(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return delete(list);
            }
        }));


    }


    /**
     * 批量执行事务
     *
     * @param <V>
     * @param c
     * @return
     */
    public <V> V doBatchInTransaction(Callable<V> c) {
        V v = null;

        // The transaction opens on UpdateApkDataBaseHelper's connection source, the same database
        // the DAO calls inside it go through.
        ConnectionSource connectionSource = UpdateApkDataBaseHelper.getHelper().getConnectionSource();
        TransactionManager mgr = new TransactionManager(connectionSource);
        try {
            // A callable that returns normally, true or false, commits. Only an exception that
            // leaves the callable rolls back.
            v = mgr.callInTransaction(c);
        } catch (SQLException e) {
            LogUtils.e(TAG, "", e);
        }
        return v;
    }

    /**
     * 执行raw 类型sql，
     *
     * @param sql
     * @return
     */
    public boolean executeRaw(String sql) {

        if (sql != null) {
            int state = 0;
            try {
                // Only a positive affected-row count counts as success.
                state = getDao().executeRaw(sql);
                if (state > 0) {
                    return true;
                }
            } catch (SQLException e) {
                LogUtils.e(TAG, "", e);
            }
        }

        return false;
    }

    /**
     * 查询表  T 里面所有的数据
     *
     * @return
     */
    public List<T> queryAll() {
        // Returned only when queryForAll throws.
        List<T> list = new ArrayList<T>();
        try {
            return getDao().queryForAll();
        } catch (SQLException e) {
            LogUtils.e(TAG, "", e);
        }
        return list;
    }

    /***
     * Function:getDeleteBuilderByParams
     * @param paramsMap sql语句对应的 key-value 集合
     * @return DeleteBuilder 按条件构造的删除语句
     */
    public DeleteBuilder getDeleteBuilderByParams(Map<String, Object> paramsMap) {
        try {
            DeleteBuilder<T, Integer> builder = getDao().deleteBuilder();
            // With a null or empty map the delete has no conditions.
            if(paramsMap != null && paramsMap.size() != 0){
                Where<T, Integer> wher = builder.where();
                int index = 0;
                // Conditions are chained with AND. The last counted entry omits and() so the
                // clause ends cleanly. Example: two entries give k1 = v1 AND k2 = v2.
                for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                    if(entry.getKey() != null && entry.getValue() != null) {
                        index ++;
                        if(paramsMap.size() == index){
                            wher.eq(entry.getKey(), entry.getValue());
                        }else{
                            wher.eq(entry.getKey(), entry.getValue()).and();
                        }
                    }else{
                        // One null key or value cancels the whole delete by returning null, rather
                        // than skipping that entry.
                        LogUtils.i(TAG, entry.getValue()+"is null");
                        return null;
                    }

                }
            }
            return builder;
        } catch (SQLException e) {
            LogUtils.e(TAG, "getQueryBuilderByParams error", e);
        }


        return null;
    }

    /**
     * Same equality-and-AND construction as getDeleteBuilderByParams, but it returns a query
     * builder. A null or empty map matches every row, and any null key or value gives null.
     */
    public QueryBuilder getQueryBuilderByParams(Map<String, Object> paramsMap) {
        try {
            QueryBuilder<T, Integer> builder = getDao().queryBuilder();
            if(paramsMap != null && paramsMap.size() != 0){
                Where<T, Integer> wher = builder.where();
                int index = 0;
                for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                    if(entry.getKey() != null && entry.getValue() != null) {
                        index ++;
                        if(paramsMap.size() == index){
                            wher.eq(entry.getKey(), entry.getValue());
                        }else{
                            wher.eq(entry.getKey(), entry.getValue()).and();
                        }
                    }else{
                        LogUtils.i(TAG, entry.getValue()+"is null");
                        return null;
                    }

                }
            }
            return builder;
        } catch (SQLException e) {
            LogUtils.e(TAG, "getQueryBuilderByParams error", e);
        }


        return null;
    }
    /**
     * 根据Map查询数据
     * @param paramsMap
     */
    public List<T> queryByParams(Map<String, Object> paramsMap) {
        // Returned when the builder is null or the query throws.
        ArrayList<T> arrayList = new ArrayList<T>();
        try {
            QueryBuilder queryBuilder = getQueryBuilderByParams(paramsMap);
            if(queryBuilder != null){
                String sql = queryBuilder.prepareStatementString();
                LogUtils.i(TAG, sql);
                return queryBuilder.query();
            }

        } catch (SQLException e) {
            LogUtils.e(TAG, "queryByParams sql error", e);
        }

        return arrayList;
    }
    /**
     * 根据Map查询数据
     * @param paramsMap
     */
    public List<T> queryByParams(Map<String, Object> paramsMap, String columnName, boolean ascending) {
        ArrayList<T> arrayList = new ArrayList<T>();
        try {
            QueryBuilder queryBuilder = getQueryBuilderByParams(paramsMap);
            if(queryBuilder != null){
                // Ordering is applied on top of the map's conditions before the SQL is logged and
                // run.
                queryBuilder.orderBy(columnName, ascending);
                String sql = queryBuilder.prepareStatementString();
                LogUtils.i(TAG, sql);
                return queryBuilder.query();
            }

        } catch (SQLException e) {
            LogUtils.e(TAG, "queryByParams sql error", e);
        }

        return arrayList;
    }

    /**
     * 更新数据
     *
     * @param t
     * @return
     */
    public boolean update(T t) {

        if (t != null) {
            int state = 0;
            try {
                // Updates by the object's id. True only if a row changed.
                state = getDao().update(t);
                if (state > 0) {
                    return true;
                }
            } catch (SQLException e) {
                LogUtils.e(TAG, "", e);
            }
        }
        return false;
    }

    /**
     * 更新 list 里面的所有数据
     *
     * @param datas
     * @return
     */
    public boolean updateList(final List<T> datas) {
        return Boolean.TRUE.equals(doBatchInTransaction(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Resolves to the public update(List), which catches SQLException itself. An SQL
                // error therefore returns false and the rows updated so far are committed.
                return update(datas);
            }
        }));

    }

    /**
     * Stops at the first non-positive insert count. Because SQLException is caught and turned into
     * false here, earlier rows in createList's transaction are committed, not rolled back. A null
     * list gives false.
     */
    private boolean create(List<T> datas) {

        if (datas != null) {
            try {
                int state = 0;
                for (T obj : datas) {
                    state = getDao().create(obj);
                    if (state <= 0) {
                        return false;
                    }
                }
                return true;
            } catch (SQLException e) {
                LogUtils.e(TAG, "", e);
            }
        }
        return false;
    }

    private boolean delete(List<T> datas) {

        if (datas != null) {
            int state = 0;
            try {
                // A single collection delete. Any positive count is true, even if only some of the
                // objects existed.
                state = getDao().delete(datas);
                if (state > 0) {
                    return true;
                }
            } catch (SQLException e) {
                LogUtils.e(TAG, "", e);
            }
        }
        return false;
    }

    /**
     * Outside updateList this runs without a transaction. Updates made before the first failed row
     * remain.
     */
    public boolean update(List<T> datas) {
        if (datas != null) {
            try {
                int state = 0;
                for (T obj : datas) {
                    state = getDao().update(obj);
                    if (state <= 0) {
                        return false;
                    }
                }
                return true;
            } catch (SQLException e) {
                LogUtils.e(TAG, "", e);
            }
        }
        return false;
    }

    /**
     * 执行raw 类型sql，
     * @param sql
     * @return
     */
    public boolean update(String sql) {
        try {
            // Only null and "" are rejected. Whitespace-only SQL is sent to executeRaw.
            if (sql != null && !"".equalsIgnoreCase(sql)) {
                int state = 0;
                state = getDao().executeRaw(sql);
                if (state > 0) {
                    return true;
                }

            }
        } catch (SQLException e) {
            LogUtils.e(TAG, "", e);
        }

        return false;
    }

}
