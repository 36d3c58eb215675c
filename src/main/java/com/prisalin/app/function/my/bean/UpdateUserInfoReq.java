/*
 * Profile-update request. DataBean carries the name, birthday, gender, avatar and region names,
 * plus the account id, source and request time. Only the name, birthday and gender can be read
 * back; the other fields are write-only. The outer class passes String as the type argument of
 * BaseVerifyReq.
 */
package com.prisalin.app.function.my.bean;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class UpdateUserInfoReq extends BaseVerifyReq<String> {
    public static class DataBean {
        private String fullName;
        /**
         * Birthday and gender are plain strings, so their format is whatever the caller puts in.
         */
        private String birthDay;
        private String gender;
        /**
         * Account id, source and request time have setters only, so they can be set but never read
         * back from this object.
         */
        private String accountId;
        private String accountSrc;
        private String reqTime;
        /**
         * Sent as a string; UpdateUserInfoRes returns a faceBig value of its own.
         */
        private String faceBig;
        /**
         * Province, city and area are names, not codes, each set separately by the caller.
         */
        private String provinceName;
        private String cityName;
        private String areaName;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setFaceBig(String faceBig) {
            this.faceBig = faceBig;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
