/*
 * Mutable holder for one menu entry: a title and a drawable resource id.
 */
package com.prisalin.app.function.order.adapter;

public class MapMenuBean {
    private int resId;

    /**
     * title is public and also has a getter and setter. resId can be reached only through its
     * accessors.
     */
    public String title;

    public MapMenuBean(String title, int resId){
        this.title = title;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
