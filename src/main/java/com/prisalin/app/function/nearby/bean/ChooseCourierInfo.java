/*
 * Holds one courier row for the courier chooser, together with its distance. The type flag tells
 * which of two server beans carries the courier's data: the followed-courier list entry or the
 * nearby-courier entry. Callers fill everything through setters, and nothing here ties type to the
 * bean that is set.
 */
package com.prisalin.app.function.nearby.bean;

import com.prisalin.app.function.collect.net.GetCollectedCourierRes;
import com.prisalin.app.function.nearby.net.GetNearCourierRes;

/**
 * A courier offered on the choose-courier screen: followed (type 0) or nearby (type 1), with the
 * distance in metres.
 */
public class ChooseCourierInfo {
    private double distance;
    private int type;
    /**
     * The setters never clear the other bean, so both beans can be set at once; readers should
     * pick the bean by type.
     */
    private GetCollectedCourierRes.ListBean collectBean;
    private GetNearCourierRes.DataBean nearBean;

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GetCollectedCourierRes.ListBean getCollectBean() {
        return collectBean;
    }

    public void setCollectBean(GetCollectedCourierRes.ListBean collectBean) {
        this.collectBean = collectBean;
    }

    public GetNearCourierRes.DataBean getNearBean() {
        return nearBean;
    }

    public void setNearBean(GetNearCourierRes.DataBean nearBean) {
        this.nearBean = nearBean;
    }
}
