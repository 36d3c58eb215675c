/*
 * Builds the profile update request. Its Request holds the account id plus six profile fields,
 * each set through a write-only setter, and it is the type argument of RequestBean.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class UserInfoUpdateReq extends RequestBean<UserInfoUpdateReq.Request> {
    public static class Request {
        /**
         * accountId names the account. The other six fields carry the profile values, and each
         * stays null unless its setter is called.
         */
        private String accountId;
        private String fullName;
        private String gender;
        private String idCard;
        private String mobile;
        private String nickName;
        private String email;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
