/*
 * Holds one address in display form and builds it from several network responses, the local
 * AddressBean model and batch-order receivers. Most converters copy the codes and contact fields,
 * turn the province, city and county codes into names through an AreaModelService, and join those
 * names with spaces into address. The object passes between Android components as a Parcelable and
 * can be turned back into an AddressBean. checkAddressInfo replaces any name field that still
 * holds a numeric code with its name.
 */
package com.prisalin.app.function.send.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.net.DefaultAddressRes;
import com.prisalin.app.function.address.net.GetAddressListRes;
import com.prisalin.app.function.address.net.QueryUserAddressListRes;
import com.prisalin.app.function.address.net.QuickSearchRes;
import com.prisalin.app.function.send.net.GetDefaultAddressRes;
import com.prisalin.app.manager.AreaManager;
import com.prisalin.app.model.AddressBean;

/**
 * 可视化对象
 */
@SuppressWarnings({"WeakerAccess", "JavaDoc"})
public class AddressInfo implements Parcelable {


    public String id;
    // name, phone, mobile, address, detailAddress, lat and lon start as empty strings, while id,
    // the area names and codes, isDefault and type start as null. A converter that skips a field
    // leaves that default in place.
    public String name = "";
    public String phone = "";
    public String mobile = "";
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String county;
    public String countyCode;
    // address holds the space-joined province, city and county names built by the converters,
    // while detailAddress holds the street-level text from the source.
    public String address = "";
    public String detailAddress = "";
    public String isDefault;
    public String type;
    public String lat = "";
    public String lon = "";


    // Leaves every field at its declared default; the static converters start from this state.
    public AddressInfo() {
    }

