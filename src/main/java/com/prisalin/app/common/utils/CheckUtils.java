/*
 * Validates user input strings against precompiled patterns and a checksum: phone numbers, digit
 * strings, symbol and special characters, tracking codes, emails and 18-digit ID numbers. Every
 * method is stateless and independent. Most return false for null, while the ID check returns an
 * error message instead of a boolean.
 */
package com.prisalin.app.common.utils;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、数字、表情、特殊字符、运单号、身份证、邮箱
 */
public class CheckUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");
    /**
     * This pattern is used with find(), so one listed character anywhere is enough. Hyphen,
     * underscore and space are not in the class, so "a-b_c d" is not special.
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");
    private static final Pattern BAR_CODE = Pattern.compile("^[A-Za-z0-9]{8,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * @param allowTelephone 为 true 时固定电话也算有效
     */
    public static boolean checkMobile(String mobile, boolean allowTelephone) {
        if (StringUtils.isEmpty(mobile)) return false;
        // Only plain spaces are stripped, so "138 0013 8000" still passes the mobile pattern.
        String value = mobile.replace(" ", "");
        return MOBILE.matcher(value).matches() || (allowTelephone && TELEPHONE.matcher(value).matches());
    }

    public static boolean checkNumber(String str) {
        return !StringUtils.isEmpty(str) && NUMBER.matcher(str).matches();
    }

    /** 含表情等补充平面字符或符号时返回 true */
    public static boolean isEmoji(String str) {
        if (str == null) return false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Any surrogate half counts, so every character outside the basic plane makes this
            // true, not only emoji. The listed symbol ranges and single code points also count.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF)
                    || c == 0xFE0F || c == 0x200D) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSpecialChar(String str) {
        return str != null && SPECIAL.matcher(str).find();
    }

    public static boolean checkBarCode(String barCode) {
        return barCode != null && BAR_CODE.matcher(barCode).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 校验 18 位身份证号（含末位校验码）；有效时返回 ""，否则返回错误说明
     */
    public static String checkIDCardValid(String idCard) {
        if (idCard == null || !idCard.matches("^\\d{17}[\\dXx]$")) {
            return "身份证号码格式不正确";
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The first 17 digits are summed with their weights, and the remainder mod 11 indexes
            // checks. For example, a sum of 189 gives 189 % 11 = 2, so the last character must be
            // 'X' or 'x'.
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        if (checks.charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) {
            return "身份证号码校验位不正确";
        }
        return "";
    }
}
