/*
 * Adds lookups by account and by mail number to the generic base DAO. Each builds a one-entry map
 * from a QueryHistoryConstant key to the given value and returns the list that queryByParams
 * finds.
 */
package com.prisalin.app.function.query.db.dao;

import com.prisalin.app.common.db.BaseDao;
import com.prisalin.app.function.query.db.constant.QueryHistoryConstant;
import com.prisalin.app.function.query.db.model.QueryHistoryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询历史DAO
 */
public class QueryHistoryDao extends BaseDao<QueryHistoryModel> {
    /**
     * 根据用户账号查询
     */
    public List<QueryHistoryModel> findAllByUser(String accountId) {
        Map<String, Object> map = new HashMap<>();
        map.put(QueryHistoryConstant.ACCOUNT, accountId);
        return queryByParams(map);
    }

    /**
     * 根据运单号查询
     */
    public List<QueryHistoryModel> findByMailNo(String mailNo) {
        // A mail number can match several records; QueryHistoryService's replace logic uses only
        // the first.
        Map<String, Object> map = new HashMap<>();
        map.put(QueryHistoryConstant.MAIL_NO, mailNo);
        return queryByParams(map);
    }

}
