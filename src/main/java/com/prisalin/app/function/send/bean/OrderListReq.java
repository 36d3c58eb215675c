/*
 * Order list query typed on String for BaseVerifyReq. The nested DataBean holds the filters: the
 * account pair, a condition string, a date range, a status list, a boolean flag, paging and a
 * type.
 */
package com.prisalin.app.function.send.bean;

import java.util.ArrayList;

/**
 * 订单管理
 */
public class OrderListReq extends BaseVerifyReq<String> {

    public static class DataBean {

        private String accountId;
        private String accountSrc;
        private String condition;
        /**
         * startDate and endDate are Strings with no ordering check, so an endDate earlier than
         * startDate passes through unchanged.
         */
        private String endDate;
        /**
         * The accessors are named isIsRespRecord and setIsRespRecord. JavaBean tools therefore
         * derive the property name isRespRecord from them, not respRecord.
         */
        private boolean isRespRecord;
        /**
         * setOrderStatus keeps the caller's ArrayList and getOrderStatus returns that same list,
         * so both sides share one list. It is null until set, and an empty list is stored as is.
         */
        private ArrayList<String> orderStatus;
        /**
         * pageNum and pageSize are ints that default to 0 and have no bounds check.
         */
        private int pageNum;
        private int pageSize;
        private String reqTime;
        private String startDate;
        private String type;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getCondition() {
            return condition;
        }

        public String getEndDate() {
            return endDate;
        }

        public ArrayList<String> getOrderStatus() {
            return orderStatus;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getReqTime() {
            return reqTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getType() {
            return type;
        }

        public boolean isIsRespRecord() {
            return isRespRecord;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setIsRespRecord(boolean isRespRecord) {
            this.isRespRecord = isRespRecord;
        }

        public void setOrderStatus(ArrayList<String> orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
