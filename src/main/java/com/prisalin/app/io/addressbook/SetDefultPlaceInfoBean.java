/*
 * Plain result of setting a default address: a success flag and the server's remark, both
 * read-only.
 */
package com.prisalin.app.io.addressbook;

/**
 * 设置默认地址的结果
 */
public class SetDefultPlaceInfoBean {
    private boolean result;
    private String remark;

    public boolean isResult() {
        return result;
    }

    public String getRemark() {
        return remark;
    }
}
