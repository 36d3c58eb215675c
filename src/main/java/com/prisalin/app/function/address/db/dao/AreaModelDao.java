/*
 * Looks up area rows by putting a single column-to-value entry into a map and passing it to the
 * inherited queryByParams, in one case also with a sort column and direction. findByChildCode
 * chains two such lookups: it finds the row for a code, then returns the rows whose code equals
 * that row's parent id.
 */
package com.prisalin.app.function.address.db.dao;

import com.prisalin.app.common.db.BaseDao;
import com.prisalin.app.function.address.db.constant.AreaModelConstant;
import com.prisalin.app.function.address.db.model.AreaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区数据表
 */
public class AreaModelDao extends BaseDao<AreaModel> {

    /**
     * 按孩子编号查找地区
     *
     * @param childCode
     * @return
     */
    public List<AreaModel> findByChildCode(String childCode) {
        List<AreaModel> areaModels = findByCode(childCode);
        // An unknown child code gives a new empty list from this branch, not null.
        if (areaModels.isEmpty()) {
            return new ArrayList<>();
        }
        // If several rows share the child code, only the first row's parent id is looked up and
        // the others are ignored.
        return findByCode(areaModels.get(0).getParentId());
    }

    /**
     * 按编号查找地区
     *
     * @param areaCode 编号
     * @return
     */
    public List<AreaModel> findByCode(String areaCode) {
        Map<String, Object> values = new HashMap<>();
        values.put(AreaModelConstant.CODE, areaCode);
        return queryByParams(values);
    }

    /**
     * 按地区名查找地区
     *
     * @param name
     * @return
     */
    public List<AreaModel> findByName(String name) {
        Map<String, Object> value = new HashMap<>();
        value.put(AreaModelConstant.NAME, name);
        return queryByParams(value);
    }

    /**
     * 根据父ID查找地域信息并按指定列排序
     *
     * @param parentId 父ID
     * @return
     */
    public List<AreaModel> findByParentIdOrderByLetter(String parentId, String columName, boolean isAsc) {
        Map<String, Object> values = new HashMap<>();
        values.put(AreaModelConstant.PARENT_ID, parentId);
        // columName and isAsc are passed straight through, so any column can be the sort key, not
        // only the letter column.
        return queryByParams(values, columName, isAsc);
    }
}
