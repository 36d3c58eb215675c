/*
 * Models a login response in three layers: an outer status with an int code and a message, a
 * DataBeanX with its own String code, result flag, openid, public key and token, and a DataBean
 * holding the account with face, number and profile sub-records. Reaching the account takes
 * getData() on the response and then getData() on DataBeanX, and either step returns null when
 * that part was never set. Every class is a plain holder: setters store values as given and
 * getters return the same references, with no checks, copies or conversions.
 */
package com.prisalin.app.function.my.net;

/**
 * Outer envelope whose int code sits beside the String code of DataBeanX; the sample shows 200
 * outside and an empty code inside, so the two levels are read separately.
 */
public class GateWayLoginRes {

    /**
     * code : 200
     * data : {"code":"","data":{},"openid":"","publicKey":"","remark":null,"result":true,"token":""}
     * message : Success
     */

    private int code;
    /**
     * Inner payload; null when never set, so chained calls like getData().getData() check each
     * level first.
     */
    private DataBeanX data;
    /**
     * Status text such as the sample Success; this class does not relate it to code.
     */
    private String message;

    /**
     * Returns the primitive code, so an absent code reads as 0 rather than null.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it are visible to anyone
     * else holding this response.
     */
    public DataBeanX getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Accepts any int; no check ties the value to message.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given object as is; passing null makes getData return null.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Result layer with a String code and a boolean result, so a check here uses equals on code or
     * isResult, unlike the int test on the outer code; in the sample, result is true while code is
     * empty.
     */
    public static class DataBeanX {
        /**
         * code : 0
         * data : {}
         * openid :
         * publicKey :
         * remark : null
         * result : true
         * token :
         */

        private String code;
        /**
         * The sample sends data as an empty object, which sets none of DataBean's fields, so they
         * keep their Java defaults of null.
         */
        private DataBean data;
        /**
         * openid, publicKey and token are plain Strings, empty in the sample; empty and null are
         * separate states, and nothing here turns one into the other.
         */
        private String openid;
        private String publicKey;
        /**
         * The sample gives remark as null, so readers of getRemark handle null.
         */
        private String remark;
        /**
         * A primitive, so a response without result reads as false, the same as an explicit false.
         */
        private boolean result;
        /**
         * Holds the token String; the sample leaves it empty, and no expiry or format is tracked
         * in this class.
         */
        private String token;

        /**
         * Returns a String, empty in the sample; test it with equals, since == compares
         * references.
         */
        public String getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Returns the openid as stored; empty and null both pass through.
         */
        public String getOpenid() {
            return openid;
        }

