/*
 * Region data result; data is typed as Object, so callers must check its actual runtime type
 * before casting to reach the province and district entries.
 */
package com.prisalin.app.io.getplace;

/**
 * 地区数据：data 的键 "0" 列出省，其余键为城市名，值为其下区县
 */
public class GetPlaceInfoBean {
    private boolean result;
    private Object data;
    private String remark;

    public boolean isResult() {
        return result;
    }

    public Object getData() {
        return data;
    }

    public String getRemark() {
        return remark;
    }
}
