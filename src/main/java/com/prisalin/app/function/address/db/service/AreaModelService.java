/*
 * Reads and writes area rows through AreaModelDao, converting AreaInfo beans and colon-separated
 * strings into AreaModel rows. Every add-or-update path ends in addOrUpdateModel(AreaModel), which
 * looks a row up by code and then either inserts it or updates the existing row under that row's
 * id. saveAreaData walks a map from parent code to child entries depth first, inside DAO batch
 * transactions. The lookup methods mostly ask the DAO for the children of a parent code sorted by
 * letter, and the city list is further filtered by name. isAreaExist caches a positive row count
 * for the life of the instance.
 */
package com.prisalin.app.function.address.db.service;

import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.ListUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.address.bean.AreaInfo;
import com.prisalin.app.function.address.db.dao.AreaModelDao;
import com.prisalin.app.function.address.db.model.AreaModel;
import com.prisalin.app.function.my.bean.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 功    能：地址库公用类
 */
public class AreaModelService {
    /**
     * Becomes true after the first non-zero count and is never reset, so later isExistData calls
     * skip the database. A zero count is not cached and is queried again on the next call.
     */
    private boolean isAreaExist = false;
    private AreaModelDao mAreaDao;
    private UserInfo mUserinfo;

    public AreaModelService() {
        mAreaDao = new AreaModelDao();
        mUserinfo = SPManager.getInstance().getUser();
    }

    /**
     * 功    能：格式化数据（AreaInfo -> AreaModel）
     */
    private AreaModel convertInfoToModel(AreaInfo info) {
        // A null info still yields a blank model rather than null, so the add-or-update chain
        // always receives an object.
        AreaModel model = new AreaModel();

        if (null == info)
            return model;

        model.setId(info.id);
        model.setCode(info.code);
        model.setLetter(info.letter);
        model.setName(info.name);
        model.setIsBeyond(info.isBeyond);
        model.setParentId(info.parentId);

        return model;
    }

    /**
     * 功    能：格式化数据（从String -> AreaInfo）
     *
     * @param data :    待格式化数据
     * @param pcode :   父级code
     */
    private AreaInfo convertStringToAreaInfo(String data, String pcode) {
        if (StringUtils.isEmpty(data))
            return null;

        // Only the first two colon-separated parts are used and any further parts are ignored.
        // Fewer than two parts rejects the entry.
        String[] subsultArr = data.split(":");
        if (2 > subsultArr.length) return null;

        String code = subsultArr[0];// 地区码
        String name = subsultArr[1];// 地区具体数据

        if (StringUtils.isEmpty(name)) return null;

        name = name.trim();
        // At least four characters are needed so that substring(2, length - 2) cannot fail.
        // Exactly four characters leaves an empty name.
        if (4 > name.length()) return null;

        AreaInfo info = new AreaInfo();
        info.code = code;
        // Example: the trimmed text "abcdef" gives letter "a", isBeyond "f" and name "cd".
        info.letter = String.valueOf(name.charAt(0));// 第一位存储为首字母
        info.isBeyond = String.valueOf(name.charAt(name.length() - 1));// 最后一位表示此地区是否为边远控制地区
        info.name = name.substring(2, name.length() - 2);// 去掉首尾各两位

        // The caller's parent code becomes parentId, which links this row to the entry it was
        // listed under.
        info.parentId = pcode;

        return info;
    }


    /**
     * 功    能：添加地址
     */
    public boolean addModel(AreaModel model) {
        if (null == model)
            return false;

        boolean state = mAreaDao.create(model);

        if (!state)
            return false;

        return true;
    }

    /**
     * 功    能：添加/更新地址
     * 说    明：先查询该地址是否存在，如果存在，更新该地址，否则添加该地址
     */
    public boolean addOrUpdateModel(AreaModel model) {
        boolean state = false;

        if (null == model)
            return false;

        // A match on code, not the id, decides between insert and update.
        List<AreaModel> list = mAreaDao.findByCode(model.getCode());

        if (ListUtils.isEmpty(list))
            state = addModel(model);
        else {
            // When several rows share the code, only the first row's id is reused, so only that
            // row is updated.
            model.setId(list.get(0).getId());
            state = updateModel(model);
        }

        return state;
    }

    /**
     * 功    能：查询所有地址
     */
    public List<AreaModel> findAll() {
        return mAreaDao.queryAll();
    }

    /**
     * 功    能：获取指定省所有城市（排除无效的值：市辖区、测试、废弃）
     *
     * @param provinceCode :省份code
     */
    public List<AreaModel> findAllCityByProvince(String provinceCode, boolean isBeyond) {
        // 获取所有城市
        List<AreaModel> areaModels = mAreaDao.findByParentIdOrderByLetter(provinceCode, "letter", isBeyond);

        // 所有无效城市
        Iterator<AreaModel> iterator = areaModels.iterator();
        while (iterator.hasNext()) {
            AreaModel item = iterator.next();
            // A row is dropped when its name contains any of the three markers. The DAO's list is
            // changed in place and keeps its letter order.
            if (item.getName().contains("废弃")
                    || item.getName().contains("测试")
                    || item.getName().contains("市辖区"))
                iterator.remove();
        }

        return areaModels;
    }

