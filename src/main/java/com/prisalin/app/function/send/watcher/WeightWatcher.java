/*
 * Normalises a weight field as the user types: it allows at most two decimal places, removes a
 * leading zero, and forces the value between 1 and 60. Each rule writes the corrected text back
 * into the field and moves the cursor.
 */
package com.prisalin.app.function.send.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.prisalin.app.common.utils.StringUtils;

public class WeightWatcher implements TextWatcher {
    private EditText weightEdit;
    private int decimalDigits = 2;//允许保留小数位数
    public WeightWatcher(EditText weightEdit) {
        this.weightEdit = weightEdit;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String result = s.toString();
        if (StringUtils.isEmpty(result)){
            weightEdit.setHint("1");
            return;
        }
        // 如果第一个字符输入的是 . 则改为 1.
        if (result.trim().startsWith(".")) {
            // A leading dot gets a 1 in front, so ".5" becomes "1.5" with the cursor after the
            // dot.
            result = "1" + s;
            weightEdit.setText(result);
            weightEdit.setSelection(2);
            return;

        }

        if (result.contains(".")) { // 如果含有小数点，则删除超出限制的小数位
            // This drops digits beyond decimalDigits, so "1.234" becomes "1.23"; processing then
            // continues with the untruncated string.
            if (s.length() - 1 - result.indexOf(".") > decimalDigits) {
                CharSequence truncated = s.subSequence(0, result.indexOf(".") + decimalDigits + 1);
                weightEdit.setText(truncated);
                weightEdit.setSelection(truncated.length());
            }
        }

        // 如果首位是 0 并且长度大于 1 并且第二位不是 . 号，则改为第二位字符
        if (result.startsWith("0") && result.length() > 1 && !result.substring(1, 2).equals(".")) {
            // Only the second character is kept, so "05" becomes "5" and "012" becomes "1".
            result = result.substring(1, 2);
            weightEdit.setText(result);
            weightEdit.setSelection(1);
            return;
        }

        // 如果首位是 . 号，改为 1.
        if (result.startsWith(".")) {
            result = "1.";
            weightEdit.setText(result);
            weightEdit.setSelection(2);
            return;
        }
        // This parses the string as read at the start of this call, so "60.001" is first cut to
        // "60.00" and then replaced by "60"; values below 1, such as "0.5", become "1".
        double weight = Double.valueOf(result);
        // 重量最大60
        if (weight > 60){
            weightEdit.setText("60");
            weightEdit.setSelection(2);
        }
        // 重量最小1
        if (weight < 1){
            weightEdit.setText("1");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
