package com.prisalin.app.function.my.bean;

/**
 * Data holder.
 */
public class RegisterInfo {
    public String mobile;
    public String verifyCode;
    public String password;
    public String passwordAgain;
}
