/*
 * Label model with a name and a selected flag. It has getters only, so its values are never set
 * through this class's own methods.
 */
package com.prisalin.app.function.home.bean;

/**
 * A label (name and selected state) shown by home.adapter.LabelAdapter on the send page.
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
