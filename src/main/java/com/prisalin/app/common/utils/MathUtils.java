/*
 * Rounds doubles through BigDecimal and parses numeric strings leniently, turning empty or
 * unparsable input into 0.
 */
package com.prisalin.app.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值格式化与字符串转换
 */
public class MathUtils {

    /** 四舍五入保留两位小数 */
    public static double formatDouble(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounds to 2.68 without binary
        // error. NaN or infinity throws NumberFormatException.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 保留两位小数的字符串，如 12.50 */
    public static String formatDouble2Str(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 去掉末尾多余 0 的字符串，最多两位小数，如 12.5 */
    public static String formatDouble2Str1(double value) {
        BigDecimal d = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // toPlainString avoids the exponent form that stripTrailingZeros can produce, so 100.00
        // prints as "100" and not "1E+2".
        return d.toPlainString();
    }

    /** 数字字符串向下保留一位小数，无法解析时为 0 */
    public static double formatDouble1Down(String value) {
        // DOWN truncates toward zero: "3.79" gives 3.7 and "-3.79" gives -3.7.
        return BigDecimal.valueOf(string2Double(value)).setScale(1, RoundingMode.DOWN).doubleValue();
    }

    /** 四舍五入取整 */
    public static int formatDouble2Int(double value) {
        // HALF_UP rounds halves away from zero: 2.5 gives 3 and -2.5 gives -3.
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    public static double string2Double(String str) {
        try {
            return StringUtils.isEmpty(str) ? 0 : Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int string2Int(String str) {
        try {
            // Only whole numbers parse, so "12.5" fails and returns 0.
            return StringUtils.isEmpty(str) ? 0 : Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
