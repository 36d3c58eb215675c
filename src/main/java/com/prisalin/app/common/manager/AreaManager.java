/*
 * Singleton that supplies province, city and county lists parsed from JSON arrays kept in the
 * public SharedPreferences under "public_province_list", "public_city_list" and
 * "public_county_list". Each getter reads and parses its stored string while its field is null,
 * returning null when the key is missing or empty or when parsing throws. The three getters work
 * independently and share only the preferences store.
 */
package com.prisalin.app.common.manager;

import com.prisalin.app.common.utils.JsonUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.address.net.GetAddressListRes;

import java.util.List;

public class AreaManager {
    private static AreaManager instance;
    private List<GetAddressListRes.DataBean> provinceList;
    private List<GetAddressListRes.DataBean> cityList;
    private List<GetAddressListRes.DataBean> countyList;

    private AreaManager() {
    }

    /**
     * Created by the first call and returned by every later one.
     */
    public static AreaManager getInstance() {
        if (instance == null) {
            instance = new AreaManager();
        }
        return instance;
    }

    /**
     * Example: a stored value of "" skips parsing and returns cityList, which is null here; a
     * parse exception is printed and null is returned in the same way.
     */
    public List<GetAddressListRes.DataBean> getCityList() {
        if (cityList == null) {
            String strCityList = SPManager.getPublicSP().getString("public_city_list", "");
            try {
                if (!StringUtils.isEmpty(strCityList))
                    return JsonUtils.parseJsonArray(strCityList, GetAddressListRes.DataBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cityList;
    }

    /**
     * Same flow as getCityList, using the "public_county_list" key.
     */
    public List<GetAddressListRes.DataBean> getCountyList() {
        if (countyList == null) {
            String strCountyList = SPManager.getPublicSP().getString("public_county_list", "");
            try {
                if (!StringUtils.isEmpty(strCountyList))
                    return JsonUtils.parseJsonArray(strCountyList, GetAddressListRes.DataBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return countyList;
    }

    /**
     * Same flow as getCityList, using the "public_province_list" key.
     */
    public List<GetAddressListRes.DataBean> getProvinceList() {
        if (provinceList == null) {
            String strProvinceList = SPManager.getPublicSP().getString("public_province_list", "");
            try {
                if (!StringUtils.isEmpty(strProvinceList))
                    return JsonUtils.parseJsonArray(strProvinceList, GetAddressListRes.DataBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return provinceList;
    }
}
