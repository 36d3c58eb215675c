package com.prisalin.app.io.message;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 消息列表返回bean
 */
public class MsgRes extends ResponseBean<MsgInfoBean> {

}
