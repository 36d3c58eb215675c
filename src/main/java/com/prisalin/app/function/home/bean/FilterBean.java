package com.prisalin.app.function.home.bean;

/**
 * Data holder.
 */
public class FilterBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
