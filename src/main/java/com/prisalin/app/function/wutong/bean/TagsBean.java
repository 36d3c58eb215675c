/*
 * Holds one site number, used as a tags value holder.
 */
package com.prisalin.app.function.wutong.bean;

public class TagsBean {

    private String siteNo;

    public String getSiteNo() {
        return siteNo;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }
}
