/*
 * Adds URL-keyed lookup and deletion of update records on top of the generic base DAO. Each method
 * builds a one-entry parameter map under the key "url".
 */
package com.prisalin.app.function.home.update.db;

import com.prisalin.app.common.db.UpdateApkBaseDao;
import com.prisalin.app.function.home.update.UpdateApkInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateApkDao extends UpdateApkBaseDao<UpdateApkInfo> {
    public int deleteByUrl(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        return super.deleteByParams(params);
    }

    public List<UpdateApkInfo> findByUrl(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        return super.queryByParams(params);
    }
}
