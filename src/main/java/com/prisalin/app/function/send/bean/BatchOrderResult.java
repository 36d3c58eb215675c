/*
 * Pairs a success flag with its contact from a batch-send response. It is Serializable, so
 * serialising an instance also serialises contact, which fails unless the contact's type is itself
 * serializable.
 */
package com.prisalin.app.function.send.bean;

import java.io.Serializable;

public class BatchOrderResult implements Serializable {
    private boolean result;
    private BatchSendRes.Response.DataBean.ContactListBean contact;

    public BatchOrderResult(boolean result, BatchSendRes.Response.DataBean.ContactListBean contact) {
        this.result = result;
        this.contact = contact;
    }

    public BatchSendRes.Response.DataBean.ContactListBean getContact() {
        return contact;
    }

    public boolean isResult() {
        return result;
    }

    public void setContact(BatchSendRes.Response.DataBean.ContactListBean contact) {
        this.contact = contact;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
