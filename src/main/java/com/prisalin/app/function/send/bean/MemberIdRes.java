package com.prisalin.app.function.send.bean;

import com.prisalin.app.function.address.bean.RspBean;

/**
 * 获取积分及日志蝙蝠币
 */

public class MemberIdRes extends BaseVerifyRes<RspBean<String>> {
}
