/*
 * Derives a charge from the integer typed into a price field, capping the price at 20000 and
 * showing the charge as a plain number in resultView. afterTextChanged separately records whether
 * any non-zero text is present, and isNeedProtection reports that flag.
 */
package com.prisalin.app.function.send.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalin.app.common.utils.StringUtils;

public class PriceWatcher implements TextWatcher {
    private EditText priceEdit;
    private TextView resultView;
    private int result;
    private boolean needProtection = false;

    public PriceWatcher(EditText priceEdit, TextView resultView) {
        this.priceEdit = priceEdit;
        this.resultView = resultView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!StringUtils.isEmpty(s.toString().trim())) {
            String text = s.toString().trim();
            int value;
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                // Digit strings too long for an int are treated as over the cap.
                value = text.matches("\\d+") ? Integer.MAX_VALUE : 0;
            }
            if (value > 20000) {
                priceEdit.setText(String.valueOf(20000));
                priceEdit.setSelection(priceEdit.getText().length());//光标移到最后
                value = 20000;
            }
            if (value > 0) {
                // The charge is 3% rounded half up and raised to 1 for any positive price: 10
                // gives 0.3, which rounds to 0 and becomes 1; 50 gives 1.5, so 2; 20000 gives 600.
                result = (int) Math.round(value * 0.03);
                if (result == 0) {
                    result =1;
                }
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        resultView.setText(String.valueOf(result));
    }

    public int getResult() {
        return result;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This compares the text rather than result, so any non-empty text other than "0" after
        // trimming, such as "00", sets the flag.
        needProtection = !StringUtils.isEmpty(s.toString()) && !s.toString().trim().equals("0");
    }

    public boolean isNeedProtection() {
        return needProtection;
    }
}
