/*
 * Holds the field sets used for submitting an evaluation. The outer type is parameterized by
 * String, not by either nested class. DataBean and Request are independent write-only holders with
 * setters and no getters, and both carry mailNo, type, accountId and accountSrc. Every field is a
 * String, including score, status and level, so numbers are set as text.
 */
package com.prisalin.app.function.evaluate.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class EvaluateReq extends BaseVerifyReq<String> {
    /**
     * Rating fields: branch, mail number, score with its annotation, comment and remark, the ywy
     * fields, account, type and id.
     */
    public static class DataBean {
        private String branchCode;
        private String mailNo;
        /**
         * A String, so a numeric score is set as text, for example "5" and not 5.
         */
        private String score;
        private String scoreAnnotation;
        private String comment;
        private String remark;
        private String ywyBm;
        private String ywyName;
        private String ywyMobile;
        private String accountId;
        private String type;
        private String accountSrc;
        /**
         * Like every field here, it stays null until its setter is called.
         */
        private String id;

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setScoreAnnotation(String scoreAnnotation) {
            this.scoreAnnotation = scoreAnnotation;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setYwyBm(String ywyBm) {
            this.ywyBm = ywyBm;
        }

        public void setYwyName(String ywyName) {
            this.ywyName = ywyName;
        }

        public void setYwyMobile(String ywyMobile) {
            this.ywyMobile = ywyMobile;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * The second field set, with status, role, level, tags, a remark and an order id alongside the
     * shared mail and account fields.
     */
    public static class Request {
        private String accountId;
        private String mailNo;
        private String status;
        private String role;
        private String type;
        private String accountSrc;
        /**
         * A String, so a rating level is set as text.
         */
        private String level;
        /**
         * Holds a single String, so several selected labels must be packed into one value before
         * setTags.
         */
        private String tags;
        private String remark;
        private String orderId;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
