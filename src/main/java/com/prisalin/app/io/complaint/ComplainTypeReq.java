package com.prisalin.app.io.complaint;

import com.prisalin.app.common.net.RequestBean;

/**
 * 获取投诉类型bean
 */
public class ComplainTypeReq extends RequestBean<String> {
}
