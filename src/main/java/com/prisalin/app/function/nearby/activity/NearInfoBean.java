/*
 * Holds one entry of the nearby list: its distance, an int type, a selected flag, and one slot
 * each for branch and courier response data.
 */
package com.prisalin.app.function.nearby.activity;

import com.prisalin.app.function.nearby.net.GetNearBranchRes;
import com.prisalin.app.function.nearby.net.GetNearCourierRes;

/**
 * 周边网点、快递员
 */

public class NearInfoBean {
   /**
    * The distance is stored exactly as set, and this class neither computes nor checks it.
    */
   private double dis;
    /**
     * type is kept as given, and nothing here ties its value to which of the two data fields is
     * filled.
     */
    private int type;
    private boolean select;

    public double getDis() {
        return dis;
    }

    public GetNearBranchRes.DataBean getNearBranchInfo() {
        return nearBranchInfo;
    }

    public GetNearCourierRes.DataBean getNearCourierInfo() {
        return nearCourierInfo;
    }

    public int getType() {

        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setDis(double dis) {
        this.dis = dis;
    }

    private GetNearBranchRes.DataBean nearBranchInfo;
    private GetNearCourierRes.DataBean nearCourierInfo;

    public void setNearBranchInfo(GetNearBranchRes.DataBean nearBranchInfo) {
        this.nearBranchInfo = nearBranchInfo;
    }

    public void setNearCourierInfo(GetNearCourierRes.DataBean nearCourierInfo) {
        this.nearCourierInfo = nearCourierInfo;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setType(int type) {
        this.type = type;
    }
}
