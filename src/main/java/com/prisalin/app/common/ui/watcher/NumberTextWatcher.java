/*
 * Filters numeric input in afterTextChanged: it prefixes a leading dot with 0, cuts extra decimals
 * and caps the value at max. If anything changed it writes the result back to editText and returns
 * without calling next; otherwise the unchanged Editable is forwarded. beforeTextChanged and
 * onTextChanged are always forwarded.
 */
package com.prisalin.app.common.ui.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数字输入限制：小数位最多 digits 位，超过 setMax 的值改为最大值；next 不为 null 时随后通知它
 */
public class NumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private final TextWatcher next;
    private final int digits;
    private double max = Double.MAX_VALUE;

    public NumberTextWatcher(EditText editText, TextWatcher next, int digits) {
        this.editText = editText;
        this.next = next;
        this.digits = digits;
    }

    public void setMax(double max) {
        this.max = max;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (next != null) next.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (next != null) next.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            // ".5" becomes "0.5".
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > digits) {
            // With digits 2, "3.14159" becomes "3.14"; with digits 0, "3.5" becomes "3." and the
            // dot stays.
            fixed = fixed.substring(0, dot + 1 + digits);
        }
        try {
            if (!fixed.isEmpty() && Double.parseDouble(fixed) > max) {
                // A whole max prints without decimals: max 100 writes "100", max 2.5 writes "2.5".
                fixed = max == Math.floor(max) ? String.valueOf((long) max) : String.valueOf(max);
            }
        } catch (NumberFormatException ignored) {
        }
        if (!fixed.equals(text)) {
            // If this watcher is attached to editText, setText runs it again on the fixed text,
            // which then passes through unchanged and reaches next; the cursor moves to the end.
            editText.setText(fixed);
            editText.setSelection(fixed.length());
            return;
        }
        if (next != null) next.afterTextChanged(s);
    }
}
