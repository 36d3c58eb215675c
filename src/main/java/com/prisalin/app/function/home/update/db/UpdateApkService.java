/*
 * Wraps one UpdateApkDao, created with the service, for callers that store update records. The
 * boolean methods turn a null argument into false and otherwise pass on the DAO's own success
 * flag. The URL lookups hand back the DAO's list as it is. Existence is decided by whether any
 * stored record shares the argument's URL.
 */
package com.prisalin.app.function.home.update.db;

import com.prisalin.app.function.home.update.UpdateApkInfo;

import java.util.List;

public class UpdateApkService {
    private UpdateApkDao mUpdateApkDao = new UpdateApkDao();

    /**
     * 添加升级信息
     */
    public boolean addInfo(UpdateApkInfo info) {
        if (info == null) {
            return false;
        }
        if (!mUpdateApkDao.create(info)) {
            return false;
        }
        return true;
    }

    public boolean addOrUpdateInfo(UpdateApkInfo info){
        if (info == null) {
            return false;
        }
        // createOrUpdate leaves the choice between insert and update to the DAO, unlike addInfo,
        // which only creates.
        if (!mUpdateApkDao.createOrUpdate(info)) {
            return false;
        }
        return true;
    }

    /**
     * 删除所有升级信息
     */
    public boolean deleteAll() {
        // Reads every record first and then deletes that list, so only what the query returned at
        // that moment is removed.
        List<UpdateApkInfo> allList = mUpdateApkDao.queryAll();
        if (!mUpdateApkDao.deleteList(allList)) {
            return false;
        }
        return true;
    }

    public int deleteByUrl(String url) {
        return mUpdateApkDao.deleteByUrl(url);
    }

    /**
     * 删除单个升级信息
     */
    public boolean deleteInfo(UpdateApkInfo info) {
        if (info == null) {
            return false;
        }
        if (!mUpdateApkDao.delete(info)) {
            return false;
        }
        return true;
    }

    public List<UpdateApkInfo> findByUrl(UpdateApkInfo info) {
        // A null info gives null rather than an empty list, so callers must check for both.
        if (info == null) {
            return null;
        }
        return mUpdateApkDao.findByUrl(info.getUrl());
    }

    public List<UpdateApkInfo> findByUrl(String url) {
        return mUpdateApkDao.findByUrl(url);
    }

    /**
     * 判断是否存在升级信息
     */
    public boolean isExit(UpdateApkInfo info) {
        if (info == null) {
            return false;
        }
        List<UpdateApkInfo> list = mUpdateApkDao.findByUrl(info.getUrl());
        // Matching is by URL alone; no other field of info is compared.
        if (list == null || list.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * 更新升级信息
     */
    public boolean updateInfo(UpdateApkInfo info) {
        if (info == null) {
            return false;
        }
        if (!mUpdateApkDao.update(info)) {
            return false;
        }
        return true;
    }
}
