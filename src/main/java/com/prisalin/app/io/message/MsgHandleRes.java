/*
 * Response for a message action; isResult returns false when getBody() is null, so a missing body
 * counts as failure.
 */
package com.prisalin.app.io.message;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 消息已读/删除返回bean
 */
public class MsgHandleRes extends ResponseBean<MsgHandleInfoBean> {
public boolean isResult() {
    return getBody() != null && getBody().isResult();
}
}
