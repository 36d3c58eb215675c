/*
 * Message list result: a success flag, a remark and MsgPageBean data holding currentPage and that
 * page's MsgBean list.
 */
package com.prisalin.app.io.message;

import java.util.List;

/**
 * 消息列表结果
 */
public class MsgInfoBean {
    private boolean result;
    private String remark;
    private MsgPageBean data;

    public boolean isResult() {
        return result;
    }

    public String getRemark() {
        return remark;
    }

    public MsgPageBean getData() {
        return data;
    }

    /**
     * 一页消息
     */
    public static class MsgPageBean {
        private int currentPage;
        private List<MsgBean> list;

        /**
         * currentPage is an int here although MsgReqBean sends it as a String, so convert it when
         * passing it back to ask for the next page.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public List<MsgBean> getList() {
            return list;
        }
    }
}
