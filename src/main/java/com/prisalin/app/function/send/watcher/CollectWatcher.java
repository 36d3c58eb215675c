/*
 * Computes a fee from the integer typed into an amount field and shows it in a label, clamping the
 * amount to 10000 and the fee to 2 through 80. Each onTextChanged call parses the text, writes a
 * capped value back into the field when needed, stores the fee in result and repaints the label,
 * and getResult reads that last stored fee. When setProtect has been given "Y", any non-blank
 * entry is rejected by clearing the field.
 */
package com.prisalin.app.function.send.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;

import java.util.Locale;

public class CollectWatcher implements TextWatcher {
    private EditText amountEdit;
    private TextView feeView;
    /**
     * Last computed fee; it stays 0 until a positive amount is typed, and 0 means no fee.
     */
    private int result;
    private String protect;
    private final Context context;


    public CollectWatcher(Context context, EditText amountEdit, TextView feeView) {
        this.amountEdit = amountEdit;
        this.feeView = feeView;
        this.context = context;
    }

    public int getResult() {
        return result;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!StringUtils.isEmpty(s.toString().trim())) {
            // With the flag "Y" any non-blank entry is rejected, and the return skips the fee and
            // label update, so result keeps its previous value in this call.
            if("Y".equals(protect)){
                UIUtils.showToastSafe(context.getResources().getString(R.string.insurance_cannot_select_collect));
                amountEdit.setText("");
                return;
            }
            int value;
            try {
                value = Integer.parseInt(s.toString().trim());
            } catch (NumberFormatException e) {
                // Digit strings too long for an int are treated as over the cap.
                value = s.toString().trim().matches("\\d+") ? Integer.MAX_VALUE : 0;
            }
            if (value > 10000) {
                amountEdit.setText(String.valueOf(10000));
                amountEdit.setSelection(amountEdit.getText().length());//光标移到最后
                value = 10000;
            }
            if (value > 0) {
                // The fee is 0.8% rounded half up: 100 gives 0.8, which rounds to 1 and is raised
                // to 2; 5000 gives 40; the capped 10000 gives 80.
                result = (int) Math.round(value * 0.008);
                if (result >= 0 && result < 2) {
                    result = 2;
                }
                if (result > 80) {
                    result = 80;
                }
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        // Only empty, non-positive or unparsable input reaches this with 0, because any positive
        // amount yields at least 2.
        if (result == 0) {
            feeView.setText("￥ --");
            feeView.setTextColor(context.getResources().getColor(R.color.bg_black));
        } else {
            feeView.setText(String.format(Locale.CHINA, "￥ %d", result));
            feeView.setTextColor(context.getResources().getColor(R.color.text_money));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setProtect(String protect) {
        this.protect = protect;
    }
}
