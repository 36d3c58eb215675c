/*
 * Static string helpers for an Android app. They cover blank checks where the text "null" also
 * counts as empty, number checks, file-size formatting, colored and clickable text spans, Base64
 * conversion of bitmaps, URL encoding and query-string building. Most emptiness checks go through
 * isEmpty(CharSequence), so checkString, orEmpty, orNull, equals, setTextColor and getGenerateUrl
 * all share its rule. getGenerateUrl cleans each parameter value with checkString and then
 * removeSpecialCharacter before it merges the value into the URL. The methods keep no state
 * between calls.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.View;

import com.prisalin.app.common.manager.ActivityStartManger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 1、用于处理各种字符串问题 提供处理 null 与空字符串的方法
 */

public class StringUtils {
    /**
     * Matches any single character outside the allowed set. The allowed set is the CJK unified
     * ideograph range, ASCII letters and digits, space and whitespace, and the listed ASCII and
     * full-width punctuation, hyphen and dash.
     */
    public static Pattern illegalCharPattern = Pattern.compile("[^\u4E00-\u9FA5a-zA-Z .,;，；（）(·)0-9-—。#\\s]");

    public static boolean isNumeric(String str) {
        // The pattern must match the whole string through matches(), so "123" returns true, "12a"
        // returns false, and "" returns true because of the star.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 处理字符串为null
     *
     * @param str
     * @return String
     */
    public static String checkString(String str) {
        // isEmpty trims the text and ignores case, so null, "  " and " NULL " all come back as "".
        return isEmpty(str) ? "" : str;
    }

    /**
     * 去除特殊字符
     */
    public static String removeSpecialCharacter(String src){
        // Unwraps objects and arrays that were quoted as strings, then drops every backslash. For
        // example, "{\"a\":1}" wrapped in quotes becomes {"a":1}. The backslashes are removed last
        // so that the ]\" replacement can still see them.
        return src.replace("\"{","{").replace("}\"","}") .replace("\"[","[").replace("]\"","]").replace("]\\\"","]")
                .replace("\\","");
    }


    /**
     * 判断字符串是否为整数
     *
     * @param str
     * @return
     */
    public static boolean isNumber(String str) {
        try {
            // parseLong accepts an optional sign, so "-5" returns true. Blank text, decimals and
            // values beyond the long range such as 9223372036854775808 are rejected and return
            // false.
            long x = Long.parseLong(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true only when every argument is non-empty and equal to the first one. ("a","a")
     * returns true, ("a","") returns false, and no arguments at all returns true.
     */
    public static boolean equals(String... str) {
        String result = null;
        for (String s : str) {
            //当前字段为空字符串，则不等
            if (isEmpty(s)) {
                return false;
            }
            if (result == null) {
                result = s;
                continue;
            }
            if (!s.equals(result)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true as soon as any argument is empty. With no arguments it returns false, which
     * makes areNotEmpty() true.
     */
    public static boolean isEmpty(String... str) {
        for (String s : str) {
            if (isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 全部参数都不为空时返回 true
     */
    public static boolean areNotEmpty(String... str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(CharSequence str) {
        // The string "null" is treated as empty, in any case and with surrounding spaces, because
        // servers can send it as text.
        return str == null || "".equalsIgnoreCase(str.toString().trim()) || "null".equalsIgnoreCase(str.toString().trim());
    }

    /**
     * 根据总字节长度格式化文件
     *
     * @param byteSize 字节数
     * @return String 文件大小
     */
    public static String formatFileSize(long byteSize) {
        return formatSize(byteSize, false);
    }

    /**
     * 格式化文件大小
     *
     * @param m        文件大小
     * @param decimals 是否用小数格式输出 MB
     * @return 格式化数后字符
     */
    private static String formatSize(long m, boolean decimals) {
        // Long division truncates before the float division, so results round down. For example,
        // 1536 gives 153600/1024 = 150, then 1.5, so "1.5KB". 50000 gives 488, then "48.8KB".
        // 5,000,000 without decimals gives "4.76MB".
        DecimalFormat two = new DecimalFormat("#.00");
        DecimalFormat one = new DecimalFormat("#.0");
        String fileSizeString;
        if (m < 1024) {
            fileSizeString = m + "B";
        } else if (m < 10 * 1024) {
            fileSizeString = m * 100 / 1024 / 100.0f + "KB";
        } else if (m < 100 * 1024) {
            fileSizeString = m * 10 / 1024 / 10.0f + "KB";
        } else if (m < 1024 * 1024) {
            fileSizeString = m / 1024 + "KB";
        } else if (m < 10 * 1024 * 1024) {
            if (decimals) {
                // DecimalFormat rounds half-even instead of truncating, so 5,000,000 bytes, which
                // is 4.768 MB, prints as "4.77MB".
                fileSizeString = two.format(m * 100 / (100.0 * 1024 * 1024)) + "MB";
            } else {
                fileSizeString = m * 100 / 1024 / 1024 / 100.0f + "MB";
            }
        } else if (m < 100 * 1024 * 1024) {
            if (decimals) {
                fileSizeString = one.format(m * 10 / (10.0f * 1024 * 1024)) + "MB";
            } else {
                fileSizeString = m * 10 / 1024 / 1024 / 10.0f + "MB";
            }
        } else if (m < 1024 * 1024 * 1024) {
            fileSizeString = m / 1024 / 1024 + "MB";
        } else {
            fileSizeString = m * 100 / 1024 / 1024 / 1024 / 100.0f + "GB";
        }
        return fileSizeString;
    }

    /**
     * 将字符串中的特定部分设置为色
     *
     * @param color      要设置的颜色
     * @param orgin      原字符串
     * @param searchText 要检索的字符串
     */
    public static SpannableString matcherSearchText(int color, String orgin, String searchText) {
        SpannableString spannableString = new SpannableString(orgin);
        // searchText is quoted, so its metacharacters are matched literally.
        Pattern pattern = Pattern.compile(Pattern.quote(searchText));
        Matcher matcher = pattern.matcher(spannableString);
        // Each non-overlapping occurrence gets its own span object, because one span instance can
        // cover only one range.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 高亮显示
     *
     * @return
     */
    public static CharSequence getHighLightText(String content, int color, int start, int end) {
        // TextUtils.isEmpty checks only null and zero length, so unlike this class's isEmpty, the
        // text "null" still gets colored.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // The range is clamped to the content, so "abc" with start -2 and end 10 colors all three
        // characters.
        if (start < 0) {
            start = 0;
        }
        if (end > content.length()) {
            end = content.length();
        }
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 生成带下划线、加粗的链接样式文本
     */
    public static Spanned getHtmlStyleString(int ResId) {
        // Wraps the resource text in an anchor with an empty href and in underline and bold tags.
        // The trailing space inside the bold tag is part of the output.
        String str = "<a href=\"\"><u><b>" + UIUtils.getString(ResId) + " </b></u></a>";
        return Html.fromHtml(str);
    }

    /**
     * 符串数字设置为不同色
     *
     * @param beginIndex 着色开始位置
     * @param endIndex   着色长度
     */
    public static SpannableStringBuilder setTextColor(String num, String color, int beginIndex, int endIndex) {
        // Returns null for text that isEmpty rejects. Color.parseColor throws
        // IllegalArgumentException on an unknown color string.
        if (isEmpty(num)) {
            return null;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(num);
        // endIndex is a length, not an end position. ("12345", color, 1, 2) colors "23". Because
        // the span is EXCLUSIVE_INCLUSIVE, text typed at its end also takes the color.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), beginIndex, endIndex + beginIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return sb;
    }

    public static boolean notNull(Object obj) {
        // Only null, "" and the exact lowercase "null" count as empty here. " " and "NULL" return
        // true, unlike isEmpty.
        return !"null".equals(obj) && !"".equals(obj) && obj != null && "" != obj;
    }

    /**
     * 文件到字符串
     *
     * @param file
     * @return
     */
    public static String streamToString(File file) {
        if (file == null) {
            return "";
        }
        String result = "";
        // Copies the file one byte at a time. bo.toString() decodes the bytes with the platform
        // default charset. Any failure is printed and "" is returned.
        try {
            FileInputStream is = new FileInputStream(file);
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i = is.read();
            while (i != -1) {
                bo.write(i);
                i = is.read();
            }
            return bo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * bitmap转字符串
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToString(Bitmap bitmap) {
        String string = "";
        if (bitmap == null || bitmap.isRecycled()) {
            return string;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. Base64.DEFAULT inserts a
        // line break every 76 characters.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bytes = bos.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * bitmap转字符串 按照文件大小来压缩
     *
     * @param bitmap
     * @param size
     * @return
     */
    public static String bitmapToString(Bitmap bitmap, int size) {
        String string = "";
        if (bitmap == null || bitmap.isRecycled()) {
            return string;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // options holds the JPEG quality of the last encode. It starts at the 100 used just below.
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // size is a limit in KB. Each pass clears the buffer and re-encodes at 10 lower JPEG
        // quality (90, 80 and so on) until the output fits or quality 0 has been tried.
        while (bos.size() / 1024 > size && options > 0) {
            bos.reset();// 重置baos即清空baos
            //每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options -= 10, bos);
        }
        // The result can still be larger than size when even quality 0 does not fit.
        byte[] bytes = bos.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * 字符串转bitmap
     *
     * @param string
     * @return
     */
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            // Base64.decode throws IllegalArgumentException on bad input, which is caught here.
            // decodeByteArray returns null when the bytes are not an image, so callers must handle
            // null.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String clearNu(String nu) {
        String str = checkString(nu);
        // Every occurrence of the "|nu" marker is removed, and empty input becomes "".
        return str.contains("|nu") ? str.replace("|nu", "") : str;
    }

    public static String addNu(String nu) {
        // The marker is appended only once, so calling this twice gives the same result as calling
        // it once.
        if (nu.contains("|nu")) {
            return nu;
        } else {
            return nu + "|nu";
        }
    }


    /**
     * 处理字符串为null，返回空串
     *
     * @param value
     * @return
     */
    public static String orEmpty(String value) {
        return isEmpty(value) ? "" : value;
    }


    /**
     * 除第一个字符外都替换为*
     **/
    public static String replaceNameX(String cou) {
        StringBuffer builder = new StringBuffer();
        // "." matches each character except line terminators. The first match is skipped and each
        // later one becomes "*", so "张三丰" turns into "张**" and newlines are kept.
        Pattern p = Pattern.compile(".{1}");
        Matcher m = p.matcher(cou);
        int i = 0;
        while (m.find()) {
            i++;

            if (i == 1) {
                continue;
            }
            m.appendReplacement(builder, "*");

        }
        m.appendTail(builder);
        return builder.toString();
    }

    /**
     * 处理字符串为null，返回空
     *
     * @param str
     * @return String
     */
    public static String orNull(String str) {
        // Opposite of orEmpty: blank or "null" text becomes a real null.
        return isEmpty(str) ? null : str;
    }


  public  static void    release(Object o)
    { }
    /**
     * 网址编码
     *
     * @param str 编码的字符串
     * @return String String
     */
    public static String urlEncode(String str) {
        if (isEmpty(str)) {
            return null;
        }
        try {
            // The text is encoded as application/x-www-form-urlencoded, so "a b&c" becomes
            // "a+b%26c". If an exception occurs, the input is returned unchanged.
            str = URLEncoder.encode(new String(str.getBytes(), StandardCharsets.UTF_8), "UTF-8");
        } catch (Exception ignored) {
        }
        return str;
    }

    /**
     * 网址解码
     *
     * @param str 解码的字符串
     * @return String String
     */
    public static String urlDecode(String str) {
        if (isEmpty(str)) {
            return null;
        }
        try {
            // "+" decodes to a space. A malformed escape such as "100%" throws
            // IllegalArgumentException, which is swallowed, so the original text comes back.
            str = URLDecoder.decode(new String(str.getBytes(), StandardCharsets.UTF_8), "UTF-8");
        } catch (Exception ignored) {
        }
        return str;


    }

    /**
     * 验证运单号 只可为数字
     *
     * @param mail_no
     * @return
     */
    public static String verifyMailNo(String mail_no) {
        // Keeps only ASCII digits, so "SF 12-34" becomes "1234".
        char[] ch = mail_no.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char c : ch) {
            if (c >= '0' && c <= '9') {//0到9的字符范围
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /***** 拼接手机号 插入 一个空格为 一个小空格*/
    public static String insertSpace(char[] str, int index, int length) {
        // The result is two characters longer than the input, with a space before position index
        // and another after the following length characters. "13812345678" with index 3 and length
        // 4 gives "138 1234 5678". index + length must not exceed the input length.
        char[] spaceChar = new char[str.length + 2];
        for (int i = 0; i < spaceChar.length; i++) {
            if (i < index) spaceChar[i] = str[i];
            if (i == index) spaceChar[i] = ' ';
            if (i >= index + 1 && i <= index + length) spaceChar[i] = str[i - 1];
            if (i == index + length + 1) spaceChar[i] = ' ';
            if (i >= index + length + 2 && i <= spaceChar.length - 1) spaceChar[i] = str[i - 2];
        }
        return new String(spaceChar);
    }


    public static Spanned getSpanned(String source, String htm, String color) {
        // 替换
        source = source.replace(checkString(htm), "<font color=" + color + ">" + htm + "</font>");
        return Html.fromHtml(source);
    }


    public static Spanned fromHtml(String html) {
        Spanned spanned;
        // FROM_HTML_MODE_LEGACY keeps the same block handling as the one-argument call used before
        // API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        return spanned;
    }

    public static CharSequence getClickableHtml(Context context, String html) {
        Spanned spannedText = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedText);
        // The link spans are read from spannedText and not from the builder, because clearSpans
        // removes every span from the builder, bold and italic included. The saved positions stay
        // valid because the text itself is not changed.
        URLSpan[] urls = spannedText.getSpans(0, spannedText.length(), URLSpan.class);
        clickableHtmlBuilder.clearSpans();
        for (final URLSpan span : urls) {
            applyClickableSpan(context, clickableHtmlBuilder, spannedText, span);
        }
        return clickableHtmlBuilder;
    }

    //设置可点击
    private static void applyClickableSpan(final Context context, SpannableStringBuilder spannableStringBuilder, Spanned spanned, final URLSpan span) {
        int start = spanned.getSpanStart(span);
        int end = spanned.getSpanEnd(span);
        // The link's original start, end and flags are reused, so the clickable span covers
        // exactly the same range.
        int flags = spanned.getSpanFlags(span);

        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = span.getURL();
                // The link URL is passed to the service-standard screen with the title "服务标准" and
                // is not opened in a browser.
                ActivityStartManger.goToServiceStandardActivity(context, url, "服务标准");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Every link is drawn in opaque color 0xF4CA44 with no underline, overriding the
                // default link style.
                ds.setColor(Color.argb(0xFF, 0xF4, 0xCA, 0X44));
                ds.setUnderlineText(false);
            }
        };

        spannableStringBuilder.setSpan(clickable, start, end, flags);
    }

    public static String getGenerateUrl(String _paramsUrl, Map<String, String> params) {
        // Null, blank or "null" URLs are returned as given, without any parameters.
        if (StringUtils.isEmpty(_paramsUrl)) {
            return _paramsUrl;
        }

        StringBuilder internalParamsUrl = new StringBuilder(_paramsUrl);

        if (params != null && !params.isEmpty()) {

            // hasParams records whether something already follows the '?', which decides whether
            // the next appended pair needs a leading '&'.
            boolean hasParams = false;

            // Only the first '?' counts. A URL ending in '?' gets its first pair appended with no
            // '&'.
            int paramPrefIndex = internalParamsUrl.indexOf("?");

            if (paramPrefIndex < 0) {

                internalParamsUrl.append('?');

            } else if (paramPrefIndex != internalParamsUrl.length() - 1) {

                hasParams = true;

            }

            // Pairs are appended in the map's iteration order. Keys that are null, blank or "null"
            // are skipped.
            for (Map.Entry<String, String> param : params.entrySet()) {

                if (isEmpty(param.getKey())) {
                    continue;
                }

                // The search looks for "?key=" first and then "&key=", so the key "id" does not
                // match inside "uid=".
                int prefIndex = internalParamsUrl.indexOf("?" + param.getKey() + "=");
                if (prefIndex < 0) {
                    prefIndex = internalParamsUrl.indexOf("&" + param.getKey() + "=");
                }
                if (prefIndex >= 0) {
                    // Moving past the '?' or '&' keeps that separator when the old pair is
                    // replaced.
                    prefIndex++;
                }

                // Values are not URL-encoded. A null or "null" value becomes "", and quoted JSON
                // is unwrapped by removeSpecialCharacter.
                String value = StringUtils.checkString(param.getValue()) ;
                value = removeSpecialCharacter(value);
                if (prefIndex < 0) {

                    if (hasParams) {
                        internalParamsUrl.append('&');
                    } else {
                        hasParams = true;
                    }

                    internalParamsUrl.append(param.getKey());
                    internalParamsUrl.append('=');
                    internalParamsUrl.append(value);

                } else {

                    // The old value runs up to the next '&' or to the end of the URL. For example,
                    // "x?id=1&t=2" with {id:3} becomes "x?id=3&t=2".
                    int andIndex = internalParamsUrl.indexOf("&", prefIndex);

                    if (andIndex < 0) {
                        internalParamsUrl.replace(prefIndex, internalParamsUrl.length(), param.getKey() + "=" + value);
                    } else {
                        internalParamsUrl.replace(prefIndex, andIndex, param.getKey() + "=" + value);
                    }

                }

            }

        }

        return internalParamsUrl.toString();
    }
}
