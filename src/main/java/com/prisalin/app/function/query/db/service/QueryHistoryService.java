/*
 * Wraps QueryHistoryDao with null checks and boolean results for adding, replacing, updating,
 * listing and deleting query history records. The DAO is created once in the constructor and
 * reused by every method. addOrUpdateModel looks records up by mail number and replaces the first
 * match by deleting it and creating the new model, so a re-queried number is stored as a fresh
 * record.
 */
package com.prisalin.app.function.query.db.service;

import android.content.Context;

import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.ListUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.query.db.dao.QueryHistoryDao;
import com.prisalin.app.function.query.db.model.QueryHistoryModel;

import java.util.List;

/**
 * 查询历史服务 提供 增 删 改 查服务
 */
public class QueryHistoryService {

    private QueryHistoryDao mQueryHistoryDao;
    public Context mContext;

    /*用户信息*/
    private UserInfo mUserInfo;

    public QueryHistoryService() {
        mQueryHistoryDao = new QueryHistoryDao();
        mUserInfo = SPManager.getInstance().getUser();
    }

    /**
     * 添加历史快递单
     */
    public boolean addModel(QueryHistoryModel queryHistoryModel) {
        if (queryHistoryModel == null) {
            return false;
        }
        if (!mQueryHistoryDao.create(queryHistoryModel)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 添加或更新到历史快递单
     */
    public boolean addOrUpdateModel(QueryHistoryModel queryHistoryModel) {
        if (queryHistoryModel == null) {
            return false;
        }
        //查询运单号
        List<QueryHistoryModel> queryHistoryModelList = mQueryHistoryDao.findByMailNo(queryHistoryModel.getMailNo());
        // When nothing has this mail number the model is added; otherwise only the first match is
        // deleted and the new model created, and create runs only if that delete succeeded, so a
        // failed delete leaves the old record and adds nothing.
        if (ListUtils.isEmpty(queryHistoryModelList)) {
            //不存在则添加
            addModel(queryHistoryModel);
        } else {
            //存在则更新,达到分类和查询时间
            QueryHistoryModel existingModel = queryHistoryModelList.get(0);
            //先删除
            if (mQueryHistoryDao.delete(existingModel)) {
                //重新添加
                mQueryHistoryDao.create(queryHistoryModel);
            }
        }
        // Returns true for any non-null model, whatever the add, delete or create calls returned.
        return true;
    }

    /**
     * 删除历史快递单
     */
    public boolean deleteModel(QueryHistoryModel queryHistoryModel) {
        if (queryHistoryModel == null) {
            return false;
        }
        if (!mQueryHistoryDao.delete(queryHistoryModel)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 更新历史快递单
     */
    public boolean updateModel(QueryHistoryModel queryHistoryModel) {
        if (queryHistoryModel == null) {
            return false;
        }
        if (!mQueryHistoryDao.update(queryHistoryModel)) {
            UIUtils.showToastDebug("更新失败");
            return false;
        } else {
            UIUtils.showToastDebug("更新成功");
            return true;
        }
    }

    /**
     * 删除所有历史快递单
     */
    public boolean deleteAll() {
        // Loads every stored record, whatever its account, and removes the whole list in one
        // deleteList call; the result and toast reflect only that call.
        List<QueryHistoryModel> queryHistoryModelList = mQueryHistoryDao.queryAll();
        if (!mQueryHistoryDao.deleteList(queryHistoryModelList)) {
            UIUtils.showToastDebug("删除所有失败");
            return false;
        } else {
            UIUtils.showToastDebug("删除所有成功");
            return true;
        }
    }


    /**
     * 查询历史快递单
     */
    public List<QueryHistoryModel> getAllQueryHistory() {
        return mQueryHistoryDao.queryAll();
    }

    /**
     * 校验运单号是否已存在
     */
    public boolean checkRepeatByMailNo(String mailNo) {
        // True when at least one stored record has this mail number.
        List<QueryHistoryModel> queryHistoryModels = mQueryHistoryDao.findByMailNo(mailNo);
        return !ListUtils.isEmpty(queryHistoryModels);
    }
}
