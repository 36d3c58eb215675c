/*
 * Holds the four reset-password form values as public fields, with no checks of its own.
 */
package com.prisalin.app.function.my.bean;

/**
 * What the user typed on the reset-password screen.
 */
public class ResetPasswordInfo {
    public String mobile;
    public String verifyCode;
    public String password;
    public String passwordAgain;
}
