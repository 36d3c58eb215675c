/*
 * Freight lookup result, used directly as QueryFeeRes's type argument; the amount stays a String.
 */
package com.prisalin.app.io.query.fee;

/**
 * 运费查询结果：data 为运费金额（元）
 */
public class FeeInfoBean {
    private boolean result;
    private String remark;
    private String data;

    public String getData() {
        return data;
    }

public boolean getResult() {
    return result;
}
}
