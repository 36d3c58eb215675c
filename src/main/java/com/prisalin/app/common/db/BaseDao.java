/*
 * Generic ORMLite data access for one entity type T, which a subclass fixes through its superclass
 * type argument. Each operation gets the cached Dao for that entity from the DatabaseHelper
 * singleton and runs one library call. Most failures are caught and logged, then reported as
 * false, 0, null or an empty list instead of an exception. The list variants run their per-row
 * work inside doBatchInTransaction on the same helper's connection source. The map-based queries
 * all go through getQueryBuilderByParams, which ANDs together one equality test per map entry.
 */
package com.prisalin.app.common.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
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
public class BaseDao<T> {
    /**
     * Uses the runtime subclass's simple name, so each concrete DAO logs under its own tag.
     */
    public final String TAG = getClass().getSimpleName();

    // 表对应的实体类
    private Class mClass;

    /**
     * 子类实例化时，调用默认构造函数，实例化泛型参数对应实体类变量
     */
    public  BaseDao() {
        // Only works for a direct subclass that names a concrete type, such as FooDao extends
        // BaseDao<Foo>. For a plain new BaseDao(), or a subclass of such a subclass, the generic
        // superclass is a Class and not a ParameterizedType, so the cast below throws
        // ClassCastException.
        Type type = getClass().getGenericSuperclass();
        ParameterizedType paramType = (ParameterizedType) type;
        // Index 0 is the single type argument T. It is kept as the entity class that getDao looks
        // up.
        mClass = (Class) paramType.getActualTypeArguments()[0];
    }

    /**
     * 获取相应的数据库操作
     */
    public Dao<T, Integer> getDao() {
        // Stays null if the helper's lookup throws. The methods below call straight through the
        // returned value.
        Dao<T, Integer> holder = null;
        try {
            // 获取当前DatabaseHelper对象，当前类获取对应的Dao操作对象
            holder = DatabaseHelper.getHelper().getDao(mClass);
        } catch (SQLException e) {
            LogUtils.e(TAG, "", e);
        }

        return holder;
    }

    /**
     * 获取总数
     *
     * @return
     */
    public long count() {
        // A failed count also yields 0, so an error reads the same as an empty table.
        long num = 0;
        try {
            num = getDao().countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return num;
    }

    /**
     * 插入一条数据
     *
     * @param obj
     * @return
     */
    public boolean create(final T obj) {
        if (obj != null) {
            int state = 0;
            try {
                // ORMLite returns the number of rows inserted. Anything other than a positive
                // count, or an exception, gives false.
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
        // The whole list is inserted in one transaction, so the batch commits or rolls back as a
        // unit; the result is false if the transaction itself throws.
        Boolean result = doBatchInTransaction(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return create(datas);
            }
        });
        return result != null && result;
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
                // ORMLite decides between insert and update by whether a row with the object's id
                // already exists. Either flag set counts as success.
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
                // Deletes by the object's id. A count of 0 means no matching row and gives false.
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
     * 删除一列
     *
     * @param list
     * @return
     */
    public boolean deleteList(final List<T> list) {
        // Runs the private list overload inside one transaction; a null result from
        // doBatchInTransaction is reported as false.
        Boolean result = doBatchInTransaction(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return delete(list);
            }
        });
        return result != null && result;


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

        // The transaction runs on the same helper singleton that getDao draws its Dao from. This
        // keeps the callable's DAO calls and the transaction on one database.
        ConnectionSource connectionSource = DatabaseHelper.getHelper().getConnectionSource();
        TransactionManager mgr = new TransactionManager(connectionSource);
        try {
            // Commits when the callable returns, even if it returns false, and rolls back when it
            // throws. A SQLException from here is logged and leaves v null.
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
                // True only when the reported affected-row count is positive. A statement that
                // succeeds without changing rows still gives false.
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
        // This empty list is returned only when the query throws.
        List<T> list = new ArrayList<T>();
        try {
            return getDao().queryForAll();
        } catch (SQLException e) {
            LogUtils.e(TAG, "", e);
        }
        return list;
    }

    /***
     * Function:getQueryBuilderByParams
     * @param paramsMap sql语句对应的 key-value 集合
     * @return QueryBuilder 构造的对象列表
     */
    public QueryBuilder getQueryBuilderByParams(Map<String, Object> paramsMap) {
        try {
            QueryBuilder<T, Integer> builder = getDao().queryBuilder();
            // A null or empty map skips the WHERE clause, so the builder matches every row.
            if(paramsMap != null && paramsMap.size() != 0){
                Where<T, Integer> wher = builder.where();
                int index = 0;
                // Entries are joined with AND, and the last one gets no trailing and(). Example:
                // {name:"a", age:3} gives name = 'a' AND age = 3, with index 1 then 2 against size
                // 2. Because any null stops the loop at once, index always equals the entry's
                // position.
                for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                    if(entry.getKey() != null && entry.getValue() != null) {
                        index ++;
                        if(paramsMap.size() == index){
                            wher.eq(entry.getKey(), entry.getValue());
                        }else{
                            wher.eq(entry.getKey(), entry.getValue()).and();
                        }
                    }else{
                        // A null key or value abandons the whole query and returns null rather
                        // than dropping that condition. The log shows the value, which is printed
                        // as "null" when the value is null.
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
        ArrayList<T> arrayList = new ArrayList<T>();
        try {
            QueryBuilder queryBuilder = getQueryBuilderByParams(paramsMap);
            if(queryBuilder != null){
                // The prepared SQL is built only to be logged; query() runs the builder itself.
                String sql = queryBuilder.prepareStatementString();
                LogUtils.i(TAG, sql);
                return queryBuilder.query();
            }

        } catch (SQLException e) {
            LogUtils.e(TAG, "queryByParams sql error", e);
        }

        // Reached when the builder is null, because a map entry held a null, or when the query
        // throws. Both cases read as "no rows".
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
                // Sorting is added after the WHERE conditions. The column name is passed through
                // as given.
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
                // Updates the row with the object's id. Returns true only if at least one row
                // changed.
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
        // Wraps updateEach rather than the public update(List), because that method catches its
        // own SQLException.
        Boolean result = doBatchInTransaction(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Uses a loop that lets database errors reach the transaction so it rolls back.
                return updateEach(datas);
            }
        });
        return result != null && result;

    }

    /**
     * Used only inside createList's transaction. Wrapping SQLException in a RuntimeException makes
     * it leave the callable, so the transaction rolls back. A non-positive count instead returns
     * false without throwing, which commits the rows inserted before it. A null list gives false.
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
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /**
     * Deletes the whole list in one Dao call. Any positive count is true, even if only some rows
     * were found. Because SQLException is caught here, deleteList's transaction commits instead of
     * rolling back.
     */
    private boolean delete(List<T> datas) {

        if (datas != null) {
            int state = 0;
            try {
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
     * Stops at the first object whose update changes no row. SQLException is declared rather than
     * caught.
     */
    private boolean updateEach(List<T> datas) throws SQLException {
        if (datas != null) {
            for (T obj : datas) {
                if (getDao().update(obj) <= 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Runs outside any transaction and stops at the first row not updated or the first error. Rows
     * updated before that point stay changed.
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
            // Rejects only null and the exact empty string. Whitespace-only SQL still reaches
            // executeRaw.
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
