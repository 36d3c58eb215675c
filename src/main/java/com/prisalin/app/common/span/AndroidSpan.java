/*
 * Builds one styled string by appending pieces, each with a foreground color span that covers only
 * that piece. getSpanText returns the live builder, not a copy.
 */
package com.prisalin.app.common.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接带颜色的文字：每次追加一段文字并给这段文字设置前景色
 */
public class AndroidSpan {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * 追加 text，颜色为 color
     */
    public void drawForegroundColor(String text, int color) {
        if (text == null || text.isEmpty()) {
            return;
        }
        // start is the end of the earlier text, so the span covers exactly the appended
        // characters. EXCLUSIVE_EXCLUSIVE stops the span from growing when later text is appended
        // right after it.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public SpannableStringBuilder getSpanText() {
        return builder;
    }
}
