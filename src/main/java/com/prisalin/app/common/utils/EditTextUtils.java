/*
 * Checks and colours text typed into EditText fields. Shared input-filter arrays cap the length
 * and reject any inserted text that matches StringUtils.illegalCharPattern, showing a toast.
 * drawMultInfo splits an edit box's text into semicolon-separated records and writes the text back
 * in place with colour spans. Each record goes to drawSingleInfo, which splits it into
 * comma-separated fields and checks each field by its position. drawCharColors colours each
 * character black or red by whether it is in an allowed set, and hasEmoji runs the same pattern
 * check on a finished string.
 */
package com.prisalin.app.common.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.prisalin.app.common.span.AndroidSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextUtils {
    /**
     * Returning "" drops the whole inserted chunk, while null keeps it as typed, so one bad
     * character rejects the entire paste.
     */
    private static InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int i, int i1, Spanned spanned, int i2, int i3) {
            Matcher m = StringUtils.illegalCharPattern.matcher(source);  //illegalCharPattern 为特殊符号切能够带兼容emoji的正则表达式
            if (m.find()) {
                UIUtils.showToastSafe("不支持表情符号和特殊字符，请重新录入！");
                return "";
            }
            return null;
        }
    };
    /**
     * In each array the LengthFilter comes before emojiFilter, so text is trimmed to the cap
     * before it is checked; these static arrays are meant to be passed to setFilters.
     */
    public static InputFilter[] limit10Filters
            = {new InputFilter.LengthFilter(10), emojiFilter};
    public static InputFilter[] limit20Filters
            = {new InputFilter.LengthFilter(20), emojiFilter};
    public static InputFilter[] limit35Filters
            = {new InputFilter.LengthFilter(35), emojiFilter};
    public static InputFilter[] limit65535Filters
            = {new InputFilter.LengthFilter(65535), emojiFilter};

    /**
     * 改变EditText中字符串的颜色
     */
    private static void drawCharColors(AndroidSpan span, String s) {
        char[] chars = s.toCharArray();
        // The allowed set is CJK ideographs, ASCII letters and digits, half- and full-width
        // commas, periods, parentheses, semicolons and hyphens, plus space, middle dot and '#';
        // any other character is drawn red.
        Pattern textPattern = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z\\d,\\,，。\\.()（）；; \\-－·#]");
        for (char aChar : chars) {
            String c = String.valueOf(aChar);
            Matcher textMatcher = textPattern.matcher(c);
            if (textMatcher.matches()) {
                span.drawForegroundColor(c, Color.BLACK);
            } else {
                span.drawForegroundColor(c, Color.RED);
            }
        }
    }

    /**
     * 改变编辑框内输入信息的颜色
     */
    public static void drawMultInfo(EditText editText, Editable s, int start, int beforeCount, int max_arr_query_num) {
        String arStr = s.toString();
        // max is the last record index that stays black; with max_arr_query_num 2, "a;b;c" draws a
        // and b normally and ";c" red.
        int max = max_arr_query_num - 1;
        AndroidSpan span = new AndroidSpan();
        // The text is read from the widget, not from s, and is normalized before splitting, so the
        // span text can be shorter than the original.
        String orderNum = editText.getText().toString();
        if (StringUtils.notNull(orderNum.trim())) {
            // 所有中文分号改成英文分号
            orderNum = orderNum.replaceAll("[;]+", ";")
                    .replaceAll("[；]+", ";");
            if (orderNum.contains(";")) {
                final String[] tmpStrNum = orderNum.split(";");
                if (StringUtils.notNull(tmpStrNum)) {
                    int i = 0;
                    for (; i < tmpStrNum.length; i++) {
                        String num = tmpStrNum[i];

                        num = num.replaceAll("[\\s]+", ",")//所有空格换成英文逗号
                                .replaceAll("[，]+", ",")//所有中文逗号换成英文逗号
                                .replaceAll("[,]+", ",");//所有连续的逗号换成一个逗号

                        if (i > max) {
                            span.drawForegroundColor(";", Color.RED);
                            span.drawForegroundColor(num, Color.RED);
                        } else {
                            if (i > 0) {
                                span.drawForegroundColor(";", Color.BLACK);
                            }
                            drawSingleInfo(span, num);
                        }
                    }

                    // split drops a trailing empty item, so a trailing semicolon is added back
                    // here; i now equals the record count and picks red once that exceeds max.
                    if (arStr.endsWith(";") || arStr.endsWith("；")) {
                        span.drawForegroundColor(";", i > max ? Color.RED : Color.BLACK);
                    }
                }
            } else {
                drawSingleInfo(span, orderNum);
            }
        }

        // Replacing the whole Editable inside a text watcher fires the watcher again; the rebuilt
        // text comes out the same on the next pass.
        s.replace(0, s.length(), span.getSpanText());

        // The cursor is moved by the change in length; for example start 5, beforeCount 8 and len
        // 6 give 5 - 2 = 3, and the result is capped at len.
        int len = span.getSpanText().length();
        int cursor;
        if (beforeCount > len) {
            cursor = start - (beforeCount - len);
        } else {
            cursor = start + (len - beforeCount);
        }
        if (cursor > len) {
            cursor = len;
        }
        editText.setSelection(cursor);
        StringUtils.release(span);
    }

    /**
     * 改变编辑框内一条的地址信息的颜色
     *
     * @param span     绘制目标
     * @param fristStr 一条地址信息
     */
    public static void drawSingleInfo(AndroidSpan span, String fristStr) {
        if (StringUtils.notNull(fristStr)) {
            String original = fristStr;
            fristStr = fristStr
                    .replaceAll("[\\s]+", ",")//所有空格换成英文逗号
                    .replaceAll("[，]+", ",")//所有中文逗号换成英文逗号
                    .replaceAll("[,]+", ",");//所有连续的逗号换成一个逗号
            if (fristStr.contains(",")) {
                final String[] tmps = fristStr.split(",");
                if (StringUtils.notNull(tmps)) {
                    int j;
                    for (j = 0; j < tmps.length; j++) {
                        // Separators before fields 1 to 3 are black and later ones red; field 0
                        // has no separator.
                        if (j > 3) {
                            span.drawForegroundColor(",", Color.RED);
                        } else {
                            if (j > 0) {
                                span.drawForegroundColor(",", Color.BLACK);
                            }
                        }

                        String tmp = tmps[j];
                        // Fields by position: 0 under 10 chars, 1 accepted by
                        // CheckUtils.checkMobile, 2 under 40 chars, 3 under 35 chars get
                        // per-character colouring; everything else is drawn wholly red.
                        if (j == 0 && tmp.length() < 10) {
                            //姓名
                            drawCharColors(span, tmp);
                        } else if (j == 1 && CheckUtils.checkMobile(tmp, true)) {
                            // 手机号码
                            drawCharColors(span, tmp);
                        } else if (j == 2 && tmp.length() < 40) {
                            // 地址
                            drawCharColors(span, tmp);
                        } else if (j == 3) {
                            // 托寄物
                            if (tmp.length() < 35) {
                                drawCharColors(span, tmp);
                            } else {
                                span.drawForegroundColor(tmp, Color.RED);
                            }
                        } else {
                            span.drawForegroundColor(tmp, Color.RED);
                        }
                    }
                    // original is checked because split on "Tom,1," drops the empty last field; j
                    // then equals the field count, and the added comma turns red from four fields
                    // on.
                    if (original.endsWith(",") || original.endsWith(" ") || original.endsWith("，")) {
                        span.drawForegroundColor(",", j >= 4 ? Color.RED : Color.BLACK);
                    }
                }
            } else {
                // With no comma the whole string is treated as field 0 and gets the same
                // under-10-character rule.
                if (fristStr.length() < 10) {
                    drawCharColors(span, fristStr);
                } else {
                    span.drawForegroundColor(fristStr, Color.RED);
                }
                if (fristStr.endsWith(" ")) {
                    span.drawForegroundColor(" ", Color.BLACK);
                }
            }
        }
    }

    /**
     * 是否包含表情
     *
     * @param tip     提示前缀
     * @param content 待检查内容
     * @return 包含表情或特殊字符时返回true
     */
    public static boolean hasEmoji(String tip, String content) {
        // Unlike the filter, the result is returned so the caller can block a submit; tip is put
        // in front of the toast text.
        Matcher m = StringUtils.illegalCharPattern.matcher(content);  //illegalCharPattern 为特殊符号切能够带兼容emoji的正则表达式
        if (m.find()) {
            UIUtils.showToastSafe(tip + "不支持表情符号和特殊字符，请重新录入！");
            return true;
        }
        return false;
    }
}
