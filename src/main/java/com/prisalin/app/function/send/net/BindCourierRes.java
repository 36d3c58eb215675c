/*
 * Wraps the bind result in a body whose data reuses the DataBean type from BindExCourierRes, so
 * both replies share one data shape.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class BindCourierRes extends BaseVerifyRes<BindCourierRes.BodyBean> {
    public static class BodyBean {
        private BindExCourierRes.DataBean data;

        public BindExCourierRes.DataBean getData() {
            return data;
        }
    }
}
