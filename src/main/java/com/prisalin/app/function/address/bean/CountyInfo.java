/*
 * Mutable holder whose setters store a county's id and name as given, with no checks for null or
 * empty values.
 */
package com.prisalin.app.function.address.bean;

/**
 * A county (id and name) of the area picker.
 */
public class CountyInfo {
    private String county_id;
    private String county_name;

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }
}
