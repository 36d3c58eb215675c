/*
 * Holds the four register-form values as public fields that are set and read directly, with no
 * checks.
 */
package com.prisalin.app.function.my.bean;

/**
 * What the user typed on the register screen.
 */
public class RegisterInfo {
    public String mobile;
    public String verifyCode;
    public String password;
    public String passwordAgain;
}
