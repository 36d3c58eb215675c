package com.prisalin.app.io.user;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 登录返回bean
 */
public class LoginRes extends ResponseBean<UserInfoBean> {

}
