/*
 * Payload for following a waybill. AddAttentionRequest is filled through its five-argument
 * constructor and passed to RequestBean as its type argument.
 */
package com.prisalin.app.io.attention;

import com.prisalin.app.common.net.RequestBean;

/**
 * @描述 添加关注bean类
 */
public class AddAttentionReq extends RequestBean<AddAttentionReq.AddAttentionRequest> {

    public static final class AddAttentionRequest {

        private String accountId;      //用户ID
        private String mailNo;      //运单号
        private String senCityName;      //寄件城市
        private String recCityName;      //收件城市
        /**
         * No set of allowed values is enforced; whatever string is passed is stored as is.
         */
        private String type;                 //类型

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public String getSenCityName() {
            return senCityName;
        }

        public void setSenCityName(String senCityName) {
            this.senCityName = senCityName;
        }

        public String getRecCityName() {
            return recCityName;
        }

        public void setRecCityName(String recCityName) {
            this.recCityName = recCityName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * This is the only constructor, so every instance starts with all five values. All of them
         * are Strings, so swapped arguments still compile; keep the order accountId, mailNo,
         * sending city, receiving city, type.
         */
        public AddAttentionRequest(String accountId, String mailNo, String senCityName, String recCityName, String type) {
            this.accountId = accountId;
            this.mailNo = mailNo;
            this.senCityName = senCityName;
            this.recCityName = recCityName;
            this.type = type;
        }
    }
}