    /**
     * 功    能：获取指定城市所有县（区）
     *
     * @param countyCode :获取全部县（区）的code
     */
    public List<AreaModel> findAllCountyByCounty(String countyCode, boolean isBeyond) {
        //这里的countyCode 是根据 城市的code来查找到所有县
        List<AreaModel> datas = mAreaDao.findByParentIdOrderByLetter(countyCode, "letter", isBeyond);
        return datas;
    }

    /**
     * 功     能：获取全部省
     */
    public List<AreaModel> findAllProvince(boolean isBeyond) {
        // Provinces are the rows whose parent id is "0".
        return mAreaDao.findByParentIdOrderByLetter("0", "letter", isBeyond);
    }

    public List<AreaModel> findAllProvinceByName(boolean isBeyond) {
        // The parameter map is left empty, so only the sort column and the isBeyond flag are
        // passed to the query.
        HashMap<String, Object> params = new HashMap<>();
        return mAreaDao.queryByParams(params, "letter", isBeyond);
    }

    /**
     * Runs findByChildCode on every row named countyName, then again on each result. It returns
     * the middle-level row as soon as one of its own findByChildCode results is named cityName,
     * and null when no row matches.
     */
    public AreaModel findCityByCountyAndProvince(String countyName, String cityName) {
        List<AreaModel> townModels = findModelByName(countyName);

        for (AreaModel area1 : townModels) {
            List<AreaModel> findcityModels = mAreaDao.findByChildCode(area1.getCode());

            for (AreaModel area2 : findcityModels) {
                List<AreaModel> findproModels = mAreaDao.findByChildCode(area2.getCode());
                for (AreaModel area3 : findproModels) {
                    if (StringUtils.equals(area3.getName(), cityName))
                        return area2;
                }
            }
        }
        return null;
    }

    /**
     * 功    能：根据名称查找code
     */
    public List<AreaModel> findCodeByName(String name) {
        return findModelByName(name);
    }

    /**
     * 功    能：获取地址库
     */
    public AreaModelDao getAreaDao() {
        return this.mAreaDao;
    }

    /**
     * 功    能：是否有地址库数据
     */
    public boolean isExistData() {
        if (isAreaExist) return true;

        long count = mAreaDao.count();
        isAreaExist = count > 0 ? true : false;

        return isAreaExist;
    }

    /**
     * 功    能：递归遍历父地址及子地址数据，并保存到地址表
     *
     * @param dic :地址（省、市、县，包括子项）
     */
    public void saveAreaData(HashMap<String, List<String>> dic, String pcode) {
        // Child entries are keyed by their parent's code, so this lookup fetches the children of
        // pcode. An empty list or an empty code ends the recursion.
        List<String> list = dic.get(pcode);

        if (ListUtils.isEmpty(list) || StringUtils.isEmpty(pcode))
            return;

        Callable<Object> callable = new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                AreaInfo info;

                for (String item : list) {
                    // The loop ends at the first entry that fails to parse, so later siblings in
                    // the same list are not saved.
                    info = convertStringToAreaInfo(item, pcode);
                    if (null == info)
                        break;

                    addOrUpdateModel(info);
                    // Recursing with the child's own code saves its whole subtree before the next
                    // sibling, and each level runs in its own doBatchInTransaction call.
                    saveAreaData(dic, info.code);
                }

                return null;
            }
        };

        mAreaDao.doBatchInTransaction(callable);
    }

    /**
     * 功    能：更新地址数据
     *
     * @param model : 地址
     */
    public boolean updateModel(AreaModel model) {
        boolean state = false;

        if (null == model)
            return false;

        state = mAreaDao.update(model);

        if (!state)
            return false;

        return true;
    }

    /**
     * 功    能：批量添加/更新地址
     */
    public boolean addOrUpdateModel(List<AreaInfo> list) {
        // Stops at the first failed row; the result of the batch is reported.
        Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                boolean state = true;

                for (AreaInfo info : list) {
                    if (!addOrUpdateModel(convertInfoToModel(info))) {
                        state = false;
                        break;
                    }
                }

                return state;
            }
        };

        // Reports what the batch returned; a null result, when the transaction failed, is false.
        Boolean result = mAreaDao.doBatchInTransaction(callable);
        return result != null && result;
    }

    /**
     * 功    能：添加/更新单个地址
     *
     * @param info :    地址
     */
    public boolean addOrUpdateModel(AreaInfo info) {
        AreaModel model = convertInfoToModel(info);

        return addOrUpdateModel(model);
    }

    /**
     * 功    能：根据地区码获取地区名称
     *
     * @param code :地区码
     */
    public String findNameByCode(String code) {
        List<AreaModel> list = findModelByCode(code);

        // An unknown code gives an empty string rather than null. With several matches, the first
        // row's name is returned.
        return ListUtils.isEmpty(list) ? "" : list.get(0).getName();
    }

    public List<AreaModel> findPronviceByName(String province) {
        return findModelByName(province);
    }

    /**
     * 功    能：根据地区码获取匹配的地址
     *
     * @param data :地区码
     */
    public List<AreaModel> findModelByCode(String data) {
        return mAreaDao.findByCode(data);
    }

    /**
     * 功    能：根据地区名获取匹配的地址
     *
     * @param data :地区名
     */
    public List<AreaModel> findModelByName(String data) {
        return mAreaDao.findByName(data);
    }

}
