/*
 * Mutable holder whose setters store a city's id and name as given, with no checks for null or
 * empty values.
 */
package com.prisalin.app.function.address.bean;

/**
 * A city (id and name) of the area picker.
 */
public class CityInfo {
    private String city_id;
    private String city_name;

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
