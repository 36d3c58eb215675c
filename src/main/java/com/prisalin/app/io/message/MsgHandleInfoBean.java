/*
 * Success flag and server remark for a message action; MsgHandleRes reads the flag through its own
 * isResult.
 */
package com.prisalin.app.io.message;

/**
 * 消息已读/删除的处理结果
 */
public class MsgHandleInfoBean {
    private boolean result;
    private String remark;

    public boolean isResult() {
        return result;
    }

    public String getRemark() {
        return remark;
    }
}
