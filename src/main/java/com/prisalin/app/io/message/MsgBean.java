/*
 * One message as received, with snake_case field names; is_read is an int, and onOff is the only
 * field with a setter.
 */
package com.prisalin.app.io.message;

/**
 * 一条消息；onOff 只在本地记录内容是否收起
 */
public class MsgBean {
    private String msg_id;
    private String msg_type;
    private String title;
    private String content;
    private String create_tm;
    private int is_read;
    /**
     * onOff defaults to false, so every freshly created message starts in the false state until
     * setOnOff is called on that object.
     */
    private boolean onOff;

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_tm() {
        return create_tm;
    }

    public int getIs_read() {
        return is_read;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }
}
