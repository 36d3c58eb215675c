/*
 * Plain bean of six push-message strings with get/set pairs; nothing is parsed or validated, and
 * unset fields stay null.
 */
package com.prisalin.app.function.push;

public class PushResponse {
    /**
     * The orderId, page and mailNo fields share names with the intent extras that
     * NotifyClickReceiver reads to pick and open a screen.
     */
    private String orderId;
    private String page;
    private String text;
    private String title;
    private String msgType;
    private String mailNo;

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
