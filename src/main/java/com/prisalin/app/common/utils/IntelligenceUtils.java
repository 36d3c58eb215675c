/*
 * Splits one pasted line of free text into a recipient name, an 11-digit mobile number, province,
 * city, county and detail address, then attaches region codes looked up through AreaOperate.
 * analysis removes disallowed characters, finds the phone number, and picks one of three parsing
 * paths based on where the text lies around it. Each path trims the string step by step with the
 * province, city and area patterns. completeRegion fills a missing province or city from the codes
 * of whatever level was found, and buildAddressInfo copies the fields into the result. All
 * intermediate values live in instance fields shared by these methods, and getProvince, getCity
 * and getArea overwrite those fields as a side effect.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.prisalin.app.common.db.AreaOperate;
import com.prisalin.app.function.address.db.model.AreaModel;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.send.bean.AddressInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntelligenceUtils {
    private AreaOperate               areaOperate;
    private AreaModelService          areaModelService;
    /**
     * Character class of what may remain; analysis deletes every character outside it before any
     * matching.
     */
    private String                    invalidCharRegex = "[^_()（）##-[0-9][a-zA-Z]\\u4e00-\\u9fa5]";
    /**
     * Matches an 11-digit number starting with 1 whose next digits fall in the listed sets;
     * analysis uses only the first occurrence.
     */
    private String                    phoneRegex = "[1](([3|5|8][\\d])|([4][4,5,6,7,8,9])|([6][2,5,6,7])|([7][^9])|([9][1,8,9]))[\\d]{8}";
    /**
     * The three patterns are lazy, so each match ends at the first suffix it meets and includes
     * everything before it, such as a name in front of the province.
     */
    private String                    provinceRegex = ".+?(省|自治区|特别行政区)";
    private String                    cityRegex = ".+?(市|自治州|县|盟)";
    /**
     * Also accepts 市 and 县, so a city still in the text would be taken as the area; analysis
     * removes the city before calling getArea.
     */
    private String                    areaRegex = ".+?(市|乡|区|县|自治县|镇)";
    /**
     * Working state and result of the call in progress, read by completeRegion and
     * buildAddressInfo.
     */
    private String                    phone = "";
    private String                    name = "";
    private String                    province = "";
    private String                    city = "";
    private String                    county = "";
    private String                    detailAddress = "";

    public IntelligenceUtils(Context context){
        areaOperate = AreaOperate.getInstance(context);
        areaModelService = new AreaModelService();
    }

    /**
     * Runs one of three branches depending on where the phone number sits. Fields from the
     * previous call are not cleared except phone and name.
     */
    public AddressInfo analysis(String s) {
        phone = "";
        name = "";
        Pattern p = Pattern.compile(invalidCharRegex);
        Matcher m = p.matcher(s);
        s = m.replaceAll("");
        // If no phone is found, this stays a two-slot array of nulls, so the length checks below
        // still see two parts.
        String[] address = new String[2];
        p = Pattern.compile(phoneRegex);
        m = p.matcher(s);
        m.reset();
        if(m.find()){
            phone = m.group(0);
        }
        if(!StringUtils.isEmpty(phone)) {
            // Splitting on the number gives the text before and after it; Java drops trailing
            // empty strings, so a number at the end yields one part, while a number at the start
            // yields an empty first part.
            address = s.split(phone);
        }
        String region = "";
        String mix = "";
        String beforePhone = "";
        if(address.length > 1){
            region = address[0];
            mix = address[1];
        }else if(address.length > 0){
            beforePhone = address[0];
        }
        //1.电话前后都有文字：较短的一段作为姓名，较长的一段作为地址
        if(!StringUtils.isEmpty(region) && !StringUtils.isEmpty(mix)){
            // Municipality markers are removed only for the length comparison, so a marker does
            // not make the name side look like the address.
            String temp = "";
            String[] municipalities = {"(沪)市辖区", "(京)市辖区", "(渝)市辖区", "(津)市辖区", "(渝)县"};
            for(String municipality : municipalities){
                if(mix.contains(municipality)){
                    temp = mix.replace(municipality, "");
                }
            }
            // If the text after the phone was only a marker, compare it unchanged.
            if(temp.length() < 1){
                temp = mix;
            }
            // The longer side is the address: with 张三 before the phone and a long address after, 2
            // is not greater than the address length, so name becomes 张三 and region becomes the
            // address.
            if(region.length() > temp.length()){
                name = temp;
            }else{
                name = region;
                region = temp;
            }
            // Levels are removed in order: province, then city from the remainder, then area;
            // removing the city first keeps the area pattern from stopping at the city's 市.
            province = getProvince(region);
            String rest = region.replace(province, "");
            city = getCity(rest);
            rest = rest.replace(city, "");
            county = getArea(rest);
            // Runs before detailAddress is cut, so a missing province or city is filled from the
            // level that was found.
            completeRegion();
            detailAddress = rest.replace(county, "");
            // For municipalities, the area is re-read after the first three characters of region,
            // and the detail address becomes everything after the last 区, or after the first 县 for
            // Chongqing county addresses.
            if(city.contains("上海") || city.contains("北京") || city.contains("重庆") || city.contains("天津")){
                county = getArea(region.substring(3));
                int index = region.lastIndexOf("区");
                if(city.contains("重庆") && region.contains("县")){
                    index = region.indexOf("县");
                }
                detailAddress = region.substring(index + 1);
            }
            // Maps municipality cities to the marker names under which buildAddressInfo looks up
            // the city code; buildAddressInfo restores the plain name afterwards.
            switch (city){
                case "北京市":
                    city = "(京)市辖区";
                    break;
                case "重庆市":
                    //重庆的县与市辖区分开处理
                    if(region.contains("县")){
                        city = "(渝)县";
                    }else {
                        city = "(渝)市辖区";
                    }
                    break;
                case "上海市":
                    city = "(沪)市辖区";
                    break;
                case "天津市":
                    city = "(津)市辖区";
                    break;
            }
            return buildAddressInfo();
        }
        //2.只有电话前有文字
        if(!StringUtils.isEmpty(beforePhone) && !s.substring(0, 11).equals(phone)){
            province = getProvince(beforePhone);
            if(!StringUtils.isEmpty(province)){
                int pos = 0;
                String str = "";
                List<String> nameList = areaOperate.getProvinceName();
                int size = nameList.size();
                // Takes the first listed province name found in the match; a positive index means
                // text comes before it, and that prefix becomes the name. For example, the match
                // 张三广东省 with 广东省 in the list gives pos 2, name 张三, province 广东省.
                for(int i = 0; i < size; i++){
                    if(province.contains(nameList.get(i))){
                        pos = province.indexOf(nameList.get(i));
                        str = nameList.get(i);
                        break;
                    }
                }
                if(pos > 0){
                    name = province.substring(0, pos);
                    province = str;
                }else{
                    name = "";
                }
                // Removes the name and province so the city pattern starts at the city.
                beforePhone = beforePhone.replace(name, "").replace(province, "");
            }
            city = getCity(beforePhone);
            // Municipality cities are located by their full name; any text before it becomes the
            // name only when the province step found none.
            if(city.contains("上海") || city.contains("北京") || city.contains("重庆") || city.contains("天津")){
                int pos = 0; String str = "";
                if(city.contains("上海市")) {
                    pos = city.indexOf("上海市");
                    str = "上海市";
                }else if(city.contains("北京市")){
                    pos = city.indexOf("北京市");
                    str = "北京市";
                }else if(city.contains("重庆市")){
                    pos = city.indexOf("重庆市");
                    str = "重庆市";
                }else if(city.contains("天津市")){
                    pos = city.indexOf("天津市");
                    str = "天津市";
                }
                if(pos > 0){
                    if(name.equals("")){
                        name = city.substring(0, pos);
                    }
                    city = str;
                }else if(name.length() > 0){
                    // A name already found in the province step is kept and only logged.
                    LogUtils.d(name);
                }else{
                    name = "";
                }
                beforePhone = beforePhone.replace(name, "");
                beforePhone = beforePhone.replace(city, "");
            }else{
                int pos = 0; String str = "";
                // Other cities are matched against the stored city names in the same way as
                // provinces.
                List<String> nameList = areaOperate.getCityName();
                int size = nameList.size();
                for(int i = 0; i < size; i++){
                    if(city.contains(nameList.get(i))){
                        pos = city.indexOf(nameList.get(i));
                        str = nameList.get(i);
                        break;
                    }
                }
                if(pos > 0){
                    if(name.equals("")){
                        name = city.substring(0, pos);
                    }
                    city = str;
                }else if(name.length() > 0){
                    LogUtils.d(name);
                }else{
                    name = "";
                }
                beforePhone = beforePhone.replace(name, "");
                beforePhone = beforePhone.replace(city, "");
            }
            // Whatever remains after the area is removed becomes the detail address.
            county = getArea(beforePhone);
            completeRegion();
            detailAddress = beforePhone.replace(county, "");
            switch (city){
                case "北京市":
                    city = "(京)市辖区";
                    break;
                case "重庆市":
                    // Chongqing county addresses get a separate marker from its districts.
                    city = beforePhone.contains("县") ? "(渝)县" : "(渝)市辖区";
                    break;
                case "上海市":
                    city = "(沪)市辖区";
                    break;
                case "天津市":
                    city = "(津)市辖区";
                    break;
            }
            return buildAddressInfo();
        }
        //3.其余情况：去掉电话后整段解析
        mix = s.replace(phone, "");
        province = getProvince(mix);
        int provincePos = 0;
        String matchedProvince = "";
        List<String> provinceNames = areaOperate.getProvinceName();
        int provinceCount = provinceNames.size();
        for(int i = 0; i < provinceCount; i++){
            if(province.contains(provinceNames.get(i))){
                provincePos = province.indexOf(provinceNames.get(i));
                matchedProvince = provinceNames.get(i);
                break;
            }
        }
        // Same leading-name split as in the branch above.
        if(provincePos > 0){
            name = province.substring(0, provincePos);
            province = matchedProvince;
        }else{
            name = "";
        }
        mix = mix.replace(name, "").replace(province, "");
        city = getCity(mix);
        if(city.contains("上海") || city.contains("北京") || city.contains("重庆") || city.contains("天津")){
            int pos = 0; String str = "";
            if(city.contains("上海市")) {
                pos = city.indexOf("上海市");
                str = "上海市";
            }else if(city.contains("北京市")){
                pos = city.indexOf("北京市");
                str = "北京市";
            }else if(city.contains("重庆市")){
                pos = city.indexOf("重庆市");
                str = "重庆市";
            }else if(city.contains("天津市")){
                pos = city.indexOf("天津市");
                str = "天津市";
            }
            if(pos > 0){
                if(name.equals("")){
                    name = city.substring(0, pos);
                }
                city = str;
            }else if(name.length() > 0){
                LogUtils.d(name);
            }else{
                name = "";
            }
            mix = mix.replace(name, "");
            mix = mix.replace(city, "");
        }else{
            int pos = 0; String str = "";
            List<String> nameList = areaOperate.getCityName();
            int size = nameList.size();
            for(int i = 0; i < size; i++){
                if(city.contains(nameList.get(i))){
                    pos = city.indexOf(nameList.get(i));
                    str = nameList.get(i);
                    break;
                }
            }
            if(pos > 0){
                if(name.equals("")){
                    name = city.substring(0, pos);
                }
                city = str;
            }else if(name.length() > 0){
                LogUtils.d(name);
            }else{
                name = "";
            }
            mix = mix.replace(name, "");
            mix = mix.replace(city, "");
        }
        // Area and completion are done last, as in the other two branches.
        county = getArea(mix);
        completeRegion();
        detailAddress = mix.replace(county, "");
        switch (city){
            case "北京市":
                city = "(京)市辖区";
                break;
            case "重庆市":
                city = mix.contains("县") ? "(渝)县" : "(渝)市辖区";
                break;
            case "上海市":
                city = "(沪)市辖区";
                break;
            case "天津市":
                city = "(津)市辖区";
                break;
        }
        return buildAddressInfo();
    }

    /**
     * Treats text as pasted address info when it is longer than 13 characters, contains 市 and
     * holds a phone match; an 11-digit number alone fails the length test.
     */
    public   boolean  checkForm(String s){
        if(s.length() > 13 && s.contains("市")){
            Pattern p = Pattern.compile(phoneRegex);
            Matcher m = p.matcher(s);
            if(m.find()){
                return true;
            }
        }
        return false;
    }

    /**
     * Takes three codes and returns true only when some area sharing the county code's name has
     * the city code as parent, and some area sharing the city code's name has the province code as
     * parent. Lookups go by name, so every area with the same name is tried.
     */
    public boolean checkInvalid(String province, String city, String county){
        String countyName = getNameByCode(county);
        List<AreaModel> counties = areaModelService.findCodeByName(countyName);
        for(int i = 0; i < counties.size(); i++){
            if(counties.get(i).getParentId().equals(city)){
                List<AreaModel> cities = areaModelService.findCodeByName(getNameByCode(city));
                for(int j = 0; j < cities.size(); j++){
                    if(cities.get(j).getParentId().equals(province)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the text up to and including the first province suffix, or an empty string, and also
     * stores it in the province field.
     */
    public String getProvince(String s){
        Pattern p = Pattern.compile(provinceRegex);
        Matcher m = p.matcher(s);
        m.reset();
        if(m.find()){
            province = m.group();
        }else{
            province = "";
        }
        return province;
    }

    /**
     * Same as getProvince, using the city pattern and writing the city field.
     */
    public String getCity(String s){
        Pattern p = Pattern.compile(cityRegex);
        Matcher m = p.matcher(s);
        m.reset();
        if(m.find()){
            city = m.group();
        }else{
            city = "";
        }
        return city;
    }

    /**
     * Same as getProvince, using the area pattern and writing the county field.
     */
    public String getArea(String s){
        Pattern p = Pattern.compile(areaRegex);
        Matcher m = p.matcher(s);
        m.reset();
        if(m.find()){
            county = m.group();
        }else{
            county = "";
        }
        return county;
    }

    /**
     * Fills missing higher levels from the region code of the lowest level that was found.
     */
    private void completeRegion(){
        if(StringUtils.isEmpty(province) && !StringUtils.isEmpty(city)){
            // A municipality uses one name for both its province and its city.
            if(city.contains("上海") || city.contains("北京") || city.contains("重庆") || city.contains("天津")){
                if(city.contains("上海")){
                    city = "上海市";
                    province = "上海市";
                }else if(city.contains("北京")){
                    city = "北京市";
                    province = "北京市";
                }else if(city.contains("重庆")){
                    city = "重庆市";
                    province = "重庆市";
                }else if(city.contains("天津")){
                    city = "天津市";
                    province = "天津市";
                }else{
                    //default
                    city = "北京市";
                    province = "北京市";
                }
            }else{
                // Province ids are the first two code digits followed by 0000, so a city code
                // 123456 gives 120000.
                String code = areaOperate.getCityCode(city);
                String provinceCode = code.substring(0, 2);
                province = areaOperate.getProvinceByProvinceId(provinceCode + "0000");
            }
        }
        // With only an area found, both levels are derived: area code 123456 gives province 120000
        // and city 123400.
        if(StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && !StringUtils.isEmpty(county)){
            String code = areaOperate.getAreaCode(county);
            String provinceCode = code.substring(0, 2);
            String cityCode = code.substring(0, 4);
            province = areaOperate.getProvinceByProvinceId(provinceCode + "0000");
            city = areaOperate.getCityByCityId(cityCode + "00");
        }
        if(StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && StringUtils.isEmpty(county)){
            county = province = city = "";
        }
    }

    @NonNull
    private AddressInfo buildAddressInfo() {
        AddressInfo info = new AddressInfo();
        info.name = StringUtils.isEmpty(name) ? "" : name;
        info.phone = StringUtils.isEmpty(phone) ? "" : phone;
        info.province = StringUtils.isEmpty(province) ? "" : province;
        info.city = StringUtils.isEmpty(city) ? "" : city;
        info.county = StringUtils.isEmpty(county) ? "" : county;
        info.provinceCode = areaOperate.getProvinceCode(info.province);
        // For municipalities the city still holds the marker name set in analysis, so the code is
        // looked up under that name.
        info.cityCode = areaOperate.getCityCode(info.city);
        info.countyCode = areaOperate.getAreaCode(info.county);
        info.detailAddress = detailAddress;
        //查询编码后，直辖市的市辖区名称还原为城市名
        switch (city){
            case "(京)市辖区":
                city = "北京市";
                break;
            case "(渝)县":
            case "(渝)市辖区":
                city = "重庆市";
                break;
            case "(沪)市辖区":
                city = "上海市";
                break;
            case "(津)市辖区":
                city = "天津市";
                break;
        }
        // Reassigned so the result shows the restored city name instead of the marker.
        info.city = StringUtils.isEmpty(city) ? "" : city;
        Log.i("info", info.provinceCode + "-" + info.cityCode + "-" + info.countyCode);
        return info;
    }

    /**
     * Returns the stored name for a code, turning a missing result into an empty string.
     */
    public String getNameByCode(String s){
        String name = areaModelService.findNameByCode(s);
        name = StringUtils.isEmpty(name) ? "" : name;
        return name;
    }
}
