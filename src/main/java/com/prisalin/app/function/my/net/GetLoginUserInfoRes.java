/*
 * Describes a login user info response: BaseVerifyRes carries a BodyBean with a String code, a
 * message, a result flag and a DataBean of profile figures such as experience, integral and
 * perfectness. Values are held as given; the sample pairs code 10000 with result true.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

public class GetLoginUserInfoRes extends BaseVerifyRes<GetLoginUserInfoRes.BodyBean> {
    public static class BodyBean {
        /**
         * code : 10000
         * data : {"areaName":"","birthDay":"","cityName":"","experience":6462,"faceBig":"","fullName":"","gender":"","integral":56,"isSigned":0,"loginName":"","perfectness":80,"provinceName":"","real":true}
         * message : 操作成功
         * result : true
         */

        private String code;
        /**
         * Null when the body has no data object, so getData() callers check before reading fields.
         */
        private DataBean data;
        private String message;
        /**
         * A primitive boolean, so a missing result reads as false, the same as a failure value.
         */
        private boolean result;

        /**
         * Returns the code as a String, sample "10000", unlike the int code in GateWayLoginRes;
         * compare it with equals.
         */
        public String getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Text from the response, sample 操作成功; nothing here maps it from the code.
         */
        public String getMessage() {
            return message;
        }

        public boolean isResult() {
            return result;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        /**
         * Flat profile summary; birthDay is a single String here, whereas AccountProfileBean in
         * GateWayLoginRes splits the birth date into three ints.
         */
        public static class DataBean {
            /**
             * areaName :
             * birthDay :
             * cityName :
             * experience : 6462
             * faceBig :
             * fullName :
             * gender :
             * integral : 56
             * isSigned : 0
             * loginName :
             * perfectness : 80
             * provinceName :
             * real : true
             */

            private String areaName;
            private String birthDay;
            private String cityName;
            /**
             * The int fields experience, integral, isSigned and perfectness default to 0 when
             * unset; the sample gives 6462, 56, 0 and 80.
             */
            private int experience;
            private String faceBig;
            private String fullName;
            private String gender;
            private int integral;
            /**
             * An int flag, sample 0, while real is a boolean, so the int is tested with == and
             * real is read as a boolean.
             */
            private int isSigned;
            private String loginName;
            private int perfectness;
            private String provinceName;
            /**
             * Its getter is isReal, following the bean rule that boolean properties use the is
             * prefix.
             */
            private boolean real;

            public String getAreaName() {
                return areaName;
            }

            public String getBirthDay() {
                return birthDay;
            }

            public String getCityName() {
                return cityName;
            }

            public int getExperience() {
                return experience;
            }

            public String getFaceBig() {
                return faceBig;
            }

            public String getFullName() {
                return fullName;
            }

            public String getGender() {
                return gender;
            }

            public int getIntegral() {
                return integral;
            }

            public int getIsSigned() {
                return isSigned;
            }

            public String getLoginName() {
                return loginName;
            }

            public int getPerfectness() {
                return perfectness;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public boolean isReal() {
                return real;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setBirthDay(String birthDay) {
                this.birthDay = birthDay;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            /**
             * Any int is stored unchanged, including negatives.
             */
            public void setExperience(int experience) {
                this.experience = experience;
            }

            public void setFaceBig(String faceBig) {
                this.faceBig = faceBig;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setIsSigned(int isSigned) {
                this.isSigned = isSigned;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            /**
             * No bound is enforced; any int, such as the sample 80 or a negative, is stored as is.
             */
            public void setPerfectness(int perfectness) {
                this.perfectness = perfectness;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setReal(boolean real) {
                this.real = real;
            }
        }
    }
}
