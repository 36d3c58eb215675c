/*
 * Province and name are fixed at construction, and only the select flag changes. select starts
 * false, and getSelect returns it.
 */
package com.prisalin.app.function.address.bean;

/**
 * A hot city of the area picker: province and city name, and whether it is selected.
 */
public class HotCity {
    private boolean select;
    private String province;
    private String name;

    public HotCity(String province, String name) {
        this.province = province;
        this.name = name;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getProvince() {
        return province;
    }

    public String getName() {
        return name;
    }
}
