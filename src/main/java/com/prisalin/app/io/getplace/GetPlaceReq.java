/*
 * Request for region data; its single data field is set through setData after the no-arg
 * constructor and stays null if never set.
 */
package com.prisalin.app.io.getplace;

import com.prisalin.app.common.net.RequestBean;

/**
 * 获取地区数据请求bean
 */
public class GetPlaceReq extends RequestBean<GetPlaceReq.GetPlaceBean> {
    public static class GetPlaceBean {
        private String data;

        public GetPlaceBean() {
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
