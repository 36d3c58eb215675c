/*
 * Holds the session's user values as public strings, with no checks or copies.
 */
package com.prisalin.app.function.my.bean;

/**
 * The signed-in user as SPManager stores it; callers read and write the public fields directly.
 */
public class UserInfo {

    public String mobile;
    public String publicKey;
    public String token;
    public String accountId;
    public String openId;
    public String name;

    @Override
    public String toString() {
        // Leaves out publicKey and token, so printing or logging the object never shows them.
        return "UserInfo{" +
                "mobile='" + mobile + '\'' +
                ", accountId='" + accountId + '\'' +
                ", openId='" + openId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
