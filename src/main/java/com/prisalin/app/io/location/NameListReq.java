/*
 * A request whose payload is one object holding a single name, typed through RequestBean's
 * parameter.
 */
package com.prisalin.app.io.location;

import com.prisalin.app.common.net.RequestBean;

/**
 * 按名称查询网点请求bean
 */
public class NameListReq extends RequestBean<NameListReq.NameListRequestBean> {
    public static class NameListRequestBean {
        /**
         * Set only by the constructor; the class has no getter or setter.
         */
        private String name;

        public NameListRequestBean(String name) {
            this.name = name;
        }
    }
}