        /**
         * Returned as received; no decoding or key parsing happens in this class.
         */
        public String getPublicKey() {
            return publicKey;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Returns the token string exactly as stored by setToken.
         */
        public String getToken() {
            return token;
        }

        /**
         * Uses the is prefix, the JavaBeans form for a boolean getter, paired with setResult.
         */
        public boolean isResult() {
            return result;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        /**
         * Accepts null, matching the null remark in the sample.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Account record whose flags and levels are Strings even where the sample shows digits
         * such as accountType 1 or isBindEmail 1, so tests compare text, for example
         * "1".equals(getIsBindEmail()).
         */
        public static class DataBean {
            /**
             * accountChannel : 0
             * accountFace : {"accountId":"","faceBig":"","faceMid":"","faceSml":""}
             * accountId :
             * accountNumber : {"accountId":"","accountNoId":"","accountNoType":"","activeTm":"","isActive":"","loginName":"","password":"","pwdLevel":"","updateTm":"","userSource":""}
             * accountProfile : {"accountId":"","accountSrc":"","address":"","age":0,"birthDay":0,"birthMonth":0,"birthYear":0,"cityId":"","companyName":"","email":"","faceBig":"","fullName":"","gender":"","idCard":"","industry":"","isBindEmail":"","isBindYDAlipay":"","isBindYDWechat":"","isReal":"","isSetQuestion":"","mobile":"","nickName":"","nowAddress":"","nowCityId":"","nowCityName":"","nowProName":"","nowProvId":"","nowRegionId":"","nowRegionName":"","perfectness":0,"phone":"","postcode":"","provId":"","pwdLevel":"","regionId":"","updateTm":""}
             * accountStatus :
             * accountType : 1
             * createTm :
             * ip :
             * isBindEmail : 1
             * isBindMobile : 0
             * isCertified : 1
             * isModifyPwd : 0
             * isOpenCard : 0
             * isOpenFinan : 0
             * isSetQuestion : 0
             * nickName :
             * payPwdLevel : 0
             * pwdLevel : 0
             * registerType : 0
             * securLevel : 0
             * securityQuestion :
             * updateTm :
             */

            private String accountChannel;
            /**
             * Nested picture record; null when the account carries no accountFace object.
             */
            private AccountFaceBean accountFace;
            /**
             * The same accountId name also appears in AccountFaceBean, AccountNumberBean and
             * AccountProfileBean; nothing here keeps the four copies equal.
             */
            private String accountId;
            /**
             * Login identity record, including loginName and password, held as its own object.
             */
            private AccountNumberBean accountNumber;
            /**
             * Detailed profile, the largest nested record, mixing int and String fields.
             */
            private AccountProfileBean accountProfile;
            /**
             * No fixed set of values is enforced; any String, empty in the sample, is kept.
             */
            private String accountStatus;
            private String accountType;
            /**
             * createTm and updateTm are Strings with no parsing here, so their format is whatever
             * the response holds.
             */
            private String createTm;
            private String ip;
            /**
             * isBindEmail, sample 1, also exists on AccountProfileBean; the two are separate
             * fields and can differ.
             */
            private String isBindEmail;
            /**
             * The isX fields here are Strings, so their getters are getIsX rather than the isX
             * form used for the boolean result.
             */
            private String isBindMobile;
            /**
             * A String flag, sample 1, so getIsCertified returns text, not a boolean.
             */
            private String isCertified;
            /**
             * isModifyPwd, isOpenCard and isOpenFinan are String flags, 0 in the sample; null
             * means no value was set.
             */
            private String isModifyPwd;
            private String isOpenCard;
            private String isOpenFinan;
            private String isSetQuestion;
            private String nickName;
            /**
             * payPwdLevel, pwdLevel and securLevel are Strings, sample 0; comparing them as
             * numbers needs parsing, since as text "10" sorts before "9".
             */
            private String payPwdLevel;
            private String pwdLevel;
            /**
             * A String, sample 0; no set of allowed values is defined here.
             */
            private String registerType;
            private String securLevel;
            private String securityQuestion;
            private String updateTm;

            /**
             * Returns a String, sample 0, not a number.
             */
            public String getAccountChannel() {
                return accountChannel;
            }

            /**
             * Returns the nested object itself; edits through it change this record.
             */
            public AccountFaceBean getAccountFace() {
                return accountFace;
            }

            public String getAccountId() {
                return accountId;
            }

            public AccountNumberBean getAccountNumber() {
                return accountNumber;
            }

            /**
             * May return null; check before reading profile fields such as nickName.
             */
            public AccountProfileBean getAccountProfile() {
                return accountProfile;
            }

            public String getAccountStatus() {
                return accountStatus;
            }

            public String getAccountType() {
                return accountType;
            }

            public String getCreateTm() {
                return createTm;
            }

            public String getIp() {
                return ip;
            }

            /**
             * Returns the raw flag, null when unset, so "1".equals(value) is the null-tolerant way
             * to test it.
             */
            public String getIsBindEmail() {
                return isBindEmail;
            }

            public String getIsBindMobile() {
                return isBindMobile;
            }

            public String getIsCertified() {
                return isCertified;
            }

            public String getIsModifyPwd() {
                return isModifyPwd;
            }

            public String getIsOpenCard() {
                return isOpenCard;
            }

            public String getIsOpenFinan() {
                return isOpenFinan;
            }

            public String getIsSetQuestion() {
                return isSetQuestion;
            }

            /**
             * This nickName and AccountProfileBean's nickName are stored separately; nothing here
             * picks one.
             */
            public String getNickName() {
                return nickName;
            }

            public String getPayPwdLevel() {
                return payPwdLevel;
            }

            /**
             * pwdLevel also appears on AccountNumberBean and AccountProfileBean, three separate
             * copies with no sync.
             */
            public String getPwdLevel() {
                return pwdLevel;
            }

            public String getRegisterType() {
                return registerType;
            }

            public String getSecurLevel() {
                return securLevel;
            }

            public String getSecurityQuestion() {
                return securityQuestion;
            }

            public String getUpdateTm() {
                return updateTm;
            }

            /**
             * Setters here store values as given, with no trimming or validation.
             */
            public void setAccountChannel(String accountChannel) {
                this.accountChannel = accountChannel;
            }

            /**
             * Stores the reference, so a later change to the passed object shows through
             * getAccountFace.
             */
            public void setAccountFace(AccountFaceBean accountFace) {
                this.accountFace = accountFace;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAccountNumber(AccountNumberBean accountNumber) {
                this.accountNumber = accountNumber;
            }

            /**
             * Null is allowed and makes getAccountProfile return null.
             */
            public void setAccountProfile(AccountProfileBean accountProfile) {
                this.accountProfile = accountProfile;
            }

            public void setAccountStatus(String accountStatus) {
                this.accountStatus = accountStatus;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public void setCreateTm(String createTm) {
                this.createTm = createTm;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            /**
             * Takes text, so an int flag is converted, for example String.valueOf(1), before it is
             * stored.
             */
            public void setIsBindEmail(String isBindEmail) {
                this.isBindEmail = isBindEmail;
            }

            public void setIsBindMobile(String isBindMobile) {
                this.isBindMobile = isBindMobile;
            }

            public void setIsCertified(String isCertified) {
                this.isCertified = isCertified;
            }

            public void setIsModifyPwd(String isModifyPwd) {
                this.isModifyPwd = isModifyPwd;
            }

            public void setIsOpenCard(String isOpenCard) {
                this.isOpenCard = isOpenCard;
            }

            public void setIsOpenFinan(String isOpenFinan) {
                this.isOpenFinan = isOpenFinan;
            }

            public void setIsSetQuestion(String isSetQuestion) {
                this.isSetQuestion = isSetQuestion;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPayPwdLevel(String payPwdLevel) {
                this.payPwdLevel = payPwdLevel;
            }

            public void setPwdLevel(String pwdLevel) {
                this.pwdLevel = pwdLevel;
            }

            public void setRegisterType(String registerType) {
                this.registerType = registerType;
            }

            public void setSecurLevel(String securLevel) {
                this.securLevel = securLevel;
            }

            public void setSecurityQuestion(String securityQuestion) {
                this.securityQuestion = securityQuestion;
            }

            public void setUpdateTm(String updateTm) {
                this.updateTm = updateTm;
            }

            /**
             * Face record with big, mid and small image strings plus its own accountId; faceBig is
             * also a field of AccountProfileBean, held apart.
             */
            public static class AccountFaceBean {
                /**
                 * accountId :
                 * faceBig :
                 * faceMid :
                 * faceSml :
                 */

                private String accountId;
                private String faceBig;
                private String faceMid;
                private String faceSml;

                public String getAccountId() {
                    return accountId;
                }

                public String getFaceBig() {
                    return faceBig;
                }

                public String getFaceMid() {
                    return faceMid;
                }

                public String getFaceSml() {
                    return faceSml;
                }

                public void setAccountId(String accountId) {
                    this.accountId = accountId;
                }

                public void setFaceBig(String faceBig) {
                    this.faceBig = faceBig;
                }

                public void setFaceMid(String faceMid) {
                    this.faceMid = faceMid;
                }

                public void setFaceSml(String faceSml) {
                    this.faceSml = faceSml;
                }
            }

            /**
             * Login number record, every field a String, including the isActive flag and the time
             * values activeTm and updateTm.
             */
            public static class AccountNumberBean {
                /**
                 * accountId :
                 * accountNoId :
                 * accountNoType :
                 * activeTm :
                 * isActive :
                 * loginName :
                 * password :
                 * pwdLevel :
                 * updateTm :
                 * userSource :
                 */

                private String accountId;
                private String accountNoId;
                private String accountNoType;
                private String activeTm;
                /**
                 * A String flag read with getIsActive; an unset value is null, not false.
                 */
                private String isActive;
                private String loginName;
                /**
                 * Stored and returned unchanged by its setter and getter.
                 */
                private String password;
                private String pwdLevel;
                private String updateTm;
                private String userSource;

                /**
                 * This accountId is independent of DataBean's accountId.
                 */
                public String getAccountId() {
                    return accountId;
                }

                public String getAccountNoId() {
                    return accountNoId;
                }

                public String getAccountNoType() {
                    return accountNoType;
                }

                public String getActiveTm() {
                    return activeTm;
                }

                public String getIsActive() {
                    return isActive;
                }

                public String getLoginName() {
                    return loginName;
                }

                public String getPassword() {
                    return password;
                }

                public String getPwdLevel() {
                    return pwdLevel;
                }

                public String getUpdateTm() {
                    return updateTm;
                }

                public String getUserSource() {
                    return userSource;
                }

                public void setAccountId(String accountId) {
                    this.accountId = accountId;
                }

                public void setAccountNoId(String accountNoId) {
                    this.accountNoId = accountNoId;
                }

                /**
                 * Any String is accepted; no list of account number types exists here.
                 */
                public void setAccountNoType(String accountNoType) {
                    this.accountNoType = accountNoType;
                }

                public void setActiveTm(String activeTm) {
                    this.activeTm = activeTm;
                }

                /**
                 * Stores the flag text as given, so "1" and "true" are different values.
                 */
                public void setIsActive(String isActive) {
                    this.isActive = isActive;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setPwdLevel(String pwdLevel) {
                    this.pwdLevel = pwdLevel;
                }

                public void setUpdateTm(String updateTm) {
                    this.updateTm = updateTm;
                }

                public void setUserSource(String userSource) {
                    this.userSource = userSource;
                }
            }

            /**
             * Profile record whose age, birth parts and perfectness are ints and the rest Strings;
             * the int fields default to 0, so an unset value cannot be told from a real 0.
             */
            public static class AccountProfileBean {
                /**
                 * accountId :
                 * accountSrc :
                 * address :
                 * age : 0
                 * birthDay : 0
                 * birthMonth : 0
                 * birthYear : 0
                 * cityId :
                 * companyName :
                 * email :
                 * faceBig :
                 * fullName :
                 * gender :
                 * idCard :
                 * industry :
                 * isBindEmail :
                 * isBindYDAlipay :
                 * isBindYDWechat :
                 * isReal :
                 * isSetQuestion :
                 * mobile :
                 * nickName :
                 * nowAddress :
                 * nowCityId :
                 * nowCityName :
                 * nowProName :
                 * nowProvId :
                 * nowRegionId :
                 * nowRegionName :
                 * perfectness : 0
                 * phone :
                 * postcode :
                 * provId :
                 * pwdLevel :
                 * regionId :
                 * updateTm :
                 */

                private String accountId;
                private String accountSrc;
                private String address;
                /**
                 * Kept apart from the birth fields; nothing here derives age from birthYear.
                 */
                private int age;
                /**
                 * The birth date is split into birthDay, birthMonth and birthYear ints with no
                 * date check, so a month of 13 or a day of 0 is accepted.
                 */
                private int birthDay;
                private int birthMonth;
                private int birthYear;
                private String cityId;
                private String companyName;
                private String email;
                private String faceBig;
                private String fullName;
                private String gender;
                private String idCard;
                private String industry;
                private String isBindEmail;
                /**
                 * isBindYDAlipay and isBindYDWechat are Strings like the other isX flags here.
                 */
                private String isBindYDAlipay;
                private String isBindYDWechat;
                private String isReal;
                private String isSetQuestion;
                private String mobile;
                private String nickName;
                /**
                 * The now fields form a second location set beside address, provId, cityId and
                 * regionId; the two sets are stored independently.
                 */
                private String nowAddress;
                private String nowCityId;
                private String nowCityName;
                /**
                 * nowProName pairs with nowProvId as the name for that id; nothing here checks
                 * that they match.
                 */
                private String nowProName;
                private String nowProvId;
                private String nowRegionId;
                private String nowRegionName;
                /**
                 * An int, sample 0 here and 80 in GetLoginUserInfoRes; no range is enforced.
                 */
                private int perfectness;
                private String phone;
                private String postcode;
                private String provId;
                private String pwdLevel;
                private String regionId;
                private String updateTm;

                public String getAccountId() {
                    return accountId;
                }

                public String getAccountSrc() {
                    return accountSrc;
                }

                public String getAddress() {
                    return address;
                }

                /**
                 * Returns 0 when no age was set, the int default.
                 */
                public int getAge() {
                    return age;
                }

                public int getBirthDay() {
                    return birthDay;
                }

                public int getBirthMonth() {
                    return birthMonth;
                }

                public int getBirthYear() {
                    return birthYear;
                }

                /**
                 * cityId belongs to the first location set; nowCityId is read separately.
                 */
                public String getCityId() {
                    return cityId;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public String getEmail() {
                    return email;
                }

                public String getFaceBig() {
                    return faceBig;
                }

                public String getFullName() {
                    return fullName;
                }

                /**
                 * A String, not an enum; any text, empty in the sample, is returned.
                 */
                public String getGender() {
                    return gender;
                }

                public String getIdCard() {
                    return idCard;
                }

                public String getIndustry() {
                    return industry;
                }

                public String getIsBindEmail() {
                    return isBindEmail;
                }

                public String getIsBindYDAlipay() {
                    return isBindYDAlipay;
                }

                public String getIsBindYDWechat() {
                    return isBindYDWechat;
                }

                public String getIsReal() {
                    return isReal;
                }

                public String getIsSetQuestion() {
                    return isSetQuestion;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getNowAddress() {
                    return nowAddress;
                }

                public String getNowCityId() {
                    return nowCityId;
                }

                public String getNowCityName() {
                    return nowCityName;
                }

                public String getNowProName() {
                    return nowProName;
                }

                public String getNowProvId() {
                    return nowProvId;
                }

                public String getNowRegionId() {
                    return nowRegionId;
                }

                public String getNowRegionName() {
                    return nowRegionName;
                }

                public int getPerfectness() {
                    return perfectness;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPostcode() {
                    return postcode;
                }

                public String getProvId() {
                    return provId;
                }

                public String getPwdLevel() {
                    return pwdLevel;
                }

                public String getRegionId() {
                    return regionId;
                }

                public String getUpdateTm() {
                    return updateTm;
                }

                public void setAccountId(String accountId) {
                    this.accountId = accountId;
                }

                public void setAccountSrc(String accountSrc) {
                    this.accountSrc = accountSrc;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                /**
                 * Stores any int, negatives included.
                 */
                public void setAge(int age) {
                    this.age = age;
                }

                /**
                 * No range check against birthMonth or birthYear.
                 */
                public void setBirthDay(int birthDay) {
                    this.birthDay = birthDay;
                }

                public void setBirthMonth(int birthMonth) {
                    this.birthMonth = birthMonth;
                }

                /**
                 * Any int is accepted, including 0 as in the sample.
                 */
                public void setBirthYear(int birthYear) {
                    this.birthYear = birthYear;
                }

                public void setCityId(String cityId) {
                    this.cityId = cityId;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public void setEmail(String email) {
                    this.email = email;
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

                public void setIdCard(String idCard) {
                    this.idCard = idCard;
                }

                public void setIndustry(String industry) {
                    this.industry = industry;
                }

                /**
                 * Sets only this profile copy; DataBean's isBindEmail stays as it was.
                 */
                public void setIsBindEmail(String isBindEmail) {
                    this.isBindEmail = isBindEmail;
                }

                public void setIsBindYDAlipay(String isBindYDAlipay) {
                    this.isBindYDAlipay = isBindYDAlipay;
                }

                public void setIsBindYDWechat(String isBindYDWechat) {
                    this.isBindYDWechat = isBindYDWechat;
                }

                public void setIsReal(String isReal) {
                    this.isReal = isReal;
                }

                public void setIsSetQuestion(String isSetQuestion) {
                    this.isSetQuestion = isSetQuestion;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setNowAddress(String nowAddress) {
                    this.nowAddress = nowAddress;
                }

                public void setNowCityId(String nowCityId) {
                    this.nowCityId = nowCityId;
                }

                /**
                 * Does not touch nowCityId; name and id are set one by one.
                 */
                public void setNowCityName(String nowCityName) {
                    this.nowCityName = nowCityName;
                }

                public void setNowProName(String nowProName) {
                    this.nowProName = nowProName;
                }

                public void setNowProvId(String nowProvId) {
                    this.nowProvId = nowProvId;
                }

                public void setNowRegionId(String nowRegionId) {
                    this.nowRegionId = nowRegionId;
                }

                public void setNowRegionName(String nowRegionName) {
                    this.nowRegionName = nowRegionName;
                }

                /**
                 * Stores any int with no bound.
                 */
                public void setPerfectness(int perfectness) {
                    this.perfectness = perfectness;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPostcode(String postcode) {
                    this.postcode = postcode;
                }

                public void setProvId(String provId) {
                    this.provId = provId;
                }

                public void setPwdLevel(String pwdLevel) {
                    this.pwdLevel = pwdLevel;
                }

                public void setRegionId(String regionId) {
                    this.regionId = regionId;
                }

                /**
                 * Takes the time as a String; no parsing or validation happens.
                 */
                public void setUpdateTm(String updateTm) {
                    this.updateTm = updateTm;
                }
            }
        }
    }
}