    // The parameters put type before isDefault, which is not the field order. lat and lon are not
    // parameters, so they stay empty strings. Example: passing "1" then "0" as the last two
    // arguments sets type to "1" and isDefault to "0".
    @SuppressWarnings("SpellCheckingInspection")
    public AddressInfo(String id, String name, String phone, String mobile, String province, String provinceCode, String city, String cityCode, String county, String countyCode, String address, String detailAddress, String type, String isDefault) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.mobile = mobile;
        this.province = province;
        this.provinceCode = provinceCode;
        this.city = city;
        this.cityCode = cityCode;
        this.county = county;
        this.countyCode = countyCode;
        this.address = address;
        this.detailAddress = detailAddress;
        this.type = type;
        this.isDefault = isDefault;
    }

    // Converts one entry of the user address list response. It returns a default-filled
    // AddressInfo, not null, when bean or areaModelService is null. Each area name comes from the
    // code lookup first and falls back to the name carried in bean.
    public static AddressInfo convertBeanToInfo(QueryUserAddressListRes.BodyBean.DataBean.ListBean bean, AreaModelService areaModelService) {
        AddressInfo info = new AddressInfo();
        if(bean != null && areaModelService != null){
            // Each copied value goes through StringUtils.checkString before it is stored.
            info.id = StringUtils.checkString(bean.getAddressId());
            info.name = StringUtils.checkString(bean.getCustomerName());
            info.provinceCode = StringUtils.checkString(bean.getProvinceCode());
            info.cityCode = StringUtils.checkString(bean.getCityCode());
            info.countyCode = StringUtils.checkString(bean.getAreaCode());
            String province = null;
            String city = null;
            String county = null;
            // The lookup runs only for a non-empty code. Example: an empty provinceCode leaves the
            // local province null, so the next step takes bean.getProvinceName().
            if(!TextUtils.isEmpty(info.provinceCode)){
                province = StringUtils.checkString(areaModelService.findNameByCode(info.provinceCode));
            }
            // The bean's own name is used whenever the lookup result is empty, so an unresolved
            // code still yields the name the server sent.
            info.province = TextUtils.isEmpty(province) ? bean.getProvinceName() : province;
            if(!TextUtils.isEmpty(info.cityCode)){
               city = StringUtils.checkString(areaModelService.findNameByCode(info.cityCode));
            }
            info.city = StringUtils.isEmpty(city) ? bean.getCityName() : city;
            if(!TextUtils.isEmpty(info.cityCode)){
                county = StringUtils.checkString(areaModelService.findNameByCode(info.countyCode));
            }
            info.county = TextUtils.isEmpty(county) ?bean.getAreaName() : county;
            info.detailAddress = StringUtils.checkString(bean.getAddress());
            // Joins the three names with single spaces. For example, province P, city C and county
            // D give "P C D".
            info.address = info.province + " " + info.city + " " + info.county;
            info.mobile = StringUtils.checkString(bean.getMobile());
            info.isDefault = StringUtils.checkString(bean.getIsDefault());
            info.type = StringUtils.checkString(bean.getType());
        }
        return info;
    }

    /**
     * 如果省市区字段是编码，则替换为对应名称
     */
    public void checkAddressInfo() {
        // Takes the service from the AreaManager singleton, so callers pass nothing. Each name is
        // replaced only when StringUtils.isNumber accepts it, so a value that already holds a name
        // is left as is. Example: a county field holding a numeric code becomes whatever
        // findNameByCode returns for that code. The code fields are not touched.
        AreaModelService areaModelService = AreaManager.INSTANCE.getAreaModelService();
        if (StringUtils.isNumber(province)) {
            province = areaModelService.findNameByCode(province);
        }
        if (StringUtils.isNumber(city)) {
            city = areaModelService.findNameByCode(city);
        }
        if (StringUtils.isNumber(county)) {
            county = areaModelService.findNameByCode(county);
        }
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setDetailAddress(String addressDetail) {
        this.detailAddress = addressDetail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 to report that no special objects such as file descriptors are written to the
        // parcel.
        return 0;
    }

    public AddressBean toAddressBean() {
        // Passes the fields positionally into AddressBean's constructor in this order: detail
        // address, id, county code and name, city code and name, customer name, isDefault, lat,
        // lon, mobile, province code and name, and type. Only the three names go through
        // StringUtils.clearNu. Because nearly all parameters are Strings, swapping two of them
        // still compiles but mixes up the fields.
        return new AddressBean(detailAddress, id, countyCode, StringUtils.clearNu(county), cityCode, StringUtils.clearNu(city), name, isDefault, lat, lon, mobile, provinceCode, StringUtils.clearNu(province), type);
    }

    // Field order here has to match AddressInfo(Parcel) exactly.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All sixteen fields are written as strings, null ones included, so the reading
        // constructor gets back the same count in the same positions.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.mobile);
        dest.writeString(this.province);
        dest.writeString(this.provinceCode);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeString(this.county);
        dest.writeString(this.countyCode);
        dest.writeString(this.address);
        dest.writeString(this.detailAddress);
        dest.writeString(this.type);
        dest.writeString(this.isDefault);
        dest.writeString(this.lat);
        dest.writeString(this.lon);
    }

    // Turns an AddressBean back into an AddressInfo, fetching the area service from the
    // AreaManager singleton. It returns a default-filled object when bean is null or no service is
    // available. Area names follow the same rule as the list-entry converter: code lookup first,
    // then the bean's name. Unlike that converter, it also copies lat and lon.
    public static AddressInfo convertBeanToInfo(AddressBean bean) {
        AreaModelService areaModelService = AreaManager.INSTANCE.getAreaModelService();
        AddressInfo info = new AddressInfo();
        if(bean != null && areaModelService != null){
            info.id = StringUtils.checkString(bean.getAddressId());
            info.name = StringUtils.checkString(bean.getCustomerName());
            info.provinceCode = StringUtils.checkString(bean.getProvinceCode());
            info.cityCode = StringUtils.checkString(bean.getCityCode());
            info.countyCode = StringUtils.checkString(bean.getAreaCode());
            String province = null;
            String city = null;
            String county = null;
            if(!TextUtils.isEmpty(info.provinceCode)){
                province = StringUtils.checkString(areaModelService.findNameByCode(info.provinceCode));
            }
            info.province = TextUtils.isEmpty(province) ? bean.getProvinceName() : province;
            if(!TextUtils.isEmpty(info.cityCode)){
               city = StringUtils.checkString(areaModelService.findNameByCode(info.cityCode));
            }
            info.city = StringUtils.isEmpty(city) ? bean.getCityName() : city;
            if(!TextUtils.isEmpty(info.cityCode)){
                county = StringUtils.checkString(areaModelService.findNameByCode(info.countyCode));
            }
            info.county = TextUtils.isEmpty(county) ?bean.getAreaName() : county;
            info.detailAddress = StringUtils.checkString(bean.getAddress());
            info.address = info.province + " " + info.city + " " + info.county;
            info.mobile = StringUtils.checkString(bean.getMobile());
            info.isDefault = StringUtils.checkString(bean.isDefault());
            info.type = StringUtils.checkString(bean.getType());
            // lat and lon are stored as bean returns them, without StringUtils.checkString, so
            // they replace the empty-string defaults.
            info.lat = bean.getLat();
            info.lon = bean.getLon();
        }
        return info;
    }

    // Android rebuilds instances from a Parcel through this static field. createFromParcel hands
    // the parcel to the protected constructor, and newArray creates typed arrays of the requested
    // size.
    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    protected AddressInfo(Parcel in) {
        // Reads the sixteen strings back in the order writeToParcel wrote them. Each read
        // overwrites the declared default, so a field written as null comes back as null rather
        // than as an empty string.
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.mobile = in.readString();
        this.province = in.readString();
        this.provinceCode = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.county = in.readString();
        this.countyCode = in.readString();
        this.address = in.readString();
        this.detailAddress = in.readString();
        this.type = in.readString();
        this.isDefault = in.readString();
        this.lat = in.readString();
        this.lon = in.readString();
    }

    // Converts the default-address response. Unlike the list converters, names come only from the
    // code lookup, with no fallback to names in bean, and the lookup runs even when a code is
    // empty. It returns a default-filled object when either argument is null, and lat and lon keep
    // their empty defaults.
    public static AddressInfo convertBeanToInfo(GetDefaultAddressRes.DataBean bean, AreaModelService areaModelService) {
        AddressInfo info = new AddressInfo();
        if(bean != null && areaModelService != null) {
            info.id = StringUtils.checkString(bean.getId());
            info.name = StringUtils.checkString(bean.getCustomerName());
            info.provinceCode = StringUtils.checkString(bean.getProvinceCode());
            info.cityCode = StringUtils.checkString(bean.getCityCode());
            info.countyCode = StringUtils.checkString(bean.getAreaCode());
            info.province = StringUtils.checkString(areaModelService.findNameByCode(info.provinceCode));
            info.city = StringUtils.checkString(areaModelService.findNameByCode(info.cityCode));
            info.county = StringUtils.checkString(areaModelService.findNameByCode(info.countyCode));
            info.detailAddress = StringUtils.checkString(bean.getAddress());
            info.address = info.province + " " + info.city + " " + info.county;
            info.mobile = StringUtils.checkString(bean.getMobile());
            info.isDefault = StringUtils.checkString(bean.getIsDefault());
            info.type = StringUtils.checkString(bean.getType());
        }
        return info;
    }

    // Follows the same steps as the GetDefaultAddressRes converter, but reads the id from
    // getAddressId.
    public static AddressInfo convertBeanToInfo(DefaultAddressRes.BodyBean.DataBean bean, AreaModelService areaModelService) {
        AddressInfo info = new AddressInfo();
        if(bean != null && areaModelService != null) {
            info.id = StringUtils.checkString(bean.getAddressId());
            info.name = StringUtils.checkString(bean.getCustomerName());
            info.provinceCode = StringUtils.checkString(bean.getProvinceCode());
            info.cityCode = StringUtils.checkString(bean.getCityCode());
            info.countyCode = StringUtils.checkString(bean.getAreaCode());
            info.province = StringUtils.checkString(areaModelService.findNameByCode(info.provinceCode));
            info.city = StringUtils.checkString(areaModelService.findNameByCode(info.cityCode));
            info.county = StringUtils.checkString(areaModelService.findNameByCode(info.countyCode));
            info.detailAddress = StringUtils.checkString(bean.getAddress());
            info.type = StringUtils.checkString(bean.getType());
            info.address = info.province + " " + info.city + " " + info.county;
            info.mobile = StringUtils.checkString(bean.getMobile());
            info.isDefault = StringUtils.checkString(bean.getIsDefault());
        }
        return info;
    }

    // Maps the upper-case fields of an address list entry: RS_ID becomes id and RS_TYPE becomes
    // type. Lookup results are stored without StringUtils.checkString, so the names are exactly
    // what findNameByCode returns.
    public static AddressInfo convertBeanToInfo(GetAddressListRes.ListBean bean, AreaModelService areaModelService) {
        AddressInfo info = new AddressInfo();
        if(bean != null && areaModelService != null) {
            info.id = StringUtils.checkString(bean.getRS_ID());
            info.name = StringUtils.checkString(bean.getCUSTOMER_NAME());
            info.provinceCode = StringUtils.checkString(bean.getPROVINCE_CODE());
            info.cityCode = StringUtils.checkString(bean.getCITY_CODE());
            info.countyCode = StringUtils.checkString(bean.getAREA_CODE());
            info.isDefault = StringUtils.checkString(bean.getIS_DEFAULT());
            info.province = areaModelService.findNameByCode(info.provinceCode);
            info.city = areaModelService.findNameByCode(info.cityCode);
            info.county = areaModelService.findNameByCode(info.countyCode);
            info.type = StringUtils.checkString(bean.getRS_TYPE());
            info.detailAddress = StringUtils.checkString(bean.getADDRESS());
            info.address = info.province + " " + info.city + " " + info.county;
            info.mobile = StringUtils.checkString(bean.getMOBILE());
        }
        return info;
    }

    // Uses the same field mapping as the GetAddressListRes converter, applied to a quick-search
    // result entry.
    public static AddressInfo convertBeanToInfo(QuickSearchRes.Response.DataBeanX.DataBean.ListBean bean, AreaModelService areaModelService) {
        AddressInfo info = new AddressInfo();
        if(bean != null && areaModelService != null) {
            info.id = StringUtils.checkString(bean.getRS_ID());
            info.name = StringUtils.checkString(bean.getCUSTOMER_NAME());
            info.provinceCode = StringUtils.checkString(bean.getPROVINCE_CODE());
            info.cityCode = StringUtils.checkString(bean.getCITY_CODE());
            info.countyCode = StringUtils.checkString(bean.getAREA_CODE());
            info.isDefault = StringUtils.checkString(bean.getIS_DEFAULT());
            info.province = areaModelService.findNameByCode(info.provinceCode);
            info.city = areaModelService.findNameByCode(info.cityCode);
            info.county = areaModelService.findNameByCode(info.countyCode);
            info.type = StringUtils.checkString(bean.getRS_TYPE());
            info.detailAddress = StringUtils.checkString(bean.getADDRESS());
            info.address = info.province + " " + info.city + " " + info.county;
            info.mobile = StringUtils.checkString(bean.getMOBILE());
        }
        return info;
    }

    // Builds an address from a batch-order receiver. The id comes from the wrapper, and the name,
    // area names, detail address and mobile come from its nested Receiver. No codes or lookup are
    // involved, so the code fields stay null, address stays an empty string, and phone, lat and
    // lon keep their defaults.
    public static AddressInfo convertBeanToInfo(BatchOrderReceiver receiver) {
        AddressInfo info = new AddressInfo();
        info.id = receiver.getId();
        info.name = receiver.getReceiver().getReceiverName();
        info.province = receiver.getReceiver().getReceiverProvince();
        info.city = receiver.getReceiver().getReceiverCity();
        info.county = receiver.getReceiver().getReceiverArea();
        info.detailAddress = receiver.getReceiver().getReceiverAddress();
        info.mobile = receiver.getReceiver().getReceiverMobile();
        return info;
    }
}
