/*
 * Mutable holder whose setters store a province's id, name and big_area as given, with no checks
 * on any of them.
 */
package com.prisalin.app.function.address.bean;

/**
 * A province (id, name and big-area code) of the area picker.
 */
public class ProvinceInfo {
    private String province_id;
    private String province_name;
    private String big_area;

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setBig_area(String big_area) {
        this.big_area = big_area;
    }
}
