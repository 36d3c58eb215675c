package com.prisalin.app.io.adv;

import com.prisalin.app.common.net.RequestBean;

/**
 * 获取广告请求bean（无参数）
 */
public class AdvGetReq extends RequestBean<String> {

}
