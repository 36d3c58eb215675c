package com.prisalin.app.function.my.bean;

/**
 * Data holder.
 */
public class ResetPasswordInfo {
    public String mobile;
    public String verifyCode;
    public String password;
    public String passwordAgain;
}
