/*
 * Builds the data for adding a preference entry: an account pair, a province, city and county area
 * with a street address, contact and work or rest settings, and one value for each weekday.
 * Callers fill DataBean through its setters, and the object is then serialized. The bean has no
 * getters, so its values leave it only through serialization. Any setter that is never called
 * leaves its field null.
 */
package com.prisalin.app.function.send.bean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class AddPreferenceReq extends BaseVerifyReq<String> {
    public static class DataBean {
        /**
         * accountId and accountSrc are set by separate calls, so a caller that sets one must also
         * set the other.
         */
        private String accountId;
        private String accountSrc;
        private String province;
        private String city;
        private String county;
        private String address;
        private String needContact;
        /**
         * workSet and restSet are stored as plain strings, and this class does no checking of
         * their format.
         */
        private String workSet;
        private String restSet;
        /**
         * Each weekday from mon to sun has its own field and setter, so a day that is never set
         * stays null rather than taking a default.
         */
        private String mon;
        private String tue;
        private String wed;
        private String thu;
        private String fri;
        private String sat;
        private String sun;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setNeedContact(String needContact) {
            this.needContact = needContact;
        }

        public void setWorkSet(String workSet) {
            this.workSet = workSet;
        }

        public void setRestSet(String restSet) {
            this.restSet = restSet;
        }

        public void setMon(String mon) {
            this.mon = mon;
        }

        public void setTue(String tue) {
            this.tue = tue;
        }

        public void setWed(String wed) {
            this.wed = wed;
        }

        public void setThu(String thu) {
            this.thu = thu;
        }

        public void setFri(String fri) {
            this.fri = fri;
        }

        public void setSat(String sat) {
            this.sat = sat;
        }

        public void setSun(String sun) {
            this.sun = sun;
        }
    }
}
