package com.prisalin.app.io.getplace;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 获取地区数据返回bean
 */
public class GetPlaceRes extends ResponseBean<GetPlaceInfoBean> {

}
