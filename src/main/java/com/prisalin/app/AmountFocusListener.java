/*
 * When the weight field loses focus, raises its value to at least 1, marks the send form as
 * changed and refreshes the fee estimate.
 */
package com.prisalin.app;

import android.view.View;

/**
 * 重量输入框失去焦点：空值或小于1时改为1，标记已修改并重新估算运费
 */
class AmountFocusListener implements View.OnFocusChangeListener {

    private final SendActivity activity;

    AmountFocusListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing.
        if (hasFocus) {
            return;
        }
        String text = activity.amountInput.getText().toString().trim();
        int amount;
        try {
            amount = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Empty or non-numeric text counts as 0 and is then replaced. For example, "" or "abc"
            // becomes "1", while "3" is left alone.
            amount = 0;
        }
        if (amount < 1) {
            activity.amountInput.setText("1");
        }
        // The form is flagged as changed even when the value was already valid.
        SendActivity.changed = true;
        activity.refreshFee();
    }
}
