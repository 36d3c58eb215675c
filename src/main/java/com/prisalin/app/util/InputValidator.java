/*
 * Validates form input for older screens: the EditText checks return Messages.CHECK_OK on success
 * or a Chinese hint to show, while the String checks return booleans and treat null as invalid.
 */
package com.prisalin.app.util;

import android.widget.EditText;

import com.prisalin.app.common.Messages;

import java.util.regex.Pattern;

/**
 * 旧版页面的输入校验：通过时返回 Messages.CHECK_OK，否则返回提示文字
 */
public class InputValidator {

    /**
     * Whole string must be 1 followed by ten digits, eleven digits in total.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * 4 to 6 digits, shared by smsCheck and isCode.
     */
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{4,6}$");
    /**
     * 10 to 15 digits and nothing else.
     */
    private static final Pattern MAIL_NO = Pattern.compile("^\\d{10,15}$");

    public static String phoneCheck(EditText input) {
        String phone = input.getText().toString().trim();
        if (phone.isEmpty()) return "请输入手机号码";
        return PHONE.matcher(phone).matches() ? Messages.CHECK_OK : "手机号码格式不正确";
    }

    public static String smsCheck(EditText input) {
        String code = input.getText().toString().trim();
        if (code.isEmpty()) return "请输入验证码";
        return SMS_CODE.matcher(code).matches() ? Messages.CHECK_OK : "验证码格式不正确";
    }

    public static String passwordCheck(EditText input) {
        // Not trimmed, so spaces count toward the 6-16 length and stay part of the password.
        String password = input.getText().toString();
        if (password.isEmpty()) return "请输入密码";
        if (password.length() < 6 || password.length() > 16) return "密码长度为6-16位";
        return Messages.CHECK_OK;
    }

    public static String samePWDCheck(EditText password, EditText confirm) {
        // Exact comparison without trimming; emptiness is not checked here, so two empty fields
        // pass.
        return password.getText().toString().equals(confirm.getText().toString())
                ? Messages.CHECK_OK : "两次输入的密码不一致";
    }

    public static boolean isPrisaLinExpressNumber(String mailNo) {
        return mailNo != null && MAIL_NO.matcher(mailNo.trim()).matches();
    }

    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isCode(String code) {
        // Unlike the other checks there is no trim, so " 1234" fails.
        return code != null && SMS_CODE.matcher(code).matches();
    }
}
